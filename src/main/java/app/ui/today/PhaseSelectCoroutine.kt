package app.ui.today

import app.challenge.CircleDrawer
import com.prirozo.app.ui.today.TodayViewModel
import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.CoroutineScope
import session.UserSession

/** Coroutine body that hands the session and a phase-bound callback to the challenge repository. */
internal fun TodayViewModel.phaseSelectBlock(
    phaseId: Long,
    session: UserSession,
): suspend CoroutineScope.() -> Unit = {
    challengeRepository.runGuarded(session, CircleDrawer(phaseId, 0) as (MutablePreferences) -> Unit)
}
