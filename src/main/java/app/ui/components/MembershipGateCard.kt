/*
 * Renders a membership upsell card in Compose with a title, a description, a staggered list of
 * benefit rows, a gradient upgrade button, an optional dismiss action and a small footnote. One
 * Box stacks its layers in draw order: a glow canvas filling the card, the main column, a header
 * column at the top start and, only when onClose is non-null, a round close button at the top end.
 * All copy, colors and callbacks arrive through the constructor, and the card is then called as a
 * composable through invoke. The only state it writes is measuredWidth, which the header layer
 * fills with its own height each time it resizes.
 */
package app.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prirozo.app.ThemeGlowLambda
import com.prirozo.app.UiLambdaDispatcher
import app.i18n.Localizer

/**
 * Holds every input the card needs, so callers build it once and then call it like a function. The
 * caller owns measuredWidth; the header writes it and other code reads it. The icons list is
 * indexed in step with info.benefits.
 */
internal class MembershipGateCard(
  private val highlighted: Boolean,
  private val topPadding: Dp,
  private val onClose: (() -> Unit)?,
  private val info: GateCopy,
  private val shadowColor: Color,
  private val onUpgrade: () -> Unit,
  private val animated: Boolean,
  private val density: Density,
  private val icons: List<VectorIcon>,
  private val measuredWidth: MutableIntState,
  private val subtitle: String?,
  private val titleColor: Color,
) {
  /**
   * Emits the whole card; each call reads the current theme colors and rebuilds the layers from
   * the constructor values.
   */
  @Composable
  operator fun invoke() {
    val colors = MaterialTheme.colorScheme

    // Children without their own align sit at the top start, which places the header column; the
    // close button sets TopEnd for itself.
    Box(contentAlignment = Alignment.TopStart) {
      // Drawn first, so it sits beneath the text. matchParentSize takes the Box's size after the
      // other children are measured, so the glow never changes the card's size.
      // remember(highlighted) builds a new draw block only when highlighted flips.
      Canvas(
        modifier = Modifier.matchParentSize(),
        onDraw = remember(highlighted) { ThemeGlowLambda(highlighted, 1) as DrawScope.() -> Unit },
      )

      Column(
        modifier = Modifier
          .fillMaxWidth()
          .padding(start = 22.dp, top = topPadding, end = 22.dp, bottom = 14.dp),
      ) {
        Text(
          text = info.title,
          color = colors.onSurface,
          fontSize = 22.sp,
          fontWeight = FontWeight(650),
          letterSpacing = (-0.3).sp,
          lineHeight = 29.sp,
        )
        Spacer(Modifier.height(8.dp))
        Text(
          text = info.description,
          color = colors.onSurfaceVariant,
          fontSize = 14.sp,
          lineHeight = 22.7.sp,
        )
        Spacer(Modifier.height(16.dp))

        // Lays out the benefit rows with a fixed 12dp gap between them.
        Column(
          verticalArrangement = Arrangement.spacedBy(12.dp),
          horizontalAlignment = Alignment.Start,
        ) {
          // Each benefit is split into a title and a description. The second argument to
          // gateEntrance grows by 60 per row (220, 280, 340 for rows 0 to 2), so the rows get
          // staggered values for the alpha used below.
          info.benefits.forEachIndexed { index, (title, desc) ->
            val alpha = gateEntrance(400, 220 + index * 60, animated)
            // Keyed on index, so each row keeps its shape across recompositions. Rows 1 and 2 get
            // their own radius lists, and every other index, including 0 and any past 2, shares
            // the else list.
            val shape = remember(index) {
              when (index) {
                1    -> CornerRadiiShape(listOf(21f to 17f, 17f to 21f, 21f to 17f, 17f to 21f))
                2    -> CornerRadiiShape(listOf(16f to 22f, 22f to 16f, 19f to 22f, 19f to 16f))
                else -> CornerRadiiShape(listOf(17f to 20f, 21f to 17f, 16f to 21f, 22f to 18f))
              }
            }
            // The layer block is remembered per alpha and density, so a new one is built each time
            // the entrance value changes.
            Row(
              modifier = Modifier
                .fillMaxWidth()
                .graphicsLayer(remember(alpha, density) { FadeSlideLayer(alpha, density, 1) }),
              horizontalArrangement = Arrangement.spacedBy(12.dp),
              verticalAlignment = Alignment.CenterVertically,
            ) {
              // A 38dp badge clipped to the row's shape. Row 1 alone gets the warm gradient; all
              // other rows get the green one.
              Box(
                modifier = Modifier
                  .size(38.dp)
                  .clip(shape)
                  .background(
                    Brush.linearGradient(
                      colors = if (index == 1)
                        listOf(Color(0xFFF5EBD8), Color(0xFFEADABA))
                      else
                        listOf(Color(0xFFE2F4E9), Color(0xFFCBEAD8)),
                    ),
                  ),
                contentAlignment = Alignment.Center,
              ) {
                // icons[index] has no bounds check, so icons must have at least as many entries as
                // info.benefits.
                GateLineIcon(
                  icon = icons[index],
                  tint = if (index == 1) Color(0xFF7E6334) else Color(0xFF395A4A),
                  modifier = Modifier.size(20.dp),
                )
              }
              // weight(1f) gives the text the width left after the badge and the 12dp gap, so long
              // copy wraps instead of pushing the row wider.
              Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top) {
                Text(
                  text = title,
                  color = colors.onSurface,
                  fontSize = 14.5.sp,
                  fontWeight = FontWeight.SemiBold,
                  lineHeight = 18.5.sp,
                )
                Text(
                  text = desc,
                  color = colors.onSurfaceVariant,
                  fontSize = 12.5.sp,
                  lineHeight = 17.sp,
                )
              }
            }
          }
        }

        Spacer(Modifier.height(20.dp))

        // Modifier order matters here: the shadow comes before the clip so it is not cut off, the
        // clip comes before the background so the gradient follows UpgradeButtonShape, and
        // clickable comes before padding so the padded area also takes taps.
        Box(
          modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 54.dp)
            .shadow(
              elevation = 8.dp,
              shape = UpgradeButtonShape,
              ambientColor = shadowColor.copy(alpha = 0.26f),
              spotColor = shadowColor.copy(alpha = 0.26f),
            )
            .clip(UpgradeButtonShape)
            .background(
              Brush.verticalGradient(
                listOf(Color(0xFF4A6C5A), Color(0xFF395A4A)),
              ),
            )
            .clickable(onClick = onUpgrade)
            .padding(horizontal = 12.dp, vertical = 14.dp)
            .testTag("d2_upgrade"),
          contentAlignment = Alignment.Center,
        ) {
          // The primary label is centered and may wrap; heightIn lets the button grow past 54dp
          // when it does.
          Text(
            text = info.primary,
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.2.sp,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp,
          )
        }

        // With no onClose, the secondary action is left out entirely, not just disabled.
        if (onClose != null) {
          Spacer(Modifier.height(4.dp))
          // The full-width Box with a 44dp minimum height is the tap target, not just the text.
          Box(modifier = Modifier.fillMaxWidth().heightIn(min = 44.dp).clickable(onClick = onClose), contentAlignment = Alignment.Center) {
            Text(
              text = info.secondary,
              color = colors.onSurfaceVariant,
              fontSize = 15.sp,
              fontWeight = FontWeight.Medium,
              lineHeight = 20.sp,
            )
          }
        }
        // This spacer is always added, whether or not the dismiss row is shown.
        Spacer(Modifier.height(4.dp))

        // The lock icon and the note are centered together as one group.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
          GateLineIcon(icon = VectorIcon.Lock, tint = colors.onSurfaceVariant.copy(alpha = 0.65f), modifier = Modifier.size(12.dp))
          Spacer(Modifier.width(5.dp))
          // weight(1f, fill = false) caps the note at the remaining width so it can wrap, without
          // stretching it, which keeps the group centered.
          Text(
            text = Localizer.localize("进入会员中心查看方案，此处不会扣费"),
            modifier = Modifier.weight(1f, fill = false),
            color = colors.onSurfaceVariant.copy(alpha = 0.65f),
            fontSize = 11.5.sp,
            lineHeight = 16.sp,
            textAlign = TextAlign.Center,
          )
        }
      }

      // Drawn after the main column, so this header overlays its top padding area. The 58dp end
      // inset clears the close button when there is one: 16dp padding + 34dp size + 8dp gap.
      // Because onSizeChanged comes after padding, measuredWidth (the card's headerHeight) gets the
      // header's inner height in pixels (HeightCaptureLambda), which moves the body text below it.
      Column(
        modifier = Modifier
          .padding(start = 116.dp, top = 16.dp, end = if (onClose != null) 58.dp else 16.dp)
          .onSizeChanged(HeightCaptureLambda(measuredWidth, 0) as (IntSize) -> Unit),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        // A 7dp dot drawn by a block remembered with no keys, so it is built once, followed by a
        // fixed localized label in titleColor.
        Row(horizontalArrangement = Arrangement.spacedBy(7.dp), verticalAlignment = Alignment.CenterVertically) {
          Canvas(modifier = Modifier.size(7.dp), onDraw = remember { UiLambdaDispatcher(8) as DrawScope.() -> Unit })
          Text(text = Localizer.localize("肠自在会员"), color = titleColor, fontSize = 11.5.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 0.8.sp, lineHeight = 15.sp)
        }
        Spacer(Modifier.height(5.dp))
        // Falls back to info.tag only when subtitle is null; an empty subtitle is shown as it is.
        Text(text = subtitle ?: info.tag, color = colors.onSurfaceVariant, fontSize = 12.sp, lineHeight = 16.2.sp)
      }

      // Shown only when a close callback exists, matching the 58dp end inset in the header.
      if (onClose != null) {
        Box(
          modifier = Modifier
            .align(Alignment.TopEnd)
            .padding(16.dp)
            .size(34.dp)
            .clip(CircleShape)
            .background(if (highlighted) colors.surfaceContainerHigh else Color.White)
            .border(1.dp, if (highlighted) colors.outlineVariant else Color(0xFFE1E4E1), CircleShape)
            .clickable(onClick = onClose)
            .semantics(properties = remember { UiLambdaDispatcher(9) as SemanticsPropertyReceiver.() -> Unit })
            .testTag("d2_close"),
          contentAlignment = Alignment.Center,
        ) {
          // The 16dp icon sits centered in the 34dp circle.
          GateLineIcon(VectorIcon.Close, colors.onSurfaceVariant, Modifier.size(16.dp))
        }
      }
    }
  }
}
