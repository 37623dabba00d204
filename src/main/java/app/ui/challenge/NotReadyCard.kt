/*
 * Shows a card saying the elimination phase is not over yet, with a heading row, a week label
 * above a progress bar, and explanatory text. The caller passes the current week, a progress
 * fraction wrapped in State, and a callback. The bar reads the progress value at draw time, so the
 * fraction can change without rebuilding the card's text. From week 5 on, an extra hint and a
 * full-width button appear, and tapping the button calls onLoadPlan; before that the card offers
 * no action.
 */
package app.ui.challenge

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.HourglassEmpty
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

@Composable
fun NotReadyCard(week: Int, progress: State<Float>, onLoadPlan: () -> Unit) {
    Card {
        // The outer column puts 12dp between every child, so the sections stay evenly spaced
        // without padding on each item.
        Column(modifier = Modifier.padding(20.dp).fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Icon(Icons.Filled.HourglassEmpty, null, tint = MaterialTheme.colorScheme.primary, modifier = Modifier.size(20.dp))
                Text(Localizer.localize("先别急，排除期还没结束"), fontWeight = FontWeight.SemiBold, color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.titleMedium)
            }
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // SpaceBetween pins the label to the left edge and the week value to the right
                // edge across the full width.
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(
                        Localizer.localize("计划时间"),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall,
                    )
                    // week is passed as the argument for the {0} placeholder in the localized
                    // template.
                    Text(
                        Localizer.localize("开始后第 {0} 周", week),
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
                Box(modifier = Modifier.fillMaxWidth().height(8.dp)) {
                    // Progress bar: a full track with the filled share on top
                    Canvas(modifier = Modifier.fillMaxSize()) {
                        // Using half the height as the corner radius gives both bars fully rounded
                        // ends; the 8dp-high box gives a 4dp radius.
                        val radius = CornerRadius(size.height / 2)
                        drawRoundRect(color = Color.LightGray, cornerRadius = radius)
                        // The fill width is the track width times the progress clamped to 0..1, so
                        // out-of-range values cannot overdraw or go negative. On a 200px track,
                        // 0.25 gives 50px, 1.4 gives 200px and -0.1 gives 0px.
                        drawRoundRect(
                            color = Color.Gray,
                            size = Size(size.width * progress.value.coerceIn(0f, 1f), size.height),
                            cornerRadius = radius,
                        )
                    }
                }
            }
            Text(
                Localizer.localize("完成排除期后，我们再帮你逐步测试食物。当前第 {0} 周，排除期计划为前 4 周。", week),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Text(
                Localizer.localize("排除期症状稳定是挑战成功的关键——太早挑战会让结果不准确。"),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            // Weeks up to 4 show only the explanatory text; the hint and the button appear once
            // week reaches 5.
            if (week >= 5) {
                Text(
                    Localizer.localize("症状稳定后再开始挑战；若持续不适，可咨询医生或营养师。"),
                    style = MaterialTheme.typography.bodySmall,
                )
                Button(onClick = onLoadPlan, modifier = Modifier.fillMaxWidth()) {
                    Text(Localizer.localize("进入第 5 周后开启"))
                }
            }
        }
    }
}
