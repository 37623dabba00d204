/*
 * Shows one hint row for a food: the leading icon depends on warning and the message depends on
 * level. The two are chosen independently, so warning can be true with a mild level, which shows
 * ⚠️ beside the mild-sensitivity text.
 */
package app.ui.food

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import diet.fodmap.ToleranceLevel
import app.i18n.Localizer

/**
 * 食物详情中的耐受提示行：[warning] 为真时显示 ⚠️，否则显示 💡；
 * 文案按耐受分级（不耐受 / 敏感 / 轻度敏感）给出。
 */
class FoodRiskHint(
    val level: ToleranceLevel,
    val warning: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(if (warning) "⚠️" else "💡", style = MaterialTheme.typography.bodyMedium)
            // Only INTOLERANT and PARTIAL_WASHOUT get their own messages. Every other
            // ToleranceLevel value falls through to the mild-sensitivity text.
            val text = when (level) {
                ToleranceLevel.INTOLERANT -> Localizer.localize("你在挑战测试中对这类成分判定为「不耐受」，建议避开，或用低 FODMAP 食物 1:1 替代。")
                ToleranceLevel.PARTIAL_WASHOUT -> Localizer.localize("你对这类成分较敏感：少量可以，大量会有明显症状，注意控制份量。")
                else -> Localizer.localize("你对这类成分轻度敏感，控制单次份量即可。")
            }
            Text(text, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurface)
        }
    }
}
