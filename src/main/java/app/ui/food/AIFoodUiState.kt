package app.ui.food

/**
 * messages is ordered oldest first, since each question and reply is appended to the list.
 */
data class AIFoodUiState(
    val messages: List<ChatMessage> = emptyList(),
    val isLoading: Boolean = false,
    val queryCount: Int = 0,
    val queryLimit: Int = 0,
    val quotaLoaded: Boolean = false,
    val quotaUnlimited: Boolean = false,
    val quotaIsMember: Boolean = false,
    val quotaExhausted: Boolean = false,
    val quotaError: Boolean = false,
    val quotaLoading: Boolean = true,
    val showQuotaGate: Boolean = false,
)
