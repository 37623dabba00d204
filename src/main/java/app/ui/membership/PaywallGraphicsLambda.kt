/*
 * Drives the layers of a membership success animation, with one callable per layer picked by kind,
 * all reading the shared clock state.time. Each call either sets graphics-layer properties or
 * draws over content from the current time. Kinds 0, 1, 2, 4, 5 and 6 need a GraphicsLayerScope,
 * while kind 3 and every other value need a ContentDrawScope; a mismatched scope throws
 * ClassCastException.
 */
package app.ui.membership

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import kotlin.math.PI
import kotlin.math.sin
import animation.AnimationSpecs

public class PaywallGraphicsLambda(
  public val state: MembershipSuccessMotion,
  public val kind: Int,
) : (Any?) -> Any {
  override fun invoke(scope: Any?): Any {
    when (kind) {
      // Before 1.5 s alpha swells on a sine arc over 0.15–1.45 s. At time 0.8 the progress is 0.5,
      // so the full 0.55 is added to the 0.24 base, plus the easeOut term, capped at 1.0. After
      // 1.5 s it fades from 0.54.
      0 -> (scope as GraphicsLayerScope).alpha = (
        if (state.time < 1.5) {
          (0.24 + ((state.time - 0.15) / 1.3).coerceIn(0.0, 1.0).let { progress ->
            sin(progress * PI)
          } * 0.55 + state.easeOut(0.0, 0.6) * 0.3).coerceAtMost(1.0)
        } else {
          (1 - state.easeOut(1.5, 2.0)) * 0.54
        }
      ).toFloat()
      1 -> (scope as GraphicsLayerScope).alpha = (
        if (state.time < 1.5) {
          state.easeOut(0.15, 0.85) * 0.6
        } else {
          (1 - state.easeOut(1.5, 1.92)) * 0.6
        }
      ).toFloat()
      // The scale grows from 2/3 to full size as easeOut rises from 0 to 1, and alpha climbs from
      // 0.38.
      2 -> (scope as GraphicsLayerScope).apply {
        val scale = 2.0 / 3.0 + state.easeOut(1.54, 2.16) * (1.0 / 3.0)
        scaleX = scale.toFloat()
        scaleY = scale.toFloat()
        alpha = (0.38 + state.easeOut(1.54, 1.97) * 0.62).toFloat()
      }
      // Draws a 1 dp ring 5 dp outside the content's inscribed circle, reaching at most 0.55
      // alpha.
      3 -> {
        with(scope as ContentDrawScope) {
          drawContent()
          drawCircle(
            PaywallStyle.quinaryColor.copy(alpha = (state.easeOut(2.16, 2.5) * 0.55).toFloat()),
            radius = size.minDimension / 2 + 5.dp.toPx(),
            style = Stroke(width = 1.dp.toPx())
          )
        }
      }
      // A brief pop: as progress runs 0 to 1, the scale goes from 0.45 to 0.69, and alpha peaks at
      // 0.7 halfway.
      4 -> (scope as GraphicsLayerScope).apply {
        val scale = (0.75 + AnimationSpecs.progress(state.time, 2.3, 2.6) * 0.4) * 0.6f
        scaleX = scale.toFloat()
        scaleY = scale.toFloat()
        alpha = (sin(AnimationSpecs.progress(state.time, 2.3, 2.6) * PI) * 0.7).toFloat()
      }
      5 -> (scope as GraphicsLayerScope).apply {
        scaleX = 0.6f
        scaleY = 0.6f
        alpha = state.easeOut(2.12, 2.3).toFloat()
      }
      // Before 1.5 s the layer settles from 0.86 scale and -8 degrees to full and upright. After
      // that a smoothstep shrinks it to 0.25, so the final scale is 0.25×0.6=0.15. Offscreen
      // compositing applies alpha to the layer as a whole.
      6 -> (scope as GraphicsLayerScope).apply {
        val scale = if (state.time < 1.5) {
          0.86 + state.easeOut(0.0, 0.5) * 0.14
        } else {
          val progress = AnimationSpecs.progress(state.time, 1.5, 2.3)
          1 - (progress * progress) * (3 - 2 * progress) * 0.75
        }
        scaleX = scale.toFloat() * 0.6f
        scaleY = scaleX
        rotationZ = (if (state.time < 1.5) (1 - state.easeOut(0.0, 0.5)) * -8 else 0.0).toFloat()
        alpha = (state.easeOut(0.0, 0.5) * 0.75 + 0.25).toFloat()
        compositingStrategy = CompositingStrategy.Offscreen
      }
      else -> {
        with(scope as ContentDrawScope) {
          drawContent()
          // A diagonal sheen sweeps from 150 dp left of center to 150 dp right. Its alpha peaks at
          // 0.765 mid-sweep and is zero from 1.5 s on. SrcAtop limits it to pixels the content
          // already drew.
          val offsetXPx = (-150 + AnimationSpecs.progress(state.time, 0.35, 1.25) * 300)
            .dp
            .toPx()
          val glowWidthPx = 48.dp.toPx()
          val alpha = (if (state.time < 1.5) {
            sin(AnimationSpecs.progress(state.time, 0.35, 1.25) * PI) * 0.85
          } else {
            0.0
          }) * 0.9
          drawRect(
            brush = Brush.linearGradient(
              colors =
                listOf(
                  Color.Transparent,
                  Color.White.copy(alpha = alpha.toFloat()),
                  Color.Transparent
                ),
              start = Offset(size.width / 2 + offsetXPx, 0f),
              end = Offset(size.width / 2 + offsetXPx + glowWidthPx, size.height * 0.3f)
            ),
            blendMode = BlendMode.SrcAtop
          )
        }
      }
    }
    return Unit
  }
}
