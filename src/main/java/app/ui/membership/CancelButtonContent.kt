/*
 * Shows a localized cancel label as centered large-label text; as a RowScope extension it is meant
 * to fill a button's row content.
 */
package app.ui.membership

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import app.i18n.localized

@Composable
public fun RowScope.CancelButtonContent() {
  Text(
    "取消".localized,
    style = MaterialTheme.typography.labelLarge,
    textAlign = TextAlign.Center
  )
}
