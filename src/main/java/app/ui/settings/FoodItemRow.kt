/*
 * Renders a fixed promotional banner as a lazy-list item: a dark green gradient panel holding a
 * centred star badge, a bold title, a softer description and a row of pill-shaped tags. Every
 * visible string goes through the localizer. The function takes no parameters, so only translation
 * changes its content.
 */
package app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Localizer

@Composable
fun LazyItemScope.FoodItemRow() {
    // The gradient runs top to bottom from the lighter green to the darker one. Background comes
    // before padding in the chain, so the gradient also covers the 24dp and 32dp padded margins.
    Box(
        modifier = Modifier
                .fillMaxWidth()
                .background(
                        brush = Brush.verticalGradient(
                                colors = listOf(Color(0xFF2C5F48), Color(0xFF1E4535))
                        )
                )
                .padding(horizontal = 24.dp, vertical = 32.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // spacedBy puts 12dp between each pair of children but adds nothing before the first child
        // or after the last.
        Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Clipping before the background makes the 15% white tint circular, so it shows as a
            // lighter 72dp disc behind the emoji.
            Box(
                    modifier = Modifier
                        .size(72.dp)
                        .clip(CircleShape)
                        .background(Color.White.copy(alpha = 0.15f)),
                    contentAlignment = Alignment.Center
            ) {
                Text("🌟", fontSize = 36.sp)
            }

            Text(
                    text = Localizer.localize("成为示例应用创作者"),
                    style = MaterialTheme.typography.headlineSmall,
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
            )

            Text(
                    text = Localizer.localize("与我们携手，帮助更多 IBS 患者找到适合自己的饮食节奏，同时获得可持续收入"),
                    style = MaterialTheme.typography.bodyMedium,
                    color = Color.White.copy(alpha = 0.8f),
                    textAlign = TextAlign.Center
            )

            // The 4dp top padding adds to the Column's 12dp spacing, so the tags sit 16dp below
            // the description.
            Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    modifier = Modifier.padding(top = 4.dp)
            ) {
                // Each tag gets its own Surface. A 999dp corner radius is larger than half of any
                // chip's height, so both ends are fully rounded. The 18% white keeps the pills
                // translucent over the gradient.
                listOf(Localizer.localize("90 天会员"), Localizer.localize("AI 内容助手"), Localizer.localize("链接分成")).forEach { tag ->
                    Surface(
                            shape = RoundedCornerShape(999.dp),
                            color = Color.White.copy(alpha = 0.18f)
                    ) {
                        LabelText(tag).invoke(currentComposer, 0)
                    }
                }
            }
        }
    }
}
