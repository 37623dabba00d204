/*
 * Closes the AI entry sheet. It returns at once while sheetVisible is false, and it hides the
 * sheet only when an entry is pending. It then updates both flags and notifies the view model in a
 * fixed order.
 */
package app.ui.recipes

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.prirozo.app.ui.recipes.RecipesViewModel

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun AiEntryCloseEffect(
    sheetState: SheetState,
    viewModel: RecipesViewModel,
    sheetVisible: State<Boolean>,
    aiEntryPending: MutableState<Boolean>,
    quotaGateShown: MutableState<Boolean>,
) {
    if (!sheetVisible.value) {
        return
    }
    // hide() suspends while the sheet animates closed, so the steps below wait for it.
    if (aiEntryPending.value) {
        sheetState.hide()
    }
    setFlagState(aiEntryPending, false)
    viewModel.onAiEntryClosed()
    setToggleState(quotaGateShown, true)
    viewModel.dismissQuotaGate()
}
