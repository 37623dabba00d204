/*
 * Picks which assessment screen to compose inside an animated content transition: the result
 * summary when showResult is true, otherwise the entry form. Both screens read the current UI
 * state from the shared State, and the retake callback goes only to the summary.
 */
package app.ui.assessment

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.prirozo.app.ui.assessment.WeeklyAssessmentViewModel

// 在结果页与填写表单之间切换
internal class AnimatedAssessmentContent(
    private val onRetake: () -> Unit,
    private val viewModel: WeeklyAssessmentViewModel,
    private val contentPadding: PaddingValues,
    private val assessmentState: State<WeeklyAssessmentUiState>
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, showResult: Boolean) {
        with(scope) {
            // Reading assessmentState.value here ties recomposition of whichever branch is shown
            // to changes in the state.
            if (showResult) {
                ResultSummaryScreen(
                    uiState = assessmentState.value,
                    onAction = onRetake
                )
            } else {
                AssessmentForm(
                    uiState = assessmentState.value,
                    model = viewModel,
                    values = contentPadding
                )
            }
        }
    }
}
