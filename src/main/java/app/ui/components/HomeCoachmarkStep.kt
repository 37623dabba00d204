/*
 * Decides once per signed-in user whether to start the home coachmark tour. run reads the user id
 * and records it on the view model so later calls for that user return early. It then skips users
 * stored as dismissed and, after an 800 ms pause, sets the first step.
 */
package app.ui.components

import com.prirozo.app.ui.components.HomeCoachmarkViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class HomeCoachmarkStep(
    private val viewModel: HomeCoachmarkViewModel
) {
    suspend fun run() {
        val uid = viewModel.authRepository.userIdFlow.first() ?: return
        if (viewModel.startedForUid == uid) return
        // Recorded before the preference read suspends, so a second call made meanwhile for the
        // same user also returns.
        viewModel.startedForUid = uid
        val dismissed = viewModel.context.homeCoachStore.data
            .map { prefs -> (prefs[HOME_GUIDE_DISMISSED_UIDS] ?: emptySet()).contains(uid) }
            .first()
        if (dismissed) {
            return
        }
        delay(800L)
        // Only show the coachmark if the same user is still signed in after the delay
        if (viewModel.authRepository.userIdFlow.first() == uid) {
            viewModel._currentStep.value = CoachTooltipModel.HOME_MEAL_CARD
        }
    }
}
