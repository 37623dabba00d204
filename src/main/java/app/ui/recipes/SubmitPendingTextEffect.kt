/*
 * Submits pending sheet text. It stops on null or blank text, while busy, or when the sheet is
 * hidden. Otherwise it hides the sheet, clears visible and passes the text to onSubmit.
 */
package app.ui.recipes

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

@OptIn(ExperimentalMaterial3Api::class)
private suspend fun SubmitPendingTextEffect(
    sheetState: SheetState,
    onSubmit: (String) -> Unit,
    inputText: State<String?>,
    busy: State<Boolean>,
    visible: MutableState<Boolean>,
) {
    val pending = inputText.value ?: return
    if (pending.isBlank()) {
        return
    }
    if (busy.value || !visible.value) {
        return
    }
    sheetState.hide()
    visible.value = false
    onSubmit(pending)
}
