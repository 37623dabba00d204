/*
 * When run, suspends while passing the stored string to updateDisplayName as the new display name.
 */
package app.ui.settings

import com.prirozo.app.ui.settings.SettingsViewModel

class SettingsAuthJob(
    private val viewModel: SettingsViewModel,
    private val key: String,
) {
    suspend fun run() {
        viewModel.auth.updateDisplayName(key)
    }
}
