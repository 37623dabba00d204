/*
 * Deletes a meal record by id via the view model's repository meal DAO.
 */
package app.history.ui

import com.prirozo.app.ui.history.LogHistoryViewModel
import kotlinx.coroutines.coroutineScope

suspend fun deleteRecord(
    viewModel: LogHistoryViewModel,
    recordId: String,
) {
    coroutineScope {
        viewModel.repo.mealDao.deleteById(recordId)
    }
}
