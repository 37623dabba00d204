/*
 * Requests elimination status from the challenge repository using the stored session, and returns
 * early when no session is stored.
 */
package app.ui.today

import com.prirozo.app.ui.today.TodayViewModel

suspend fun syncChallengeProgress(viewModel: TodayViewModel) {
        val session = viewModel.authRepository.getStoredSession() ?: return
        viewModel.challengeRepository.getEliminationStatus(session)
    }
