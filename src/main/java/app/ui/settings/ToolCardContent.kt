/*
 * Draws a tool card's content as one padded row: an emoji, a column with a title and a subtitle, a
 * pill-shaped badge and a small forward arrow. It must be called inside a ColumnScope. Both texts
 * pass Chinese source text through StringResources.localize, and the badge content comes from a
 * shared singleton lambda.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import i18n.StringResources

object ToolCardContent {
    @Composable
    fun ColumnScope.Content() {
        // spacedBy(12.dp) puts a fixed gap between each of the row's four children, and they are
        // centred vertically.
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("⚡", fontSize = 28.sp)
            // With weight(1f), the text column takes all leftover width, which pushes the badge
            // and arrow to the row's end.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(2.dp)
            ) {
                Text(StringResources.localize("急性工具包"), style = androidx.compose.material3.MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
                Text(StringResources.localize("腹痛·急便·餐前·出门·夜间·社交，6个随身工具"), color = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant, style = androidx.compose.material3.MaterialTheme.typography.bodySmall)
            }
            // A 999.dp corner radius is larger than half of any likely badge height, so the
            // surface always draws as a full pill.
            androidx.compose.material3.Surface(
                shape = RoundedCornerShape(999.dp),
                color = androidx.compose.material3.MaterialTheme.colorScheme.tertiaryContainer,
                content = GutBrainTrainingSingletons.toolBadge
            )
            // The null contentDescription marks the arrow as decorative for accessibility
            // services.
            Icon(Icons.Filled.ArrowForwardIos, contentDescription = null, modifier = Modifier.size(14.dp), tint = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}
