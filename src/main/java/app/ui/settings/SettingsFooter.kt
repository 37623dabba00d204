/*
 * Stacks two small centred labels in a padded Column. The second label keeps the caller's Context
 * and starts an external link action with it when tapped.
 */
package app.ui.settings

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

// Footer item of the settings list: version line and the clickable filing number
@Composable
fun LazyItemScope.SettingsFooter(
    context: Context
) {
    // Padding is uneven, 20 dp above and 28 dp below, with 4 dp between the two labels.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp, bottom = 28.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The version is passed as a separate argument next to the {0} template rather than
        // written into the text.
        Text(
            text = Localizer.localize("肠自在 v{0} · 数据仅存于本机", "1.0.45"),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall
        )
        // Alpha 0.6 draws this line fainter than the version line, which uses the same colour at
        // full opacity.
        Text(
            text = Localizer.localize("闽ICP备2026024931号-2A"),
            modifier = Modifier.clickable {
                // Each tap creates ExternalLinkAction with the footer's Context and the argument
                // 2, then invokes it immediately.
                app.ui.membership.ExternalLinkAction(context, 2)()
            },
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
            style = MaterialTheme.typography.labelSmall
        )
    }
}
