/*
 * Compares a user's baseline and latest assessments from the view model's repository and writes
 * the result into the view model's shared state flow, so this must run in a coroutine.
 */
package app.ui.progress

import com.prirozo.app.ui.progress.ProgressViewModel
import kotlinx.coroutines.flow.update

class AssessmentCompareLambda(val viewModel: ProgressViewModel) {
    suspend fun invokeSuspend() {
        // If either record is missing it returns without updating state, so any earlier
        // assessmentProgress stays as it was.
        val baseline = viewModel.assessmentRepo.getBaseline(viewModel.userId) ?: return
        val latest = viewModel.assessmentRepo.getLatest(viewModel.userId) ?: return
        // Matching ids mean there is only one assessment, so the comparison is cleared rather than
        // pairing a record with itself.
        if (baseline.id == latest.id) {
            viewModel._state.update { it.copy(assessmentProgress = null) }
            return
        }
        viewModel._state.update {
            it.copy(
                assessmentProgress =
                    AssessmentProgressData(
                        baseline.totalScore,
                        latest.totalScore,
                        latest.weekIndex,
                        baseline.dateMs,
                        latest.dateMs,
                        baseline.ibsFeatureMatch,
                    ),
            )
        }
    }
}
