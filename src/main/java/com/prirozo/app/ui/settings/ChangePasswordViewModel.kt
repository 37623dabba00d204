/*
 * Submits a password change to the API and exposes its progress and result as a
 * ChangePasswordUiState flow. changePassword launches the request in viewModelScope. The request
 * marks the state as submitting, calls the API with the current auth header, and then writes a
 * success message plus shouldDismiss, or an error message. clearMessages lets the screen drop a
 * message once it has been shown.
 */
package com.prirozo.app.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirozo.app.data.remote.ApiService
import com.prirozo.app.data.remote.ChangePasswordRequest
import app.i18n.Localizer
import com.prirozo.app.data.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ui.settings.ChangePasswordUiState

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    private val api: ApiService,
    private val authRepository: AuthRepository,
) : ViewModel() {

    private val _state = MutableStateFlow(ChangePasswordUiState(false, null, null, false))
    val state = _state.asStateFlow()

    fun changePassword(currentPassword: String, newPassword: String) {
        viewModelScope.launch {
            // The request is tied to viewModelScope, so it is cancelled if the ViewModel is
            // cleared.
            changePasswordRequest(currentPassword, newPassword)
        }
    }

    fun clearMessages() {
        _state.update { it.copy(errorMsg = null, successMsg = null) }
    }

    private suspend fun changePasswordRequest(currentPassword: String, newPassword: String) {
        // Old messages are cleared before the call, so the screen never shows an earlier result
        // next to the new attempt.
        _state.update { it.copy(isSubmitting = true, errorMsg = null, successMsg = null) }
        // Both thrown exceptions and a non-ok ack end with isSubmitting set to false, so the
        // submit state cannot stay stuck after either outcome.
        runCatching {
            api.changePassword(authRepository.getAuthHeader(), ChangePasswordRequest(currentPassword, newPassword))
        }.fold(
            onSuccess = { ack ->
                if (ack.ok) {
                    // shouldDismiss is set only on an ok ack; both failure paths leave it
                    // unchanged.
                    _state.update { it.copy(isSubmitting = false, successMsg = Localizer.localize("密码已修改"), shouldDismiss = true) }
                } else {
                    // The server's message is preferred, and the localized fallback is used only
                    // when the ack carries none.
                    _state.update { it.copy(isSubmitting = false, errorMsg = ack.message ?: Localizer.localize("修改失败，请稍后重试")) }
                }
            },
            onFailure = { e -> _state.update { it.copy(isSubmitting = false, errorMsg = e.friendlyMessage() ?: Localizer.localize("修改失败，请稍后重试")) } }
        )
    }
}
