/*
 * Suspending action that deletes the meal log row with the given id through the view model's meal
 * DAO.
 */
package app.ui.logging

import com.prirozo.app.ui.logging.MealDashboardViewModel

class DeleteMealEntry(
    private val viewModel: MealDashboardViewModel,
    private val id: String,
) {
    suspend operator fun invoke() {
        val id = id
        this.viewModel.loggingRepository.mealDao.deleteById(id)
    }
}
