/*
 * Builds the result screen state from the user's baseline and latest assessments, falling back to
 * the "local" user id when none is signed in.
 */
package app.ui.assessment

import com.prirozo.app.ui.assessment.AssessmentResultViewModel
import kotlinx.coroutines.flow.first

class ResultLoader(private val viewModel: AssessmentResultViewModel) {

    suspend fun load() {
        val userId = viewModel.authRepository.userIdFlow.first() ?: "local"

        val baseline = viewModel.assessmentRepository.assessmentDao.getBaseline(userId)

        if (baseline == null) {
            // Replaces the whole state, so ibsSubtype is reset to its default as well
            viewModel._state.value = AssessmentResultUiState(isLoading = false, hasBaseline = false)
            return
        }

        // Without a newer assessment the baseline counts as latest, so both scores match and
        // planReason uses the baseline total.
        val latest = viewModel.assessmentRepository.assessmentDao.getLatest(userId) ?: baseline

        // Feature match and dateMs stay tied to the baseline.
        viewModel._state.value = AssessmentResultUiState(
            isLoading = false,
            hasBaseline = true,
            baselineScore = baseline.totalScore,
            latestScore = latest.totalScore,
            ibsFeatureMatch = baseline.ibsFeatureMatch,
            latestWeek = latest.weekIndex,
            latestDateMs = latest.dateMs,
            dateMs = baseline.dateMs
        )
    }
}
