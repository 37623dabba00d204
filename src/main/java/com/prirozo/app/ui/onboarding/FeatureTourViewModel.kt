/*
 * Tracks whether the feature tour counts as seen for the current signed-in user and lets the
 * screen mark it seen. The flag is read from the feature tour DataStore under a key built from the
 * session's user id. Writing goes through saveFeatureTourSeen, and the combined flow re-reads the
 * flag once the stored preferences emit.
 */
package com.prirozo.app.ui.onboarding

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.onboarding.featureTourStore
import app.ui.onboarding.saveFeatureTourSeen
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
    @ApplicationContext internal val context: Context,
    internal val authRepository: AuthRepository,
) : ViewModel() {

    /**
     * Recomputes whenever the session or the stored preferences emit. A null session or user id
     * yields the key seen_tour_null. It reads false until both sources have emitted.
     */
    val isSeen: StateFlow<Boolean> = combine(
        authRepository.sessionSnapshotFlow,
        context.featureTourStore.data,
    ) { session, prefs ->
        prefs[seenKey(session?.userId)] == true
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    fun markSeen() {
        viewModelScope.launch {
            saveFeatureTourSeen()
        }
    }
}

// The key saveFeatureTourSeen writes for this user.
private fun seenKey(userId: String?) = booleanPreferencesKey("seen_tour_$userId")
