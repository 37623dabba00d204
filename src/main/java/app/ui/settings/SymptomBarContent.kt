/*
 * Draws a rounded progress bar inside the caller's BoxWithConstraints: a full-size track in the
 * theme's highest surface-container color, with a fill of the given color laid over it. The fill's
 * width is a share of the available width, taken from a value on a 0..10 scale.
 */
package app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class SymptomBarContent(private val fraction: Double, private val color: Color) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // Scale the value down by 10 and clamp it to a 0..1 fill fraction.
        val frac = (fraction / 10.0).coerceIn(0.0, 1.0).toFloat()
                            // The track is composed first, so the fill composed after it draws on
                            // top; the 999.dp radius makes both ends fully round.
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                .background(MaterialTheme.colorScheme.surfaceContainerHighest, RoundedCornerShape(999.dp))
            )
            // With maxWidth 200.dp and fraction 6.5, frac is 0.65 and the fill is 130.dp wide;
            // fraction 12 fills the whole width and -3 gives zero width.
            Box(
                modifier = Modifier
                    .width(scope.maxWidth * frac)
                .fillMaxHeight()
                .background(color, RoundedCornerShape(999.dp))
        )
    }
}
