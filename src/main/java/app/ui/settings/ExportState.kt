package app.ui.settings

/** Where a health report export stands (ExportHealthReportViewModel.exportState); a finished file is [FileSuccess]. */
sealed interface ExportState {
    data object Idle : ExportState
    data object Loading : ExportState
}

data class ExportError(val message: String) : ExportState
