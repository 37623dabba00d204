/*
 * Runs one of two updates on the customer support view model's shared state, bound to one
 * conversation id. It is used as a plain function value, so it can be passed wherever a
 * no-argument callback is expected.
 */
package app.ui.settings

import com.prirozo.app.ui.settings.CustomerSupportViewModel
import kotlinx.coroutines.flow.update

// kind 0 marks a still-loading open chat as timed out; any other kind retries the conversation
class CustomerSupportAction(
    val viewModel: CustomerSupportViewModel,
    val conversationId: String,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> viewModel._state.update { current ->
                if (current.conversationId == conversationId && current.chatOpen) {
                    current.copy(error = SupportActionType.LOAD, loading = false)
                } else {
                    current
                }
            }
            else -> {
                viewModel.retryKey.reset()
                // A retry switches state to this conversation, restarts loading and clears reply
                // text, error and send flags.
                viewModel._state.update {
                    it.copy(
                        conversationId = conversationId,
                        loading = true,
                        sending = false,
                        deliveryUnconfirmed = false,
                        draft = "",
                        error = null,
                    )
                }
            }
        }
    }
}
