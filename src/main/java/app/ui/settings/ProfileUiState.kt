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
) {
    companion object {
        /**
         * The copy the Java collectors call: the fields but isSaving and saved, in order, then a
         * mask over the first commit's seventeen fields (displayName 0 ... expiresAtMs 3,
         * isSaving 4, saved 5, daysSinceStart 6 ... completedChallengeGroups 16) whose set bits
         * keep the current value.
         */
        @JvmStatic
        fun copy(
            s: ProfileUiState, displayName: String?, userId: String?, isMember: Boolean, expiresAtMs: Long?,
            daysSinceStart: Int, mealLogCount: Int, recordingRate: Int, ibsSubtype: String?, currentWeek: Int,
            currentPhase: String?, avgBloating: Double, avgPain: Double, avgGas: Double, last7SymptomsCount: Int,
            completedChallengeGroups: Int, mask: Int,
        ): ProfileUiState {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return s.copy(
                displayName = if (keep(0)) s.displayName else displayName.orEmpty(),
                userId = if (keep(1)) s.userId else userId.orEmpty(),
                isMember = if (keep(2)) s.isMember else isMember,
                expiresAtMs = if (keep(3)) s.expiresAtMs else expiresAtMs,
                daysSinceStart = if (keep(6)) s.daysSinceStart else daysSinceStart,
                mealLogCount = if (keep(7)) s.mealLogCount else mealLogCount,
                recordingRate = if (keep(8)) s.recordingRate else recordingRate,
                ibsSubtype = if (keep(9)) s.ibsSubtype else ibsSubtype.orEmpty(),
                currentWeek = if (keep(10)) s.currentWeek else currentWeek,
                currentPhase = if (keep(11)) s.currentPhase else currentPhase.orEmpty(),
                avgBloating = if (keep(12)) s.avgBloating else avgBloating,
                avgPain = if (keep(13)) s.avgPain else avgPain,
                avgGas = if (keep(14)) s.avgGas else avgGas,
                last7SymptomsCount = if (keep(15)) s.last7SymptomsCount else last7SymptomsCount,
                completedChallengeGroups = if (keep(16)) s.completedChallengeGroups else completedChallengeGroups,
            )
        }
    }
}
