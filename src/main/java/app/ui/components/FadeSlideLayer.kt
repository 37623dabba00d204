/*
 * Graphics-layer block that fades content in and slides it up into place as progress goes to 1.
 * Mode 0 uses ModulateAlpha, clamps alpha and travels 36dp; any other mode sets raw progress as
 * alpha and travels 8dp.
 */
package app.ui.components

import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

internal class FadeSlideLayer(
    private val progress: Float,
    private val density: Density,
    private val mode: Int,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(obj: GraphicsLayerScope) {
        when (mode) {
            0 -> {
                obj.compositingStrategy = CompositingStrategy.ModulateAlpha
                obj.alpha = progress.coerceIn(0f, 1f)
                // At progress 0.5 the content sits 18dp below its resting position.
                obj.translationY = with(density) {
                    (36f * (1f - progress)).dp.toPx()
                }
            }
            else -> {
                obj.alpha = progress
                obj.translationY = with(density) {
                    (8f * (1f - progress)).dp.toPx()
                }
            }
        }
    }
}
