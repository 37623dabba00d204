/*
 * Applies PrependRecentItemEdit for userId, with a null second argument, to the auth DataStore for
 * the view model's context, suspending until DataStore's atomic edit completes.
 */
package app.ui.knowledge

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.challenge.AuthStore
import app.challenge.PrependRecentItemEdit
import com.prirozo.app.ui.knowledge.KnowledgeHubViewModel

internal class SaveUserPreferenceSuspend(
    private val viewModel: KnowledgeHubViewModel,
    private val userId: String,
) {
    suspend operator fun invoke() {
        AuthStore.getDataStore2(viewModel.authRepository.context)
            .edit(PrependRecentItemEdit(userId, null) as suspend (MutablePreferences) -> Unit)
    }
}
