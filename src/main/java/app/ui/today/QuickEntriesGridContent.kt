/*
 * Lays out quick-entry tiles in a single row of equal-width cells, where each Triple gives an icon
 * resource, a label and a click action. The width reported by the enclosing BoxWithConstraints
 * picks a compact style for every tile. Tiles at positions 0 and 2 are wrapped with
 * withAnchorReporter under two CoachTooltipModel keys.
 */
package app.ui.today

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.CoachTooltipModel
import app.ui.components.withAnchorReporter
import com.prirozo.app.ui.components.HomeCoachmarkViewModel

@Composable
internal fun BoxWithConstraintsScope.QuickEntriesGridContent(
    entries: List<Triple<Int, String, () -> Unit>>,
    coachmarkViewModel: HomeCoachmarkViewModel?
) {
    // A width under 400 dp, for example 360 dp, gives compact tiles with 4 dp gaps, while 400 dp
    // or more gives 8 dp gaps.
    val compactCards = maxWidth < 400.dp
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(if (compactCards) 4.dp else 8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) splits the width evenly among the tiles. fillMaxHeight, inside a row sized to
        // IntrinsicSize.Min, makes every tile as tall as the tallest content. The anchors follow
        // list position, so with fewer than three entries the second anchor is never attached.
        entries.forEachIndexed { index, entry ->
            val baseModifier = Modifier
                .weight(1f)
                .fillMaxHeight()
            // The first and third tiles serve as coachmark anchors
            val tileModifier = when (index) {
                0 -> baseModifier.withAnchorReporter(CoachTooltipModel.AI_RECIPE, coachmarkViewModel)
                2 -> baseModifier.withAnchorReporter(CoachTooltipModel.RELAXATION_HUB, coachmarkViewModel)
                else -> baseModifier
            }
            QuickTile(
                iconRes = entry.first,
                label = entry.second,
                onClick = entry.third,
                modifier = tileModifier,
                compact = compactCards
            )
        }
    }
}
