/*
 * Loads progress data into the view model and keeps it live. It resolves the user id, builds a map
 * from food id to name, then combines three 30-day log flows and turns each joint emission into a
 * new state. run suspends for as long as collection lasts.
 */
package app.ui.progress

import android.util.Log
import kotlinx.coroutines.CancellationException
import com.prirozo.app.ui.progress.ProgressViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class ProgressInitRunner(private val viewModel: ProgressViewModel) {
    suspend fun run() {
        try {
            // Takes only the first emitted id, so later changes are not seen here. A null id falls
            // back to "local".
            viewModel.userId = viewModel.authRepo.userIdFlow.first() ?: "local"

            // Build food name lookup for FODMAP correlation
            viewModel.foodNameById = viewModel.contentRepo.loadFodmapFoods().associate { it.id to it.name }

            // Each window starts 30 × 86,400,000 = 2,592,000,000 ms before subscription. Every
            // flow must emit once before combine produces any state.
            combine(
                viewModel.repo.observeRecentDays(days = 30, userId = viewModel.userId),
                viewModel.repo.bowelDao.observeSince(viewModel.userId, System.currentTimeMillis() - 30L * 86_400_000L),
                viewModel.repo.mealDao.observeSince(viewModel.userId, System.currentTimeMillis() - 30L * 86_400_000L)
            ) { dayLogs, bowelLogs, mealLogs ->
                viewModel.buildState(dayLogs, bowelLogs, mealLogs)
            }.collect { viewModel._state.value = it }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the scope stops collection instead of being logged as a
            // crash below.
            throw e
        } catch (e: Exception) {
            Log.e("ProgressVM", "init crash: ${e.javaClass.simpleName}: ${e.message}", e)
            // Clears only the loading flag and keeps any state already set, so the screen stops
            // waiting after a failure.
            viewModel._state.update { it.copy(isLoading = false) }
        }
    }
}
