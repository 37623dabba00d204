/*
 * Builds the body of a food photo recognition card inside a caller's Column. Content reads one
 * FoodPhotoResult, held for the life of the object, and lays it out from top to bottom. The order
 * is: dish name with risk badge, a rounded pill surface, confidence, warning, ingredient chips in
 * rows of three, suggested meal type, and a fixed AI disclaimer. Optional sections appear only
 * when their field has content, so a sparse result gives a shorter card. Every visible string goes
 * through Localizer.localize, with {0} placeholders filled from the result.
 */
package app.ui.food

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer
import app.ui.components.FodmapRiskBadge
import com.prirozo.app.data.remote.FoodPhotoResult

/**
 * AnalysisResultCard 的卡片内容（食物照片识别结果）。
 */
internal class AnalysisResultCardContent(
    private val result: FoodPhotoResult,
) {
    /**
     * Declared on ColumnScope, so it can only be called inside a Column. The inner Column adds 16
     * dp padding and 12 dp gaps between sections.
     */
    @Composable
    fun ColumnScope.Content() {
        // A blank or whitespace-only dish name falls back to the localized unrecognized-food text,
        // so the title never renders empty.
        val dishName = if (result.dishName.isBlank()) Localizer.localize("未识别食物") else result.dishName
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the title all the width left after the badge, so a long name
                // wraps instead of pushing the badge out of the row.
                Text(
                    text = dishName,
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.headlineSmall,
                )
                FodmapRiskBadge(risk = result.overallRisk, isHigh = true)
            }
            Surface(
                shape = RoundedCornerShape(999.dp),
                color = MaterialTheme.colorScheme.primaryContainer,
                content = FoodScreenComposables.lambda4 as @Composable () -> Unit,
            )
            // Zero or negative confidence hides this line. Otherwise the value is scaled by 100
            // and truncated by toInt, so 0.876 shows as 87%.
            if (result.confidence > 0f) {
                Text(
                    Localizer.localize("识别置信度：{0}%", (result.confidence * 100).toInt()),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // A null or blank warning skips this block. Otherwise a half-transparent
            // errorContainer box shows PhaseContents built from the whole result.
            if (!result.warning.isNullOrBlank()) {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = MaterialTheme.shapes.small,
                    color = MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.5f),
                ) {
                    PhaseContents.invoke(result = result)
                }
            }
            if (result.ingredients.isNotEmpty()) {
                Text(
                    Localizer.localize("识别食材（{0} 种）", result.ingredients.size),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // chunked(3) splits the ingredients into rows of at most three, so seven
                // ingredients give rows of 3, 3 and 1.
                result.ingredients.chunked(3).forEach { rowItems ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The chip color depends on the exact fodmapRisk string. "high" maps to
                        // errorContainer and "moderate" to tertiaryContainer; any other value or
                        // casing maps to primaryContainer.
                        rowItems.forEach { ing ->
                            val chipColor = when (ing.fodmapRisk) {
                                "high" -> MaterialTheme.colorScheme.errorContainer
                                "moderate" -> MaterialTheme.colorScheme.tertiaryContainer
                                else -> MaterialTheme.colorScheme.primaryContainer
                            }
                            // Each chip and each placeholder Spacer has weight(1f), so the three
                            // slots always split the row width equally.
                            Surface(
                                modifier = Modifier.weight(1f),
                                shape = RoundedCornerShape(20.dp),
                                color = chipColor,
                            ) {
                                IngredientLabel(ingredient = ing)
                            }
                        }
                        // 不足 3 个时用空白占位，保持列宽一致
                        repeat(3 - rowItems.size) { Spacer(Modifier.weight(1f)) }
                    }
                }
            }
            // A null or blank suggested meal type hides this line.
            if (!result.suggestedMealType.isNullOrBlank()) {
                Text(
                    Localizer.localize("建议餐次：{0}", result.suggestedMealType),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // The disclaimer is always drawn last, in the muted color at 78% opacity, whichever
            // optional sections appeared above it.
            Text(
                Localizer.localize("本内容由人工智能模型生成或辅助分析，仅供参考，不构成医疗诊断、治疗或用药建议。"),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 2.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.78f),
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}
