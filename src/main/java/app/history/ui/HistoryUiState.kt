/*
 * Holds the history screen state, which is a loading flag plus the days to show.
 */
package app.history.ui

data class HistoryUiState(
    val isLoading: Boolean,
    val days: List<DayLog>
)
