/*
 * Hides the given bottom sheet, suspending until its hide animation ends.
 */
package app.ui.recipes

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun HideSheetOnCloseEffect(sheetState: SheetState) {
    sheetState.hide()
}
