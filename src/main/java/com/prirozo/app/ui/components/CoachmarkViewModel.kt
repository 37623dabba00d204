package com.prirozo.app.ui.components

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.components.CoachmarkId
import coachmark.coachmarkStore
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Coachmark 引导模块: tracks which coachmarks have already been seen.
 */
@HiltViewModel
class CoachmarkViewModel @Inject constructor(
    @ApplicationContext private val context: Context
) : ViewModel() {

    /**
     * Every coachmark id marked seen lives in this one string set.
     */
    internal object PrefsKeys {
        val SEEN_IDS = stringSetPreferencesKey("seen_ids")
    }

    // ─── Public API ─────────────────────────────────────────────────────────────

    /** Emits true if coachmark was already seen, false otherwise. */
    fun isSeenFlow(key: CoachmarkId): Flow<Boolean> =
        context.coachmarkStore.data.map { prefs ->
            prefs[PrefsKeys.SEEN_IDS]?.contains(key.preferenceKey) == true
        }

    /** Marks a coachmark as seen. This flag persists. */
    fun markSeen(key: CoachmarkId) {
        viewModelScope.launch {
            context.coachmarkStore.edit { prefs ->
                val current = prefs[PrefsKeys.SEEN_IDS] ?: emptySet()
                // The edit reads and writes in one transaction, so concurrent markSeen calls don't
                // lose ids. Adding an id that is already present leaves the set unchanged.
                prefs[PrefsKeys.SEEN_IDS] = current + key.preferenceKey
            }
        }
    }

    /** Clears ALL seen flags - lets all coachmarks re-appear once. */
    fun resetAll() {
        viewModelScope.launch {
            // This clears every key in coachmarkStore, not just SEEN_IDS. That includes the
            // per-user seen_v2_<uid> flags that HomeCoachmarkViewModel writes to the same store.
            context.coachmarkStore.edit { prefs ->
                prefs.clear()
            }
        }
    }
}
