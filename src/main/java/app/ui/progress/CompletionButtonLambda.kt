/*
 * Lays out button content in a row: a 16 dp check-circle icon, a 6 dp gap, then a localized label.
 * It is an extension on RowScope, so it can only be called inside row-scoped content such as a
 * Button's.
 */
package app.ui.progress

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

object CompletionButtonLambda {
    @Composable
    operator fun RowScope.invoke() {
        // A null content description marks the icon as decorative, so accessibility services read
        // only the label next to it.
        Icon(Icons.Filled.CheckCircle, null, Modifier.size(16.dp))
        Spacer(Modifier.width(6.dp))
        Text(Localizer.localize("完成基线评估"))
    }
}
