/*
 * Draws one row of the food challenge list: a round badge with the food's content, a text column
 * with a group chip, the localized food name and test food, and a trailing block. The editable
 * flag picks the trailing block: a tolerance label plus edit hint, or a risk-colored pill around
 * DifficultyLabel.
 */
package app.ui.challenge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Localizer.localize

/**
 * Everything shown comes from the parameters, and no tap handling is attached here, so any click
 * behavior must be added by the caller.
 */
@Composable
fun ChallengeGroupRow(
    editable: Boolean,
    tolerance: String?,
    food: app.ui.challenge.ChallengeGroup,
    index: Int,
    labelColor: Color
) {
    Row(
        modifier = Modifier.padding(14.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Surface(
            modifier = Modifier.size(44.dp),
            shape = CircleShape,
            color = MaterialTheme.colorScheme.surfaceContainerHighest
        ) {
            app.ui.challenge.FoodNameContent(food)
        }

        // weight(1f) gives this column all width left over after the 44 dp badge and the trailing
        // block, so long names take up this space instead of pushing the trailing block off the
        // row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A 999 dp corner radius is larger than half of any chip height, so the surface is
                // drawn as a pill.
                Surface(
                    shape = RoundedCornerShape(999.dp),
                    color = MaterialTheme.colorScheme.surfaceContainerHighest
                ) {
                    // The value returned by GroupLabel(index) is invoked directly with the current
                    // composer.
                    app.ui.challenge.GroupLabel(index).invoke(currentComposer, 0)
                }
            }

            Text(
                localize(food.name),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleLarge
            )
            Text(
                localize(food.testFood),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }

        if (editable) {
            // A null tolerance, or any string not listed below, shows a dash.
            val lab = when (tolerance) {
                "tolerated" -> localize("✅ 完全耐受")
                "partial_low" -> localize("⚠️ 部分（轻度）")
                "partial_washout" -> localize("🔶 部分（重度）")
                "intolerant" -> localize("❌ 完全不耐受")
                else -> "—"
            }
            // 编辑模式下显示耐受等级和"点按可修改"提示
            Column(horizontalAlignment = Alignment.End) {
                Text(
                    localize(lab),
                    style = MaterialTheme.typography.labelSmall,
                    color = labelColor
                )
                Text(
                    localize("点按可修改"),
                    fontSize = 9.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.labelSmall
                )
            }
        } else {
            // 非编辑模式下按风险等级显示标签
            val col = when (food.riskLevel) {
                "high" -> Color(0xFFEF5350)
                "moderate" -> Color(0xFFFFB74D)
                else -> Color(0xFF456655)
            }
            // Any riskLevel other than high or moderate gets the third color, and the background
            // uses the same color at 12% alpha.
            Surface(
                shape = RoundedCornerShape(999.dp),
                color = col.copy(alpha = 0.12f)
            ) {
                // col.value is the Color's packed ULong, converted to Long here before it is
                // passed to DifficultyLabel.
                app.ui.challenge.DifficultyLabel(food, col.value.toLong()).invoke(currentComposer, 0)
            }
        }
    }
}
