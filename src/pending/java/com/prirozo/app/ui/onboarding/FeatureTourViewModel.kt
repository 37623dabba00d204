package com.prirozo.app.ui.onboarding

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirozo.app.data.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class FeatureTourViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val authRepository: AuthRepository,
) : ViewModel() {

    /**
     * Per-user flag: the key follows the session's user id and re-evaluates on login changes or
     * prefs writes. It reads false until the first combined value arrives.
     */
    val isSeen: StateFlow<Boolean> = combine(
        authRepository.getSessionSnapshotFlow(),
        context.featureTourDataStore.data,
    ) { session, prefs ->
        prefs[seenKey(session?.user?.id)] == true
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    fun markSeen() {
        viewModelScope.launch {
            // The session is read when this coroutine runs, so the flag is stored for whoever is
            // signed in then.
            context.saveFeatureTourSeen(authRepository.getStoredSession())
        }
    }
}
