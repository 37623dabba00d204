/*
 * Logs out through the view model's auth, setting loading first, then clearing the user on success
 * or storing the error message.
 */
package app.ui.settings

import kotlinx.coroutines.flow.update

internal suspend fun logoutCoroutine(vm: SettingsViewModel) {
    vm._state.update { it.copy(loading = true) }
    vm.auth.logout()
        .onSuccess { vm._state.update { it.copy(loading = false, user = null) } }
        .onFailure { ex -> vm._state.update { it.copy(loading = false, error = ex.message) } }
}
