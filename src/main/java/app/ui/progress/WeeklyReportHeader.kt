package app.ui.progress

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/** The weekly report list's first item (UiLambda kind 23): the week's FODMAP compliance bar, when the week has one. */
@Composable
fun WeeklyReportHeader(uiState: State<WeeklyReportState>) {
    uiState.value.fodmapCompliance?.let { FodmapComplianceBar(it) }
}
