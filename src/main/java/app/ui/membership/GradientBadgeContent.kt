/*
 * Draws a short text as a bold white pill-shaped label over a horizontal gradient built from the
 * caller's colors.
 */
package app.ui.membership

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
internal fun GradientBadge(
    text: String,
    colors: List<Color>
) {
    // The background is applied before padding, so the gradient fills the padded area around the
    // text. The 999.dp radius exceeds any label height, which clamps the corners to fully round
    // ends.
    Text(
        text = text,
        modifier = Modifier
            .background(
                brush = Brush.horizontalGradient(colors),
                shape = RoundedCornerShape(999.dp)
            )
            .padding(horizontal = 8.dp, vertical = 3.dp),
        color = Color.White,
        style = MaterialTheme.typography.labelSmall,
        fontWeight = FontWeight.Bold
    )
}
