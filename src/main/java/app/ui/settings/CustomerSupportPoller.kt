package app.ui.settings

import androidx.compose.runtime.State
import com.prirozo.app.ui.settings.CustomerSupportViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Refreshes the open chat, or the conversation list while no chat is open
suspend fun CoroutineScope.pollCustomerSupport(
        viewModel: CustomerSupportViewModel,
        state: State<SupportState>
) {
    // The loop ends only on cancellation; state is reread on every pass, so opening or closing the
    // chat takes effect at the next tick.
    while (isActive) {
        // The delay comes first, so the first refresh happens 5 seconds after start, not
        // immediately.
        delay(5_000) // Poll every 5 seconds

        // An open chat with no conversationId matches neither branch and refreshes nothing.
        if (state.value.chatOpen && state.value.conversationId != null) {
            viewModel.loadMessages(silent = true)
        } else if (!state.value.chatOpen) {
            viewModel.loadConversations(silent = true)
        }
    }
}
