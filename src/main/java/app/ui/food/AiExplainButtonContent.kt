/*
 * Renders the inside of the AI food-explanation button as a Compose column: a top row with a
 * spinner or robot glyph, a localized title and, for non-members, a pill-shaped surface filled by
 * FoodScreenComposables.lambda6, followed by a subtitle line. The three constructor values alone
 * decide what appears, and the instance keeps no state of its own, so showing different flags
 * takes a new instance.
 */
package app.ui.food

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

/** Content of the AI food explanation button. */
class AiExplainButtonContent(
    private val surfaceColor: Color,
    private val isLoading: Boolean,
    private val isMember: Boolean,
) {
    /**
     * As an operator, invoke lets an instance be called like a composable function from inside
     * another composable.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // While loading, an 18dp white spinner takes the glyph's place, so the row keeps
                // the same slot and spacing.
                if (isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(18.dp),
                        color = Color.White,
                        strokeWidth = 2.dp,
                    )
                } else {
                    Text("🤖", style = MaterialTheme.typography.bodyLarge)
                }
                Text(
                    text = Localizer.localize("AI 食物深度解读"),
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyLarge,
                )
                // Only non-members get the badge; a 999dp corner radius rounds it into a full
                // capsule at any height.
                if (!isMember) {
                    Surface(
                        shape = RoundedCornerShape(999.dp),
                        color = surfaceColor,
                        content = FoodScreenComposables.lambda6 as @Composable () -> Unit
                    )
                }
            }

            // When not loading, the subtitle depends on membership: members see the
            // personalized-analysis line and others see the upgrade prompt. While loading, a
            // progress message replaces it and isMember has no effect here.
            if (!isLoading) {
                Text(
                    text = if (isMember) Localizer.localize("基于你的肠胃阶段，给出个性化分析和替代建议") else Localizer.localize("升级会员，获取阶段适配的深度 FODMAP 解读"),
                    color = Color.White.copy(alpha = 0.8f),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall,
                )
            } else {
                Text(
                    text = Localizer.localize("AI 正在分析食材 FODMAP 风险…"),
                    color = Color.White.copy(alpha = 0.8f),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
