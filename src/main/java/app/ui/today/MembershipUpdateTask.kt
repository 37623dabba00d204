/*
 * Applies one PreferenceEditAction, built from a membership id, to the view model's membership
 * DataStore, and suspends until that edit completes.
 */
package app.ui.today

import androidx.datastore.preferences.core.edit
import app.challenge.PreferenceEditAction
import com.prirozo.app.ui.today.TodayViewModel

class MembershipUpdateTask(
    private val viewModel: TodayViewModel,
    private val membershipId: Long
) {
    // Failures while writing the preference are ignored.
    suspend fun run() {
        try {
            viewModel.membershipRepository.dataStore.edit(
                PreferenceEditAction(membershipId)
            )
        } catch (_: Exception) {}
    }
}
