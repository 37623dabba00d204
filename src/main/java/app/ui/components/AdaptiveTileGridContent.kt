/*
 * Lays out a list of items as a grid of equal-width tiles whose column count follows the available
 * width. It derives a column count from the constraints, then rebalances it so every row holds a
 * near-equal number of items. Each row renders the caller's tile content, and weighted spacers pad
 * a short last row.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun <T> BoxWithConstraintsScope.AdaptiveTileGridContent(
    tileWidth: Float,
    tileScale: Float,
    maxColumns: Int,
    items: List<T>,
    tileContent: @Composable (T, Modifier) -> Unit
) {
    val spacing = 8.dp
    // Adding one spacing to the width accounts for n tiles having only n-1 gaps; e.g. 360dp wide,
    // tileWidth 100, scale 1: (360+8)/(100+8)=3.4, giving 3 columns, then clamped to
    // 1..maxColumns.
    val columns = ((this.maxWidth + spacing) / ((tileWidth * tileScale).dp + spacing))
        .toInt()
        .coerceIn(1, maxColumns)
    // Ceiling division; 5 items at 4 columns give 2 rows and effectiveColumns ceil(5/2)=3, so rows
    // of 3 and 2 instead of 4 and 1. An empty list gives 0 rows and effectiveColumns 1, keeping
    // the chunk size positive.
    val rowCount = (items.size + columns - 1) / columns
    // Spread items evenly over the rows instead of leaving a sparse last row
    val effectiveColumns = if (rowCount == 0) 1 else (items.size + rowCount - 1) / rowCount
    Column(
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.Start
    ) {
        items.chunked(effectiveColumns).forEach { rowItems ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.spacedBy(spacing),
                verticalAlignment = Alignment.Top
            ) {
                // With the row height at IntrinsicSize.Min, weight 1 plus fillMaxHeight gives
                // tiles in a row equal widths and the height of the tallest.
                rowItems.forEach { item ->
                    tileContent(
                        item,
                        Modifier
                            .weight(1f)
                            .fillMaxHeight()
                    )
                }
                // Only the last row can be short; spacers take the missing weights so its tiles
                // match the width of full rows.
                repeat(effectiveColumns - rowItems.size) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}
