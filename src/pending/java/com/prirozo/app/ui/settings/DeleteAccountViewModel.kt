/*
 * Drives the delete-account screen by snapshotting the auth type when the view model is created,
 * comparing it again in deleteAccount before calling the server, and wiping local data only after
 * the server accepts the deletion. Progress is published through state, which moves from Initial
 * to Deleting and then to Success or Error, and reset returns it to Initial.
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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ui.DeleteAccountState

@HiltViewModel
class DeleteAccountViewModel @Inject constructor(
    private val api: ApiService,
    private val authRepository: AuthRepository,
    private val membershipRepository: MembershipRepository,
    private val challengeRepository: ChallengeRepository,
    private val database: AppDatabase,
    @ApplicationContext private val context: Context
) : ViewModel() {

    private val _state = MutableStateFlow<DeleteAccountState>(DeleteAccountState.Initial)
    val state: StateFlow<DeleteAccountState> = _state.asStateFlow()

    // Session captured when the screen opens, compared again before deleting
    private val sessionAtOpen = viewModelScope.async {
        // Any failure while reading the auth type yields an empty string, including a flow that
        // completes without emitting (first() throws there). The later await therefore never
        // throws because of this read.
        runCatching { authRepository.metaAuthType().first() }.getOrDefault("")
    }

    /**
     * True when the stored account email is non-empty. The flow starts as true and is collected
     * eagerly from construction, so the screen asks for a password until the email flow reports
     * otherwise.
     */
    val requiresPassword: StateFlow<Boolean> = authRepository.metaAccountEmail()
        .map { it?.isNotEmpty() == true }
        .stateIn(viewModelScope, kotlinx.coroutines.flow.SharingStarted.Eagerly, true)

    fun deleteAccount(currentPassword: String) {
        // Deleting is set before the coroutine starts, so any further call made while one is in
        // flight returns here without sending a second request.
        if (_state.value is DeleteAccountState.Deleting) return
        _state.value = DeleteAccountState.Deleting

        viewModelScope.launch {
            // Waits for the snapshot taken at construction and uses an empty string if that
            // snapshot failed.
            val expectAuthType = runCatching { sessionAtOpen.await() }.getOrDefault("")
            if (notifyIfAuthMismatch(expectAuthType)) {
                // On a mismatch nothing is sent to the server, and the screen returns to Initial
                // rather than to Error.
                _state.value = DeleteAccountState.Initial
                return@launch
            }
            // An empty password is sent as null. Local cleanup runs only after deleteMe returns
            // without throwing. The later cleanup steps are each wrapped on their own, so one that
            // fails (such as clearing the database) does not stop the rest, and Success is set
            // whatever their outcome. If the call throws instead, all local data stays in place
            // and Error is shown.
            runCatching {
                api.deleteMe(
                    authRepository.getAuthHeader(),
                    DeleteAccountRequest(currentPassword = currentPassword.takeIf { it.isNotEmpty() })
                )
            }.fold(
                onSuccess = {
                    PushRegistrar.clearTokenCache(context)
                    runCatching { membershipRepository.signOutGoogleAccountBestEffort(context) }
                    runCatching { database.clearAllTables() }
                    runCatching { UserDataPreferences(context).clear() }
                    runCatching { authRepository.clearSessionLocally(context) }
                    runCatching { membershipRepository.clearMembershipCache() }
                    runCatching { challengeRepository.clearAllChallengeCaches() }
                    _state.value = DeleteAccountState.Success
                },
                onFailure = {
                    _state.value = DeleteAccountState.Error(it.friendlyMessage())
                }
            )
        }
    }

    /**
     * Returns the screen to Initial after an Error or Success has been shown.
     */
    fun reset() {
        _state.value = DeleteAccountState.Initial
    }
}
