/*
 * Button content with a RowScope receiver, so it can be passed straight as a button's content
 * slot. It shows one localized line in the muted onSurfaceVariant colour with bodyMedium text and
 * 4dp vertical padding.
 */
package app.ui.membership

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

val PauseSubscriptionButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = Localizer.localize("暂停 1 个月（联系客服）"),
        modifier = Modifier.padding(horizontal = 0.dp, vertical = 4.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium
    )
}
