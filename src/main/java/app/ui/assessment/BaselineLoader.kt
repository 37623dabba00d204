/*
 * Reads the user id, current week and stored baseline, then writes them into the view model state
 * in a single update, turning the baseline row into a keyed score map.
 */
package app.ui.assessment

import com.prirozo.app.ui.assessment.WeeklyAssessmentViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/** Loads the baseline assessment and syncs the current challenge week. */
internal class BaselineLoader(private val viewModel: WeeklyAssessmentViewModel) {
    suspend fun load() {
        val userId = viewModel.authRepo.userIdFlow.first() ?: ""
        val week = viewModel.challengeRepo.currentWeek.first()
        val baseline = viewModel.assessmentRepo.assessmentDao.getBaseline(userId)
        // isBaseline is true exactly when no baseline row exists for this user.
        val isBaseline = baseline == null
        // Both flows are read once with first(), so later changes are not picked up until load
        // runs again.
        viewModel._state.update { old ->
            old.copy(
                currentWeek = week,
                isBaseline = isBaseline,
                baselineScores = baseline?.let {
                    // Uses the same seven keys that SaveAssessmentAction reads from state.scores;
                    // with no baseline the map is empty and baselineTotal is null.
                    mapOf(
                        "bowel" to it.bowelScore, "gas" to it.gasScore,
                        "bloat" to it.bloatScore, "pain" to it.painScore,
                        "fatigue" to it.fatigueScore, "mood" to it.moodScore,
                        "qol" to it.qolScore,
                    )
                } ?: emptyMap(),
                baselineTotal = baseline?.totalScore,
                )
        }
    }
}
