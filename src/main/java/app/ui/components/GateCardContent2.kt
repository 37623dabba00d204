/*
 * Draws a round-lit card face: a white-to-green radial gradient fills the box, and the progress
 * icon sits on top, centred. The density supplied at construction converts the gradient's dp
 * centre and radius to pixels, so the instance must be rebuilt if density changes.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

class GateCardContent2(
    private val density: Density,
    private val progress: VectorIcon,
) {

    @Composable
    operator fun invoke() {
        // A local copy of the density, read by the with blocks below.
        val density = this.density
        Box(
            modifier = Modifier
            .background(
                brush = Brush.radialGradient(
                    0f to Color.White,
                    0.38f to Color(0xFFEAF6EF),
                    1f to Color(0xFFBFE2CE),
                    center = with(density) {
                        // The gradient centre is set off the box centre, at 32.6 dp by 26.9 dp
                        // from the top-left corner, with a 96 dp radius.
                        Offset(
                            x = 32.6f.dp.toPx(),
                            y = 26.9f.dp.toPx(),
                        )
                    },
                    radius = with(density) { 96.dp.toPx() },
                ),
            ),
            contentAlignment = Alignment.Center,
        ) {
            // A 40 dp dark-green line icon with a 1.4 stroke, centred by contentAlignment.
            GateLineIcon(
                icon = progress,
                tint = Color(0xFF24392F),
                strokeWidth = 1.4f,
                modifier = Modifier
                .size(40.dp),
            )
        }
    }
}
