/*
 * Stores the current assessment state as one AssessmentEntity row for the user, then marks the
 * state as saved. The state is read once at the start, so any edits made while the user id or the
 * insert is awaited are not written.
 */
package app.ui.assessment

import com.prirozo.app.data.local.entity.AssessmentEntity
import com.prirozo.app.ui.assessment.WeeklyAssessmentViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/** Persist the assessment entry. */
internal class SaveAssessmentAction(private val viewModel: WeeklyAssessmentViewModel) {

    suspend fun save() {
        val state = viewModel._state.value
        val userId = viewModel.authRepo.userIdFlow.first() ?: ""
        // Any of the seven score keys missing from state.scores is stored as 0, and a null user id
        // is stored as an empty string.
        viewModel.assessmentRepo.assessmentDao.insert(
            AssessmentEntity(
                userId = userId,
                isBaseline = state.isBaseline,
                weekIndex = state.currentWeek,
                bowelScore = state.scores["bowel"] ?: 0,
                gasScore = state.scores["gas"] ?: 0,
                bloatScore = state.scores["bloat"] ?: 0,
                painScore = state.scores["pain"] ?: 0,
                fatigueScore = state.scores["fatigue"] ?: 0,
                moodScore = state.scores["mood"] ?: 0,
                qolScore = state.scores["qol"] ?: 0,
            )
        )
        // This is set only after the insert returns; if the insert throws, saved stays
        // false.
        viewModel._state.update { old->
            old.copy(saved = true)
        }

    }
}
