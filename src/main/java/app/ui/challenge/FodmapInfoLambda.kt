/*
 * Shows an info row that explains the washout period. An emoji icon sits beside a column that
 * holds a short heading and a muted body. The body says FODMAP effects build up, so a 3-day strict
 * low-FODMAP diet clears the load before the next group. As an object that implements the
 * composable function type, one shared instance can be passed wherever a no-argument composable
 * content lambda is expected.
 */
package app.ui.challenge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Localizer

/**
 * 洗脱期说明
 */
object FodmapInfoLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Alignment.Top keeps the icon level with the heading when the body wraps onto several
        // lines.
        Row(
            modifier = Modifier.padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The icon size is in sp, so it scales with the user's font-size setting like the
            // texts beside it.
            Text("🪣", fontSize = 26.sp)
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = Localizer.localize("洗脱期（「空桶」）的作用"),
                    style = MaterialTheme.typography.bodySmall,
                    fontWeight = FontWeight.Medium,
                )
                // The three literals are concatenated before the lookup, so the translation key is
                // the full joined paragraph.
                Text(
                    text = Localizer.localize("FODMAP 具有肠道累积效应——多种少量叠加也会触发症状。" +
                            "3 天严格低 FODMAP 饮食将体内负荷归零，" +
                            "确保下一组挑战结果不受干扰。"),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }
}
