package app.ui.settings

/** Where a health report export stands (ExportHealthReportViewModel.exportState); a finished file is [FileSuccess]. */
sealed interface ExportState {
    data object Idle : ExportState
    data object Loading : ExportState
}

data class ExportError(val message: String) : ExportState

/** ExportFailureContent's name for a failed export. */
typealias ExportFailure = ExportError

/** The format ExportFailureContent's retry asks for; the export writes the report it has. */
enum class ExportReportFormat { CSV }
