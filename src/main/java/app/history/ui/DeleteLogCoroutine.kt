/*
 * Deletes a bowel log by id via the view model's repository bowel DAO.
 */
package app.history.ui

import com.prirozo.app.ui.history.LogHistoryViewModel
import kotlinx.coroutines.coroutineScope

suspend fun deleteLog(
    viewModel: LogHistoryViewModel,
    logId: String,
) {
    coroutineScope {
        viewModel.repo.bowelDao.deleteById(logId)
    }
}
