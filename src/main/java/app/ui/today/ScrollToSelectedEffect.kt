/*
 * Scrolls the list to the top when no tooltip model is set, and to item 24 when it is the enum's
 * first declared constant. Any other value leaves the scroll position unchanged.
 */
package app.ui.today

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import app.ui.components.CoachTooltipModel

suspend fun ScrollToSelectedEffect(mealTypeState: State<CoachTooltipModel?>, listState: LazyListState) {
    // Scroll failures are ignored.
    when (mealTypeState.value) {
        null -> runCatching { listState.animateScrollToItem(0) }
        CoachTooltipModel.values()[0] -> runCatching { listState.animateScrollToItem(24) }
        else -> Unit
    }
}
