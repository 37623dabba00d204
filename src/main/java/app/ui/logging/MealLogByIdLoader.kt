/*
 * Loads one meal log by id from the meal DAO and puts it into the view model state as prefillMeal,
 * replacing any earlier prefill.
 */
package app.ui.logging

import com.prirozo.app.ui.logging.LoggingViewModel
import kotlinx.coroutines.flow.update

internal class MealLogByIdLoader(
    private val viewModel: LoggingViewModel,
    private val id: String
) {
    suspend operator fun invoke() {
        val entity = viewModel.repo.mealDao.getById(id)
        viewModel._state.update { it.copy(prefillMeal = entity) }
    }
}
