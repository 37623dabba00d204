/*
 * Forwards a plan-progress adjustment to the settings view model. It clears the phase state first,
 * then passes a completion callback built from the same plan, progress and result states.
 */
package app.ui.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.challenge.NavGraphLambda
import app.challenge.StoredChallengeState
import com.prirozo.app.ui.settings.SettingsViewModel

internal class AdjustPlanProgressCallback(
    private val viewModel: SettingsViewModel,
    private val planState: StoredChallengeState,
    private val phaseState: MutableState<String?>,
    private val progressState: State<Any?>,
    private val resultState: MutableState<Any?>,
) {
    operator fun invoke(intValue: Int, phase: String) {
        // Clearing happens before the view model call, so the phase is already null while the
        // adjustment runs.
        phaseState.value = null
        viewModel.adjustPlanProgress(
            planState,
            intValue,
            phase,
            NavGraphLambda(planState, progressState, resultState, 8),
        )
    }
}
