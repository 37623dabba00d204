/*
 * Renders the meal log form's action area, a full-width button with the meal-mode label set.
 * Pressing it runs a save-or-reset action built from the form's state holders. The button is
 * disabled while a save is loading or once saved is set in the shared log state.
 */
package app.ui.logging

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.prirozo.app.ui.logging.LoggingViewModel

@Composable
internal fun MealLogScreenContent(
    viewModel: LoggingViewModel,
    mealType: String?,
    draftState: androidx.compose.runtime.MutableState<Any?>,
    timeMillisState: androidx.compose.runtime.MutableLongState,
    selectedFoods: androidx.compose.runtime.snapshots.SnapshotStateList<Any?>,
    notesState: androidx.compose.runtime.MutableState<String?>,
    qtyState: androidx.compose.runtime.MutableState<String?>,
    queryState: androidx.compose.runtime.MutableState<String?>,
    canSaveState: androidx.compose.runtime.State<LogUiState>,
    isEditing: Boolean
) {
    // Reading through the delegate subscribes this composable to canSaveState, so the button's
    // enabled flag recomposes when isLoading or saved changes.
    val state by canSaveState
    // The action is rebuilt only when the view model, the meal type or a holder instance changes.
    // Edits to values inside the holders reuse it. The result is cast to the no-argument callback
    // that Button expects.
    val onSaveOrReset = androidx.compose.runtime.remember(viewModel, mealType, draftState, timeMillisState, selectedFoods, notesState, qtyState, queryState) {
        MealSaveOrResetAction(viewModel, mealType, selectedFoods, draftState, timeMillisState, notesState, qtyState, queryState)
    } as () -> Unit

    Column(modifier = androidx.compose.ui.Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 12.dp).imePadding(), /* keep content above the keyboard */
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Enabled only when both isLoading and saved are false.
        Button(onSaveOrReset, modifier = androidx.compose.ui.Modifier.fillMaxWidth().height(52.dp), enabled = !state.isLoading && !state.saved, shape = MaterialTheme.shapes.extraLarge) {
            LogButtonContent(LogActionMode.MEAL, isEditing, canSaveState)
        }
    }
}

/** Which label set LogButtonContent shows; the meal form's is 1. */
object LogActionMode {
    const val MEAL = 1
}
