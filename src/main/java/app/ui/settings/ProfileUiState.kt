package app.ui.settings

/**
 * Only isSaving and saved have defaults, both false, and they come last so the other fields can be
 * given in order.
 */
data class ProfileUiState(
    val displayName: String,
    val userId: String,
    val isMember: Boolean,
    val expiresAtMs: Long?,
    val daysSinceStart: Int,
    val mealLogCount: Int,
    val recordingRate: Int,
    val ibsSubtype: String,
    val currentWeek: Int,
    val currentPhase: String,
    val avgBloating: Double,
    val avgPain: Double,
    val avgGas: Double,
    val last7SymptomsCount: Int,
    val completedChallengeGroups: Int,
    val isSaving: Boolean = false,
    val saved: Boolean = false,
)
