/*
 * Suspends while the given bottom sheet animates to its hidden state.
 */
package app.ui.recipes

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun HideSheetEffect(sheetState: SheetState) {
    sheetState.hide()
}
