/*
 * Fills a row-scoped button with a copy icon and the localized copy-invite-code label; the label's
 * leading space keeps it off the icon, which has no description because the text names the action.
 */
package app.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.i18n.Localizer

@Composable
fun RowScope.CopyInviteCodeButtonContent() {
    Icon(Icons.Filled.ContentCopy, contentDescription = null)
    Text(Localizer.localize(" 复制邀请码"))
}
