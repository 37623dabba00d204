/*
 * Composable content for a full-width settings row showing a tinted person icon, a localized
 * label, an optional small dot and a trailing forward arrow. The row is rebuilt each time invoke
 * runs and reads its colors and text styles from MaterialTheme, so it follows the active theme.
 * `showBadge` is fixed per instance and only decides whether the dot canvas appears.
 */
package app.ui.settings

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.localize

class HelpAboutRowContent(
    val showBadge: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Filled.Person,
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
            // The literal is passed through localize, so the text shown is whatever that lookup
            // returns rather than the literal itself.
            Text(
                text = "设置".localize(),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyLarge,
            )
            if (showBadge) {
                // The 8 dp canvas draws with a UiCallbackDispatcher built with 5 and cast to a
                // DrawScope lambda, and remember keeps that same instance across recompositions.
                Canvas(
                    modifier = Modifier.size(8.dp),
                    onDraw = remember { UiCallbackDispatcher(5) } as DrawScope.() -> Unit,
                )
            }
            // The weighted spacer takes all leftover width, which pushes the arrow to the row's
            // end after the label and the optional dot.
            Spacer(modifier = Modifier.weight(1f))
            Icon(
                imageVector = Icons.Filled.ArrowForwardIos,
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
