/*
 * Keeps the history state in step with the current user's last 30 days, merging three repository
 * streams into day groups.
 */
package app.history.ui

import com.prirozo.app.ui.history.LogHistoryViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull

suspend fun loadHistory(viewModel: LogHistoryViewModel) {
    coroutineScope {
        // Without a signed-in user the entries of the local user are shown
        val userId = viewModel.authRepo.userId.firstOrNull() ?: "local"
        // An emission from any stream rebuilds the days and replaces the state with loading
        // cleared; the cutoff, 30 × 86,400,000 = 2,592,000,000 ms back, is fixed once at call
        // time.
        combine(
            viewModel.repo.observeRecentDays(30, userId),
            viewModel.repo.bowelDao.observeSince(
                userId,
                System.currentTimeMillis() - 30L * 86_400_000L,
            ),
            viewModel.repo.mealDao.observeSince(
                userId,
                System.currentTimeMillis() - 30L * 86_400_000L,
            ),
        ) { recentDays, bowelLogs, mealLogs ->
            viewModel.buildDays(recentDays, bowelLogs, mealLogs)
        }.collect { days ->
            viewModel._state.value = HistoryUiState(isLoading = false, days = days)
        }
    }
}
