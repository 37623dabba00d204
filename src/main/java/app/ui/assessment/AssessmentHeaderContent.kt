/*
 * Composes a two-line top bar title: a fixed localized heading above a subtitle that carries the
 * current week number taken from the shared assessment State.
 */
package app.ui.assessment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import app.i18n.Localizer

// 顶栏标题：页面名称与当前周次
internal class AssessmentHeaderContent(
    private val assessmentState: State<WeeklyAssessmentUiState>
) {

    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = Localizer.localize("症状复评"),
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.SemiBold
            )
            // The week is passed to Localizer as the {0} argument, and reading
            // assessmentState.value during composition makes this subtitle recompose whenever the
            // week in the state changes.
            Text(
                text = Localizer.localize("第 {0} 周评估", assessmentState.value.currentWeek),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
