package app.ui.settings

import com.prirozo.app.ui.settings.SettingsViewModel

class UpdateAuthCoroutine(private val model: SettingsViewModel, private val password: String) {
    /**
     * Passes password through unchanged; failures from updateDisplayName propagate to the caller.
     */
    suspend operator fun invoke() { model.auth.updateDisplayName(password) }
}
