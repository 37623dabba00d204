/*
 * Writes the auto-renew flag into the auth DataStore by passing a SetAutoRenewPrefs edit block,
 * built from enabled and a null second argument, to the preferences edit call.
 */
package app.ui.settings

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.MutablePreferences
import app.challenge.AuthStore
import app.challenge.SetAutoRenewPrefs
import com.prirozo.app.ui.settings.SettingsViewModel

internal class AuthPreferenceUpdate(
    private val viewModel: SettingsViewModel,
    private val enabled: Boolean,
) {
    suspend fun update() {
        val auth = viewModel.auth
        AuthStore.getDataStore2(auth.context).edit(SetAutoRenewPrefs(enabled, null) as suspend (MutablePreferences) -> Unit)
    }
}
