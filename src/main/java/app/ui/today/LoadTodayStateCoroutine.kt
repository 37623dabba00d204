/*
 * Checks whether the stored session's elimination status has moved to a new phase, and if so
 * passes the old phase, the new phase and the new week to the view model. A missing session, a
 * missing status or any exception ends the check without effect.
 */
package app.ui.today

import com.prirozo.app.ui.today.TodayViewModel

private class LoadTodayStateCoroutine(
    private val viewModel: TodayViewModel,
) {
    suspend fun run() {
        try {
            val session = viewModel.authRepository.getStoredSession() ?: return
            val result = viewModel.challengeRepository.getEliminationStatus(session) ?: return
            if (!result.didAdvance) return
            val oldPhase = result.oldPhase
            val newPhase = result.newPhase
            // didAdvance alone is not enough: handlePhaseAdvance runs only when the two phase
            // values also differ.
            if (oldPhase == newPhase) return
            viewModel.handlePhaseAdvance(oldPhase, newPhase, result.newWeek, session)
        } catch (e: Exception) {
        }
    }
}

/** The phase-advance check of today's state, run on each resume of the Today screen (TodayViewModel.refresh). */
internal suspend fun TodayViewModel.loadTodayState() = LoadTodayStateCoroutine(this).run()
