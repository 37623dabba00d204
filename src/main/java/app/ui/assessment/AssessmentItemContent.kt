package app.ui.assessment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.challenge.UiLambda
import app.i18n.Localizer
import com.prirozo.app.ui.assessment.WeeklyAssessmentViewModel

/** The weekly assessment list's fixed items (UiLambda kind 1): process 0 the baseline notice (a baseline run only), otherwise the total score. */
@Composable
fun AssessmentItemContent(uiState: WeeklyAssessmentUiState, process: Int) {
    if (process != 0) return TotalScorePreview(uiState)
    if (uiState.isBaseline) {
        Text(
            Localizer.localize("✨ 这是你的基线评估，将作为后续对比的参考起点"),
            Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/** One dimension's slider item (UiLambda kind 1); a move goes to the view model under the dimension's id (kind 2). */
@Composable
fun AssessmentItemContent(dim: DimensionDef, uiState: WeeklyAssessmentUiState, viewModel: WeeklyAssessmentViewModel, process: Int) {
    @Suppress("UNCHECKED_CAST")
    DimensionSlider(dim, uiState.scores[dim.id] ?: 0, UiLambda(viewModel, dim, 2) as (Int) -> Unit, uiState.baselineScores[dim.id])
}

/** The save button item (UiLambda kind 1): stores this week's scores. */
@Composable
fun SaveButtonItem(viewModel: WeeklyAssessmentViewModel, uiState: WeeklyAssessmentUiState) {
    Button(onClick = { viewModel.save() }, modifier = Modifier.fillMaxWidth().height(52.dp), enabled = !uiState.saved, shape = RoundedCornerShape(26.dp)) {
        Text(Localizer.localize("保存评估"), style = MaterialTheme.typography.titleMedium)
    }
}
