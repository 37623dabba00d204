/*
 * Lays out the body of the daily tip card: a round icon badge beside a column that holds a
 * localized heading and the tip text passed in. It only arranges content inside the card, keeps no
 * state and draws the tip string exactly as given, even when it is empty.
 */
package app.ui.today

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

@Composable
internal fun DailyTipCardContent(tip: String) {
    Row(
        modifier = Modifier.padding(14.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // A fixed 36 dp circle in the primary container colour. The emoji inside is padded by 5 dp
        // so it sits inside the circle instead of touching its edge.
        Surface(
            modifier = Modifier.size(36.dp),
            shape = CircleShape,
            color = MaterialTheme.colorScheme.primaryContainer,
            content = {
                Text(
                    text = "📝",
                    modifier = Modifier.padding(5.dp),
                    style = MaterialTheme.typography.titleMedium,
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                )
            },
        )
        // The heading and the tip are stacked 4 dp apart. Top alignment on the row keeps the badge
        // level with the heading when a long tip wraps.
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                text = Localizer.localize("今日建议"),
                style = MaterialTheme.typography.bodyMedium,
                fontWeight = FontWeight.SemiBold,
            )
            Text(
                text = tip,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
