/*
 * Edits the membership repository's DataStore with a PreferenceEditAction built from the
 * timestamp.
 */
package app.ui.settings

import androidx.datastore.preferences.core.edit
import app.challenge.PreferenceEditAction
import com.prirozo.app.ui.settings.SettingsViewModel

suspend fun SaveMembershipPreference(viewModel: SettingsViewModel, timestamp: Long) {
    // Any exception is swallowed, so callers never learn whether the write succeeded.
    try {
        val membershipRepository = viewModel.membershipRepo
        membershipRepository.dataStore.edit(
            PreferenceEditAction(timestamp)
        )
    } catch (_: Exception) {
    }
}
