package app.ui.settings

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

// Scrolls to the last message, shifted by the extra items that come before the messages.
suspend fun ScrollToLatestMessage(reverseLayout: Boolean, listState: LazyListState, chatState: State<SupportState>) {
    // Nothing is scrolled while the chat is closed or empty.
    if (chatState.value.chatOpen && !chatState.value.messages.isEmpty()) {
        // Example: with reverseLayout, more history and 5 messages, the index is 4 + 2 = 6.
        val offset = (if (reverseLayout) 1 else 0) + (if (chatState.value.messagesHaveMore) 1 else 0)
        val index = chatState.value.messages.lastIndex + offset
        listState.scrollToItem(index)
    }
}
