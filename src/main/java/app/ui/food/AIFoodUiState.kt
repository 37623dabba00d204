package app.ui.food

import com.prirozo.app.data.model.FodmapFood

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
    /** The foods the answers named (from the food table), latest last. */
    val results: List<FodmapFood> = emptyList(),
    val currentPhase: String = "elimination",
    /** Set when the food table can't be read (the answers' foods can't be shown). */
    val errorMessage: String? = null,
) {
    val safeResults: List<FodmapFood> get() = results.filter { it.phaseRisk == "low" }
    val cautionResults: List<FodmapFood> get() = results.filter { it.phaseRisk == "moderate" || it.phaseRisk == "mid" }
    val avoidResults: List<FodmapFood> get() = results.filter { it.phaseRisk == "high" }
}
