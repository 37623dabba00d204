/*
 * Fills the meal dashboard state by combining meal and symptom records from the last 30 days with
 * the selected day, and rebuilds the state on every emission.
 */
package app.ui.logging

import android.util.Log
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import com.prirozo.app.ui.logging.MealDashboardViewModel

internal suspend fun MealDashboardViewModel.loadData() {
    try {
        val userId = authRepository.userId.first()
        if (userId == null) {
            _state.value = _state.value.copy(isLoading = false)
            return
        }

        // The 30L literal keeps the math in Long: 30 days is 2,592,000,000 ms, above Int's
        // 2,147,483,647 limit. The cutoff is fixed when the call starts.
        val cutoff = System.currentTimeMillis() - 30L * 24 * 60 * 60 * 1000
        val mealsFlow = mealLogDao.observeSince(userId, cutoff)
        val symptomsFlow = dormeToDao.observeSince(userId, cutoff)

        // collect suspends for as long as the flows emit, so the call does not return normally
        // while it is observing.
        combine(mealsFlow, symptomsFlow, _selectedDateMs) { meals, symptoms, day ->
            buildState(meals, symptoms, day)
        }.collect { summaries ->
            _state.value = summaries
        }
    } catch (e: Exception) {
        Log.e("MealDashboardVM", "loadData crash: ${e.javaClass.simpleName}: ${e.message}", e)
        _state.value = _state.value.copy(isLoading = false)
    }
}
