/*
 * Shows a closing section that invites the user to move on: a title, a short description and a
 * clickable link with a trailing arrow. Outer padding and the gaps between those three children
 * come from the theme's current() values, while the link row uses fixed sizes. Being private, the
 * function can be called only from within this file.
 */
package app.ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer
import theme.current

@Composable
private fun NextSectionContent(onNextClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(MaterialTheme.current().padding),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.current().spacing),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = Localizer.localize("下一站？"),
            style = MaterialTheme.typography.titleLarge,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.SemiBold
        )
        Text(
            text = Localizer.localize("查看其他类型的餐厅建议，让你的社交生活不受限。"),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        // Only this row is clickable, so taps on the title or description do nothing, while a tap
        // on either the link text or the arrow calls onNextClick.
        Row(
            modifier = Modifier.clickable(onClick = onNextClick),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = Localizer.localize("浏览全部指南"),
                style = MaterialTheme.typography.labelLarge,
                color = MaterialTheme.colorScheme.primary
            )
            // With a null contentDescription the arrow is treated as decorative, leaving the text
            // beside it as the link's only label.
            Icon(
                Icons.AutoMirrored.Filled.ArrowForward,
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}
