/*
 * Suspends while the list animates its scroll to the given item index.
 */
package app.ui.components

import androidx.compose.foundation.lazy.LazyListState

suspend fun ScrollToItemSuspend(state: LazyListState, index: Int) {
    state.animateScrollToItem(index)
}
