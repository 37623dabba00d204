/*
 * Renders a shortcut row whose title, subtitle and subtitle color depend on whether today's entry
 * is already logged. The row holds a leading primary-tinted icon, a weighted text column and a
 * small trailing arrow. The boolean passed at construction is the only state, so showing the other
 * wording needs a new instance.
 */
package app.ui.challenge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.material.icons.filled.MonitorHeart
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

class DormeToShortcutContent(
    private val logged: Boolean,
) {
    /**
     * Operator invoke lets callers render an instance by calling it like a composable function,
     * for example DormeToShortcutContent(true)().
     */
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null content description keeps this decorative icon out of accessibility
            // announcements.
            Icon(Icons.Filled.MonitorHeart, null, tint = MaterialTheme.colorScheme.primary)
            // weight(1f) gives the text column all width left after both icons, which pushes the
            // arrow to the row's end.
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                // Both title variants go through Localizer; logged picks the view-or-edit wording,
                // otherwise the record-today wording.
                Text(
                    if (logged) Localizer.localize("查看 / 修改今日症状反应")
                    else Localizer.localize("记录今日症状反应"),
                    style = MaterialTheme.typography.titleMedium,
                    color = MaterialTheme.colorScheme.onSurface,
                )
                // Once logged, the subtitle takes the primary color so it stands apart from the
                // muted onSurfaceVariant tint used before logging.
                Text(
                    if (logged) Localizer.localize("今日已记录 · 点击查看或修改")
                    else Localizer.localize("记录测试期身体反应，帮助判断耐受度"),
                    style = MaterialTheme.typography.bodySmall,
                    color = if (logged) MaterialTheme.colorScheme.primary
                    else MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            // The trailing arrow is fixed at 16dp, smaller than the default-sized leading icon,
            // and also has no content description.
            Icon(
                Icons.Filled.ArrowForwardIos,
                null,
                Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
