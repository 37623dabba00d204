/*
 * Drives the sign-in, registration and password-reset screens through one AuthUiState flow. Each
 * action sets isLoading, calls AuthRepository, and writes back either the user with success or an
 * error text. The code-sending actions are blocked while countdown is above 0, and they share one
 * countdown job started by startCountdown. After a successful login or registration,
 * syncMembershipAfterAuth refreshes membership in a separate coroutine. countdownJob is cancelled
 * when the code state is reset and in onCleared.
 */
package com.prirozo.app.ui.auth

import android.util.Log
import app.ui.auth.AuthUiState
import app.ui.auth.RegisterAction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirozo.app.data.billing.BillingRepository
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.MembershipRepository
import com.prirozo.app.ui.settings.friendlyMessage
import errors.errorMessage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AuthViewModel @Inject constructor(
    internal val repo: AuthRepository,
    internal val membershipRepo: MembershipRepository,
    internal val billingRepo: BillingRepository,
) : ViewModel() {
    internal val _state = MutableStateFlow(AuthUiState())
    val state: StateFlow<AuthUiState> = _state.asStateFlow()
    /**
     * Holds at most one running countdown, because startCountdown cancels the previous job before
     * storing a new one.
     */
    private var countdownJob: Job? = null

    fun sendPhoneCode(phone: String, purpose: String = "login") {
        // A second request during a running countdown returns here without calling the repository
        // or touching the state.
        if (_state.value.countdown > 0) return
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true, error = null) }
            repo.sendPhoneCode(phone, purpose)
                .onSuccess {
                    startCountdown()
                    // countdown is set to 60 explicitly, so it is positive as soon as this update
                    // lands, however the job's first tick is ordered against it.
                    _state.update { it.copy(isLoading = false, countdown = 60, phone = phone, codeSent = true) }
                }
                .onFailure { e -> _state.update { it.copy(isLoading = false, error = e.message) } }
        }
    }

    fun loginPhone(phone: String, code: String) {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true, error = null) }
            repo.loginPhone(phone, code)
                .onSuccess { user ->
                    syncMembershipAfterAuth()
                    // syncMembershipAfterAuth only launches a coroutine, so success is published
                    // without waiting for the membership refresh to finish.
                    _state.update { it.copy(isLoading = false, user = user, success = true) }
                }
                .onFailure { e -> _state.update { it.copy(isLoading = false, error = e.message ?: "验证码错误") } }
        }
    }

    fun registerPhone(phone: String, code: String, displayName: String?, inviteCode: String?) {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true, error = null) }
            // The repository takes inviteCode before displayName, which is the reverse of this
            // method's parameter order. A null displayName is passed as an empty string.
            repo.registerPhone(phone, code, inviteCode, displayName.orEmpty())
                .onSuccess { user ->
                    syncMembershipAfterAuth()
                    _state.update { it.copy(isLoading = false, user = user, success = true) }
                }
                .onFailure { e -> _state.update { it.copy(isLoading = false, error = e.message ?: "注册失败") } }
        }
    }

    fun sendEmailCode(email: String, purpose: String = "register") {
        if (_state.value.countdown > 0) return
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true, error = null) }
            repo.sendEmailCode(email, purpose)
                .onSuccess {
                    startCountdown()
                    _state.update { it.copy(isLoading = false, countdown = 60, email = email, codeSent = true) }
                }
                .onFailure { e -> _state.update { it.copy(isLoading = false, error = e.errorMessage()) } }
        }
    }

    fun resetEmailCodeState() {
        // Cancelling first stops a running job's later ticks from overwriting the countdown = 0
        // written below.
        countdownJob?.cancel()
        _state.update { it.copy(codeSent = false, countdown = 0) }
    }

    fun adoptInitialEmailCodeSent() {
        // Acts only when no code is marked sent and no countdown is running. It then marks the
        // code sent and starts the 60-second countdown without sending anything itself.
        if (!_state.value.codeSent && _state.value.countdown == 0) {
            _state.update { it.copy(codeSent = true) }
            startCountdown()
        }
    }

    fun registerEmail(email: String, code: String, password: String, displayName: String?, inviteCode: String?) {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true, error = null) }
            repo.registerEmail(email, code, inviteCode, displayName.orEmpty(), password)
                .onSuccess { user ->
                    syncMembershipAfterAuth()
                    _state.update { it.copy(isLoading = false, user = user, success = true) }
                }
                .onFailure { e -> _state.update { it.copy(isLoading = false, error = e.friendlyMessage() ?: "注册失败") } }
        }
    }

    fun continueWithEmail(
        email: String,
        onRegistrationReady: (String) -> Unit,
        onExistingAccount: () -> Unit,
    ) {
        // Ignored while another request is loading, so a repeated tap does not start a second
        // RegisterAction.
        if (_state.value.isLoading) return
        val normalizedEmail = email.trim().lowercase()
        // RegisterAction asks for a registration code; a 409 means the address already has an
        // account, which goes on to the password form.
        viewModelScope.launch { RegisterAction(this@AuthViewModel, normalizedEmail, onRegistrationReady) { onExistingAccount() } }
    }

    fun loginEmail(email: String, password: String) {
        viewModelScope.launch {
            // errorCode is cleared along with error, so a code left by an earlier attempt does not
            // carry over into this login.
            _state.update { it.copy(isLoading = true, error = null, errorCode = null) }
            repo.loginEmail(email, password)
                .onSuccess { user ->
                    syncMembershipAfterAuth()
                    // An account without an IBS subtype has not finished onboarding yet.
                    _state.update { it.copy(isLoading = false, user = user, success = true, errorCode = null, requiresOnboarding = user.user.ibsSubtype.isNullOrBlank()) }
                }
                .onFailure { e ->
                    _state.update { it.copy(isLoading = false, error = e.friendlyMessage() ?: "登录失败") }
                }
        }
    }

    fun resetPassword(email: String, code: String, newPassword: String) {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true, error = null, errorCode = null) }
            repo.resetPassword(email, code, newPassword)
                .onSuccess {
                    // A successful reset sets only success; it stores no user and does not sync
                    // membership.
                    _state.update { it.copy(isLoading = false, success = true, error = null, errorCode = null) }
                }
                .onFailure { e -> _state.update { it.copy(isLoading = false, error = e.friendlyMessage() ?: "重置失败", errorCode = null) } }
        }
    }

    fun loginGoogle(idToken: String, inviteCode: String? = null) {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true, error = null) }
            repo.loginGoogle(idToken, inviteCode, "app")
                .onSuccess { user ->
                    syncMembershipAfterAuth()
                    _state.update { it.copy(isLoading = false, user = user, success = true) }
                }
                .onFailure { e -> _state.update { it.copy(isLoading = false, error = e.message ?: "Google 登录失败") } }
        }
    }

    /**
     * A blank code clears inviteBonusDays without a network call and leaves inviteCodeValid as it
     * was. A failed check sets days to 0 and valid to false, unlike the null used for "not
     * checked".
     */
    fun checkInviteCode(code: String) {
        if (code.isBlank()) {
            _state.update { it.copy(inviteBonusDays = null) }
            return
        }
        viewModelScope.launch {
            repo.checkInviteCode(code)
                .onSuccess { resp -> _state.update { it.copy(inviteBonusDays = resp.days, inviteCodeValid = resp.valid) } }
                .onFailure { _state.update { s -> s.copy(inviteBonusDays = 0, inviteCodeValid = false) } }
        }
    }

    fun syncMembershipAfterAuth() {
        viewModelScope.launch {
            try {
                val cached = repo.getCachedUser()
                val id = cached?.id
                // Without a cached user id there is nothing to refresh, so the coroutine ends
                // quietly.
                if (id.isNullOrBlank()) return@launch
                membershipRepo.refresh(id)
                // A billing refresh failure is swallowed by runCatching. A failure in
                // membershipRepo.refresh is logged by the catch below, and the billing refresh is
                // then skipped.
                runCatching { billingRepo.refreshMembership() }
            } catch (e: Exception) {
                Log.e("AuthVM", "登录后同步本地会员状态失败", e)
            }
        }
    }

    fun clearError() { _state.update { it.copy(error = null) } }

    internal fun startCountdown(seconds: Int = 60) {
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch {
            // With seconds = 60 this writes 60, 59, …, 1, one value per second, and then 0 after
            // the loop.
            for (i in seconds downTo 1) { _state.update { it.copy(countdown = i) }; delay(1000) }
            _state.update { it.copy(countdown = 0) }
        }
    }

    override fun onCleared() {
        super.onCleared()
        countdownJob?.cancel()
    }
}
