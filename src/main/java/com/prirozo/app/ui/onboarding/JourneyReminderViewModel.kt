/*
 * Holds the reminder mode and times a screen edits, and schedules reminders only while a given
 * session is still the active one. Both Compose state fields belong to the screen, and apply works
 * only on the values passed to it.
 */
package com.prirozo.app.ui.onboarding

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.notifications.DailyReminderScheduler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.ui.onboarding.syncRemindersCoroutine
import session.UserSession

@HiltViewModel
class JourneyReminderViewModel @Inject constructor(
    internal val auth: AuthRepository,
    internal val scheduler: DailyReminderScheduler,
) : ViewModel() {

    var mode by mutableStateOf("daily")
    /**
     * Pairs are hour to minute, so the defaults are 20:00, 08:00, 12:00 and 18:00.
     */
    var times by mutableStateOf<List<Pair<Int, Int>>>(listOf(20 to 0, 8 to 0, 12 to 0, 18 to 0))

    // Succeeds only if the session was still active and the reminders were scheduled.
    suspend fun apply(session: UserSession, mode: String, times: List<Pair<Int, Int>>): Boolean {
        // Set by the sync callback, so the result needs both the session check and the callback
        // reporting success.
        var scheduled = false
        val ok = auth.sessionSnapshotFlow.withSession(session) {
            syncRemindersCoroutine(this, session, mode, times) { scheduled = it }
        }
        return ok && scheduled
    }

    suspend fun session(): UserSession? = auth.getStoredSession()
}
