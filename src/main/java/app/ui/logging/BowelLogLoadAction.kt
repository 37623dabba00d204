/*
 * Loads one bowel log by id from the bowel DAO and puts it into the view model state as
 * prefillBowel.
 */
package app.ui.logging

import com.prirozo.app.ui.logging.LoggingViewModel
import kotlinx.coroutines.flow.update

internal class BowelLogLoadAction(
    private val viewModel: LoggingViewModel,
    private val id: String
) {
    suspend operator fun invoke() {
        val entity = viewModel.repo.bowelDao.getById(id)
        viewModel._state.update { it.copy(prefillBowel = entity) }
    }
}
