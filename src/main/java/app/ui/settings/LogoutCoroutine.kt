/*
 * Logs out through the view model's auth, setting loading first, then clearing the user on success
 * or storing the error message.
 */
package app.ui.settings

import com.prirozo.app.ui.settings.SettingsViewModel
import kotlinx.coroutines.flow.update

internal suspend fun logoutCoroutine(vm: SettingsViewModel) {
    vm._state.update { it.copy(isLoading = true) }
    vm.auth.logout()
        .onSuccess { vm._state.update { it.copy(isLoading = false, loggedOut = true) } }
        .onFailure { ex -> vm._state.update { it.copy(isLoading = false, error = ex.message) } }
}
