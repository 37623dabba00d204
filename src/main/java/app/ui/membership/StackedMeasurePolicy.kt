/*
 * Lays out the first two children, a headline above a description, each centered across the full
 * maximum width, in a box at least minHeight tall.
 */
package app.ui.membership

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.max

public class StackedMeasurePolicy(
    public val minHeight: Int,
) : MeasurePolicy {
  override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
    // Children may take any height, so tall text is never clipped by the parent's height limits.
    val childConstraints = constraints.copy(minHeight = 0, maxHeight = Constraints.Infinity)
    val headlinePlaceable = measurables[0].measure(childConstraints)
    val descriptionPlaceable = measurables[1].measure(childConstraints)
    val verticalPadding = 12.dp.roundToPx()
    val textGap = 56.dp.roundToPx()
    val contentHeight = textGap + (descriptionPlaceable.height + headlinePlaceable.height)
    // The 56 dp gap only raises the height the content needs; the placement below spreads whatever
    // space is left.
    val height = max(minHeight, contentHeight + verticalPadding * 2)
    // Free space is split evenly above the headline and between the two children.
    val headlineY = (height - headlinePlaceable.height - descriptionPlaceable.height - verticalPadding * 2) /
      2
    // With minHeight 300, child heights 40 and 60, and 12 px padding, the height is 300 and
    // headlineY is 88. The headline sits at 100 and the description at 228, ending 12 px above the
    // bottom.
    return layout(constraints.maxWidth, height) {
      val headlineX = (constraints.maxWidth - headlinePlaceable.width) / 2
      headlinePlaceable.placeRelative(headlineX, verticalPadding + headlineY)
      val descriptionX = (constraints.maxWidth - descriptionPlaceable.width) / 2
      descriptionPlaceable.placeRelative(
        descriptionX,
        headlinePlaceable.height + (headlineY * 2 + verticalPadding)
      )
    }
  }
}
