/*
 * Jumps without animation to the last message's index, and does nothing when there are no
 * messages.
 */
package app.ui.food

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToLastItem(
    state: AIFoodUiState,
    listState: LazyListState,
) {
    if (state.messages.isNotEmpty()) {
        val lastIndex = (state.messages.size - 1).coerceAtLeast(0)
        listState.scrollToItem(index = lastIndex)
    }
}
