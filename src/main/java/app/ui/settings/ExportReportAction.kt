/*
 * Builds a callback that, when run, maps actionId 0 to reset, 1 to generateReport and any other
 * value to resetOnInit.
 */
package app.ui.settings

import com.prirozo.app.ui.settings.ExportHealthReportViewModel

fun ExportReportAction(actionId: Int, viewModel: ExportHealthReportViewModel): () -> Unit {
    return {
        when (actionId) {
            0 -> viewModel.reset()
            1 -> viewModel.generateReport()
            else -> viewModel.resetOnInit()
        }
    }
}
