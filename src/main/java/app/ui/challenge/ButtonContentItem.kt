/*
 * Extension lambda on LazyListScope that appends one list item: a full-width outlined button that
 * runs the caller's callback on each click and shows a fixed label passed through
 * Localizer.localize.
 */
package app.ui.challenge

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import app.i18n.Localizer

internal val OutlinedButtonContentItem: LazyListScope.(() -> Unit) -> Unit = { onClick ->
    item {
        OutlinedButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) { Text(Localizer.localize("重新开始挑战")) }
    }
}
