/*
 * Composable card body that shows how FODMAP amounts stack up over one day's meals. It draws a
 * heading and a description, then three equal-width bucket visuals for breakfast, lunch and
 * dinner. Each bucket repeats the earlier meals' segments and adds its own. A colour legend and
 * two notes follow. The caller supplies the three meal colours, which the segments and the legend
 * dots share, and the fill level of each bucket comes from a caller-owned State<Float>.
 */
package app.ui.challenge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

@Composable
internal fun FodmapBucketCardContent(breakfastColor: Color, lunchColor: Color, dinnerColor: Color, breakfastProgress: State<Float>, lunchProgress: State<Float>, dinnerProgress: State<Float>) {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.Start) {
        val fodmapAccumulate = Localizer.localize("FODMAP 累积效应（满桶效应）")
        Text(fodmapAccumulate, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleLarge)
        val description = Localizer.localize("FODMAP 在体内叠加，超过你的「桶」容量时才会触发症状。下面展示同一天三餐的累积效应：")
        Text(description, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)

        // The theme primary colour marks the safe bucket, and the two fixed colours below mark the
        // near-threshold and triggered buckets.
        val primary = MaterialTheme.colorScheme.primary
        val nearThresholdColor = Color(0xFFCC9900)
        val triggeredColor = Color(0xFFEF5350)
        // Bottom alignment lines the three buckets up at their base, and weight(1f) on each call
        // splits the row width equally.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Bottom) {
            val breakfastTitle = Localizer.localize("🌅 早餐")
            val safeStatus = Localizer.localize("安全 ✓")
            // The segment fractions add up from bucket to bucket. Breakfast holds 0.30, lunch
            // holds 0.30 + 0.32 = 0.62 and dinner holds 0.30 + 0.32 + 0.42 = 1.04, so only
            // dinner's segments sum past 1.
            animatedbucketvisual(breakfastLabel = breakfastTitle, breakfastSegments = listOf(Triple(breakfastColor, 0.30f, Localizer.localize("果聚糖"))), breakfastFill = breakfastProgress.value, modifier = Modifier.weight(1f), breakfastState = safeStatus, breakfastStateCol = primary)
            val lunchTitle = Localizer.localize("☀️ 午餐")
            val nearThresholdStatus = Localizer.localize("接近阈值")
            // Lunch and dinner reuse the breakfast-named parameters of animatedbucketvisual. Their
            // segment lists repeat the earlier meals' colours, so each FODMAP keeps the same
            // colour in every bucket.
            animatedbucketvisual(breakfastLabel = lunchTitle, breakfastSegments = listOf(Triple(breakfastColor, 0.30f, Localizer.localize("果聚糖")), Triple(lunchColor, 0.32f, Localizer.localize("乳糖"))), breakfastFill = lunchProgress.value, modifier = Modifier.weight(1f), breakfastState = nearThresholdStatus, breakfastStateCol = nearThresholdColor)
            val dinnerTitle = Localizer.localize("🌙 晚餐")
            val triggeredStatus = Localizer.localize("触发症状!")
            animatedbucketvisual(breakfastLabel = dinnerTitle, breakfastSegments = listOf(Triple(breakfastColor, 0.30f, Localizer.localize("果聚糖")), Triple(lunchColor, 0.32f, Localizer.localize("乳糖")), Triple(dinnerColor, 0.42f, Localizer.localize("果糖"))), breakfastFill = dinnerProgress.value, modifier = Modifier.weight(1f), breakfastState = triggeredStatus, breakfastStateCol = triggeredColor)
        }
        // The legend pairs each caller colour with the same localized label used for its segments
        // above.
        Row(horizontalArrangement = Arrangement.spacedBy(14.dp), verticalAlignment = Alignment.Top) {
            legendDot(color = breakfastColor, label = Localizer.localize("果聚糖"))
            legendDot(color = lunchColor, label = Localizer.localize("乳糖"))
            legendDot(color = dinnerColor, label = Localizer.localize("果糖"))
        }
        // This note explains why only the designated test food may carry FODMAPs during a
        // challenge.
        val stackingNote = Localizer.localize("单种 FODMAP 少量可能无症状，但多种叠加超过个人阈值后就会发作。挑战期间，三餐中只有指定测试食物可含 FODMAP，其余食物必须严格低 FODMAP。")
        Text(stackingNote, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        val capacityNote = Localizer.localize("每人桶容量不同，以上为示意图")
        // An alpha of 0.55 fades the capacity disclaimer below the other notes.
        Text(capacityNote, color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.55f), style = MaterialTheme.typography.bodySmall)
    }
}
