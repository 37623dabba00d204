/*
 * Holds an immutable snapshot of the logging screen's progress flags, error text and optional
 * prefilled meal, symptom and bowel entries. The defaults describe an idle state with nothing
 * prefilled.
 */
package app.ui.logging

import com.prirozo.app.data.local.entity.BowelLogEntity
import com.prirozo.app.data.local.entity.MealLogEntity
import com.prirozo.app.data.local.entity.DormeToEntity

data class LogUiState(
    val isLoading: Boolean = false,
    val isSaving: Boolean = false,
    val saved: Boolean = false,
    val error: String? = null,
    val recordingLimitReached: Boolean = false,
    val prefillMeal: MealLogEntity? = null,
    val prefillSymptom: DormeToEntity? = null,
    val prefillBowel: BowelLogEntity? = null
)
