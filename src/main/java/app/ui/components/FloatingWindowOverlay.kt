/*
 * Adapts one animated Float to a Compose callback that either fades a graphics layer or masks
 * drawn content, chosen by kind. The caller must hand in the scope type that matches the kind,
 * GraphicsLayerScope or ContentDrawScope, or the cast throws ClassCastException. The value is read
 * each time the block runs, so the block has to run again for a new value to show.
 */
package app.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

// kind 1 masks the content with a gradient that sweeps down as the animation runs;
// every other kind fades the layer by the animated value.
internal class FloatingWindowOverlay(
    private val animatable: Animatable<Float, *>,
    private val kind: Int,
) : (Any) -> Unit {

    override fun invoke(
        obj: Any,
    ) {
        when (kind) {
            0 -> {
                val scope = obj as GraphicsLayerScope
                scope.alpha = animatable.value
            }
            1 -> {
                val scope = obj as ContentDrawScope
                // Content is drawn first so that the DstIn rectangle keeps only the already drawn
                // pixels where the gradient is opaque.
                scope.drawContent()
                val gatePad = 0.16f
                val bleed = 0.16f

                val f = animatable.value
                // With height 1000 and f 0.5, offsetY is 580, so content is fully kept above 420,
                // fades out by 580 and is hidden below. At f 0 nothing is visible; at f 1 the soft
                // edge runs from 1000 to 1160, wholly below the bottom.
                val offsetY = scope.size.height * f * (1f + bleed)
                scope.drawRect(
                    brush = Brush.verticalGradient(
                        colors = listOf(Color.White, Color.Transparent),
                        startY = offsetY - scope.size.height * gatePad,
                        endY = offsetY,
                    ),
                    blendMode = BlendMode.DstIn,
                )
            }
            else -> {
                val scope = obj as GraphicsLayerScope
                scope.alpha = animatable.value
            }
        }
    }
}
