/*
 * Holds the history screen's loading flag, latest verdicts and past entries.
 */
package app.ui.challenge

data class ChallengeHistoryUiState(
    val isLoading: Boolean = true,
    val latestVerdicts: Map<String, String> = emptyMap(),
    val history: List<ChallengeHistoryEntry> = emptyList(),
)
