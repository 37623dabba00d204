/*
 * Fills a button row with an autorenew icon, followed by the localized text for managing
 * auto-renewal and unsubscribing.
 */
package app.ui.membership

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Autorenew
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

@Composable
internal fun RowScope.ManageRenewalButtonContent() {
    // A null contentDescription keeps accessibility services from announcing the icon, and the
    // text beside it carries the meaning.
    Icon(
        imageVector = Icons.Filled.Autorenew,
        contentDescription = null,
        modifier = Modifier.size(18.dp),
    )
    // This sets a fixed 6dp gap between the 18dp icon and the text.
    Spacer(Modifier.width(6.dp))
    Text(Localizer.localize("管理自动续费与退订"))
}
