/*
 * Lays out one dimension entry: an emoji and the dimension name in a row, followed by a rounded
 * pill showing the supplied label in the supplied color. The caller chooses the label and color,
 * so this class only handles layout and tinting.
 */
package app.ui.progress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The opt-in is needed because FlowRowScope belongs to the experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
internal class ImprovementDimRowContent(
    val color: Color,
    val dimItem: AssessmentDimension,
    val label: String
) {
    /**
     * The Row and the Surface are emitted as two separate children of the caller's flow layout.
     * When space runs out, the pill can therefore wrap below the name.
     */
    @Composable
    operator fun invoke(
        scope: FlowRowScope
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The 22dp minimum width gives the emoji column a steady width, so names line up even
            // when emojis render at different widths.
            Text(
                text = dimItem.emoji,
                fontSize = 15.sp,
                modifier = Modifier.widthIn(min = 22.dp)
            )
            Text(
                text = dimItem.name,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurface
            )
        }
        // Capping the pill at 120dp makes a long label wrap inside it, centered, instead of
        // stretching the entry; the background is the label color at 12% alpha.
        Surface(
            shape = RoundedCornerShape(99.dp),
            color = color.copy(alpha = 0.12f),
            modifier = Modifier.widthIn(max = 120.dp)
        ) {
            Text(
                text = label,
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
                style = MaterialTheme.typography.labelSmall,
                color = color,
                textAlign = TextAlign.Center
            )
        }
    }
}
