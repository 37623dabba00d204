/*
 * Supplies the row content for the re-assessment button: a small refresh icon followed by a
 * localized label.
 */
package app.ui.assessment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

/**
 * The icon has a null content description, so the Text is the only label; the 8 dp spacer
 * separates the 16 dp icon from it.
 */
internal val RefreshButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Filled.Refresh, null, modifier = Modifier.size(16.dp))
    Spacer(Modifier.width(8.dp))
    Text(Localizer.localize("重新评估"))
}
