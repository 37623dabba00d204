/*
 * Drives the delete-account screen by snapshotting the auth type when the view model is created,
 * comparing it again in DeleteAccountJob before calling the server, and wiping local data only after
 * the server accepts the deletion. Progress is published through state, which moves from Initial
 * to Deleting and then to Deleted or Error, and reset returns it to Initial.
 */
package com.prirozo.app.ui.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirozo.app.data.local.AppDatabase
import com.prirozo.app.data.remote.ApiService
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.ChallengeRepository
import com.prirozo.app.data.repository.MembershipRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ui.DeleteAccountState
import app.ui.settings.DeleteAccountJob

@HiltViewModel
class DeleteAccountViewModel @Inject constructor(
    internal val api: ApiService,
    internal val authRepository: AuthRepository,
    internal val membershipRepository: MembershipRepository,
    internal val challengeRepository: ChallengeRepository,
    internal val database: AppDatabase,
    @ApplicationContext internal val context: Context
) : ViewModel() {

    internal val _state = MutableStateFlow<DeleteAccountState>(DeleteAccountState.Initial)
    val state: StateFlow<DeleteAccountState> = _state.asStateFlow()

    // Session captured when the screen opens, compared again before deleting
    internal val sessionAtOpen = viewModelScope.async {
        runCatching { authRepository.sessionSnapshot() }.getOrNull()
    }

    /**
     * True when the stored login method is email. The flow starts as true and is collected
     * eagerly from construction, so the screen asks for a password until the flow reports
     * otherwise.
     */
    val requiresPassword: StateFlow<Boolean> = authRepository.loginMethod
        .map { it == null || it == "email" }
        .stateIn(viewModelScope, kotlinx.coroutines.flow.SharingStarted.Eagerly, true)

    fun deleteAccount(currentPassword: String) {
        // Deleting is set before the coroutine starts, so any further call made while one is in
        // flight returns here without sending a second request.
        if (_state.value is DeleteAccountState.Deleting) return
        _state.value = DeleteAccountState.Deleting
        viewModelScope.launch { DeleteAccountJob(this@DeleteAccountViewModel, currentPassword).run() }
    }

    /**
     * Returns the screen to Initial after an Error or Success has been shown.
     */
    fun reset() {
        _state.value = DeleteAccountState.Initial
    }
}
