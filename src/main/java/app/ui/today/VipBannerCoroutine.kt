/*
 * Runs one DataStore edit on the membership repository's preferences store by applying a
 * MembershipTimestampEdit built in the challenge package. Because run suspends, it must be called
 * from a coroutine.
 */
package app.ui.today

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.MutablePreferences
import com.prirozo.app.data.repository.MembershipRepository
import app.challenge.MembershipTimestampEdit
import com.prirozo.app.ui.today.TodayVIPBannerViewModel

class VipBannerCoroutine(
    private val viewModel: TodayVIPBannerViewModel,
) {
    suspend fun run() {
        // Writes the dismissal time (MembershipTimestampEdit) in one DataStore edit.
        @Suppress("UNCHECKED_CAST")
        viewModel.membershipRepo.dataStore.edit(MembershipTimestampEdit(2, null) as suspend (MutablePreferences) -> Unit)
    }
}
