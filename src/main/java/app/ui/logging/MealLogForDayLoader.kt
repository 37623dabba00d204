package app.ui.logging

import com.prirozo.app.data.repository.LoggingRepository
import com.prirozo.app.ui.logging.LoggingViewModel
import kotlinx.coroutines.flow.update

internal class MealLogForDayLoader(
    private val viewModel: LoggingViewModel,
    private val mealType: String
) {
    suspend operator fun invoke() {
        // The form's first composition can come before the init's id load: the signed-in id is read first.
        UserIdLoader(viewModel).load()
        val uid = viewModel.userId
        val now = System.currentTimeMillis()
        // The range comes from the current clock, so only entries of this meal type from today are
        // searched.
        val (from, to) = LoggingRepository.getDayRange(now)
        val entity =
            viewModel.repo.mealDao.getForDayMealType(uid, mealType, from, to)
        viewModel._state.update { it.copy(prefillMeal = entity) }
    }
}
