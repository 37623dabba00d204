/*
 * Turns downward drags at the list top into a damped pull offset, and fires a buzz and a new quote
 * at two thresholds. It gives the offset back on upward scroll and springs it to zero on fling,
 * keeping all state in the CheerFeedback it is given.
 */
package app.ui.components

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlin.math.min

class CheerScrollConnection(private val state: CheerFeedback) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val s = state
        // 向上滚动时，先把 offset 往回拉到 0
        if (available.y < 0f && s.pullOffset.floatValue > 0f) {
            // Consumes only as much upward scroll as the offset holds. With offset 30 and a scroll
            // of -50, 30 is consumed and the list gets the other 20.
            val consumed = min(-available.y, s.pullOffset.floatValue)
            s.pullOffset.floatValue -= consumed
            // Dropping under 40 re-arms both triggers, so the next pull can fire them again.
            if (s.pullOffset.floatValue < 40f) { s.textArmed = true; s.vibrateArmed = true }
            return Offset(0f, -consumed)
        }
        // 下拉展开
        if (available.y > 0f && source == NestedScrollSource.Drag) {
            val atTop = s.listState.firstVisibleItemIndex == 0 &&
                s.listState.firstVisibleItemScrollOffset == 0
            if (atTop || s.pullOffset.floatValue > 0f) {
                // Only 55% of the drag moves the offset, capped at 320, so a 100px drag adds 55.
                s.pullOffset.floatValue = (s.pullOffset.floatValue + available.y * 0.55f).coerceAtMost(320f)
                if (s.pullOffset.floatValue >= 115f && s.vibrateArmed) {
                    s.vibrate()
                    s.vibrateArmed = false
                }
                if (s.pullOffset.floatValue >= 200f && s.textArmed) {
                    s.tipText.value = QuoteRotator.INSTANCE.nextQuote()
                    s.vibrate()
                    s.textArmed = false
                }
                // Returning the whole offset keeps the list itself from scrolling while the pull
                // is active.
                return available
            }
        }
        return Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val s = state
        if (s.pullOffset.floatValue > 0f) {
            s.textArmed = true; s.vibrateArmed = true
            animate(s.pullOffset.floatValue, 0f, animationSpec = spring(stiffness = 400f)) { v, _ ->
                s.pullOffset.floatValue = v
            }
        }
        return Velocity.Zero
    }
}
