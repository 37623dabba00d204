/*
 * Copies a prefilled meal entry from the current UI state into the form's separate state holders,
 * at most once per loaded flag. load may be called repeatedly. It does nothing until uiState holds
 * a prefillMeal, and after applying one it sets loaded.
 */
package app.ui.logging

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.prirozo.app.data.local.entity.MealLogEntity

/**
 * Imperative loader for [MealLogEntity] prefill values.
 */
class MealFormLoader(
    private val selectedFoods: SnapshotStateList<String>,
    private val loaded: MutableState<Boolean>,
    private val uiState: State<LogUiState>,
    private val freeText: MutableState<String>,
    private val portionNote: MutableState<String>,
    private val quickLevel: MutableState<String>,
    private val mealType: MutableState<String>,
    private val date: MutableLongState,
) {
    /** Apply prefill values from [MealLogEntity] once. */
    fun load() {
        // Once loaded, later calls return here, so edits made after prefill are not overwritten.
        if (loaded.value) return

        val prefill = uiState.value.prefillMeal

        // Without a prefill, loaded stays false, so a later call can still apply one that arrives
        // afterwards.
        if (prefill != null) {
            freeText.value = prefill.freeText ?: ""
            portionNote.value = prefill.portionNote ?: ""
            // A null or blank quickLevel keeps the form's current value, unlike freeText and
            // portionNote, which fall back to empty.
            prefill.quickLevel?.let { if (!it.isBlank()) quickLevel.value = it }
            mealType.value = prefill.mealType
            date.longValue = prefill.date
            // Ids are added only into an empty list. Blank pieces from the comma split are
            // dropped, e.g. "a,,b," gives a and b.
            if (selectedFoods.isEmpty() && !prefill.foodIds.isBlank()) {
                selectedFoods.addAll(prefill.foodIds.split(",").filter { !it.isBlank() })
            }
            loaded.value = true
        }
    }
}
