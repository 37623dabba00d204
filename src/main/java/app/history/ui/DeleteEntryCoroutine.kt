/*
 * Deletes a symptom entry by id via the view model's repository symptom DAO.
 */
package app.history.ui

import com.prirozo.app.ui.history.LogHistoryViewModel
import kotlinx.coroutines.coroutineScope

suspend fun deleteEntry(
    viewModel: LogHistoryViewModel,
    entryId: String,
) {
    coroutineScope {
        viewModel.repo.symptomDao.deleteById(entryId)
    }
}
