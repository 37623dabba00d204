/*
 * Records that the signed-in user has seen the home tour by editing homeCoachStore with
 * SetCoachmarkSeenAction.
 */
package app.ui.components

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import com.prirozo.app.ui.components.HomeCoachmarkViewModel
import kotlinx.coroutines.flow.first

internal suspend fun persistCoachmarkSeen(model: HomeCoachmarkViewModel) {
    // Takes only the first emitted user id; a null id returns without writing anything.
    val uid = model.authRepository.userIdFlow.first() ?: return
    @Suppress("UNCHECKED_CAST")
    model.context.homeCoachStore.edit(SetCoachmarkSeenAction(model, uid, null) as suspend (MutablePreferences) -> Unit)
}
