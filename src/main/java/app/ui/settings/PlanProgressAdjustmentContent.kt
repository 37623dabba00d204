/*
 * Lays out the dialog body as a vertically scrolling column with 8 dp between entries: a localized
 * note, then a week heading with its options, then a diet phase heading with its options. Each
 * group of options sits in a FlowRow that wraps onto new lines. The caller owns the selected week
 * and the selected phase as MutableState holders, and both option groups receive both holders.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

/**
 * Scrollable body of the plan progress adjustment dialog: a note, then the week and diet phase choices.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun PlanProgressAdjustmentContent(
    currentWeek: Int,
    selectedWeek: MutableState<Int>,
    selectedPhase: MutableState<String>,
    currentPhase: String,
) {
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(Localizer.localize("已记录的饮食、症状和挑战进度会保留。"))
        Text(Localizer.localize("周数"), style = MaterialTheme.typography.titleSmall)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Besides the current and selected week, the week options also receive the selected
            // phase and the current phase.
            WeekOptions(currentWeek, selectedWeek, selectedPhase, currentPhase)
        }
        Text(Localizer.localize("饮食阶段"), style = MaterialTheme.typography.titleSmall)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The phase options receive the selected week as well as the phase values.
            PhaseOptions(currentPhase, selectedWeek, selectedPhase)
        }
    }
}
