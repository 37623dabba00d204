/*
 * Saves a bowel log and reports the result through the view model state. With no baseline it
 * inserts a new log for the signed-in user; with a baseline it updates the log with that id.
 */
package app.ui.logging

import com.prirozo.app.ui.logging.LoggingViewModel
import com.prirozo.app.ui.widget.WidgetUpdateWorker
import kotlinx.coroutines.flow.update

internal class LogSaveAction {
    private val viewModel: LoggingViewModel
    private val startTime: Long
    private val id: String?
    private val quantity: Int
    private val endTime: Int
    private val enabledMetrics: Boolean
    private val baseline: String?

    suspend fun invoke() {
        // Clears any earlier error and saved flag before the repository call, so the state
        // reflects only this attempt.
        viewModel._state.update { it.copy(isLoading = true, error = null, saved = false) }
        // On success, only a new insert increases the review manager's log count, and every
        // success queues a widget refresh. Any thrown error goes to handleSaveFailure.
        runCatching {
            if (baseline == null) {
                // In both branches a blank id is passed as null.
                viewModel.repo.insertBowelLog(
                    viewModel.userId, startTime, quantity,
                    endTime, enabledMetrics,
                    id?.takeIf { it.isNotBlank() }
                )
            } else {
                viewModel.repo.updateBowelLog(
                    baseline, startTime, quantity,
                    endTime, enabledMetrics, id?.takeIf { it.isNotBlank() }
                )
            }
        }.fold(onSuccess = {
            viewModel._state.update { it.copy(isLoading = false, saved = true) }
            if (baseline == null) viewModel.reviewManager.incrementLogCount()
            WidgetUpdateWorker.enqueue(viewModel.appContext)
        }, onFailure = { error -> viewModel.handleSaveFailure(error) })
    }

    /**
     * The arguments come in a different order than the fields: bl is the baseline, st the start, q
     * the quantity, en the end, em enabledMetrics and idd the id.
     */
    constructor(vm: LoggingViewModel, bl: String?, st: Long, q: Int, en: Int, em: Boolean, idd: String?) {
        viewModel = vm
        startTime = st
        endTime = en
        quantity = q
        enabledMetrics = em
        id = idd
        baseline = bl
    }
}
