/*
 * Lays out items in a fixed-column grid and tracks how far a lazy list has been pulled down past
 * its top. PullIndicatorState listens to nested scrolling: downward drag left over at the list's
 * top grows offset at half rate up to MAX_OFFSET, upward drag first shrinks it, and a fling zeroes
 * it. pullIndicatorOffset shifts content by that offset, and PullIndicator draws a spinner scaled
 * to offset over MAX_OFFSET. The connection only has an effect once it is attached to a parent of
 * the list.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp

/** Rows of [columns] equal cells of [cellHeight]; the last row is padded with empty cells. */
@Composable
fun <T> FixedGrid(items: List<T>, columns: Int, cellHeight: Dp, cell: @Composable (T) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // For example, 7 items in 3 columns give rows of 3, 3 and 1; columns must be positive, or
        // chunked throws.
        items.chunked(columns).forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                row.forEach { Box(Modifier.weight(1f).height(cellHeight)) { cell(it) } }
                // The 1-item last row gets 2 empty weighted boxes, so its cell keeps the width of
                // the cells above.
                repeat(columns - row.size) { Box(Modifier.weight(1f)) }
            }
        }
    }
}

/** How far the list at its top has been pulled down; it springs back when the drag ends. */
class PullIndicatorState(private val listState: LazyListState) {
    var offset by mutableFloatStateOf(0f)
        private set

    val nestedScrollConnection = object : NestedScrollConnection {
        override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
            // Only user drags downward that the list could not consume, while it sits at its top,
            // are counted.
            if (source != NestedScrollSource.UserInput || available.y <= 0f || listState.canScrollBackward) return Offset.Zero
            // Half rate: a 100px drag adds 50, and the offset stops at 160 after 320px.
            offset = (offset + available.y / 2f).coerceAtMost(MAX_OFFSET)
            return Offset(0f, available.y)
        }

        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            if (offset <= 0f || available.y >= 0f) return Offset.Zero
            // With offset 30 and a drag of -50, used is -30, offset becomes 0, and the remaining
            // -20 reaches the list.
            val used = maxOf(available.y, -offset)
            offset += used
            return Offset(0f, used)
        }

        override suspend fun onPreFling(available: Velocity): Velocity {
            // A fling drops the offset to 0 with no animation, and its velocity is left for the
            // list.
            offset = 0f
            return Velocity.Zero
        }
    }

    companion object {
        const val MAX_OFFSET = 160f
    }
}

@Composable
fun rememberPullIndicatorState(listState: LazyListState): PullIndicatorState = remember(listState) { PullIndicatorState(listState) }

/** Moves the content down by the pulled distance. */
fun Modifier.pullIndicatorOffset(state: PullIndicatorState): Modifier = graphicsLayer { translationY = state.offset }

/** A spinner that fades in while the list is pulled. */
@Composable
fun PullIndicator(state: PullIndicatorState, modifier: Modifier = Modifier) {
    if (state.offset > 0f) {
        // At offset 80, progress and alpha are both 0.5.
        CircularProgressIndicator(
            progress = { state.offset / PullIndicatorState.MAX_OFFSET },
            modifier = modifier.size(24.dp).alpha(state.offset / PullIndicatorState.MAX_OFFSET)
        )
    }
}
