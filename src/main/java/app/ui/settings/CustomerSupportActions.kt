/*
 * Runs one customer-support view-model action, chosen by the integer `$type` fixed at
 * construction, each time it is invoked. Types 0 to 2 call view-model methods, type 3 resets
 * `retryKey` and replaces `_state` with a fresh SupportState, and the rest clear `loading` and
 * record an error kind.
 */
package app.ui.settings

import com.prirozo.app.ui.settings.CustomerSupportViewModel
import kotlinx.coroutines.flow.update

class CustomerSupportActions(
    val `this$0`: CustomerSupportViewModel,
    val `$type`: Int,
) : () -> Unit {
    override fun invoke() {
        when (`$type`) {
            0 -> `this$0`.openConversation(null)
            1 -> `this$0`.loadConversations(true)
            2 -> `this$0`.loadMessages(true)
            3 -> {
                `this$0`.retryKey.reset()
                `this$0`.`_state`.value = SupportState()
            }
            // update applies the copy to whatever state is current, so other fields survive, and
            // any `$type` above 6 falls to else and records SENT_REFRESH.
            4 -> `this$0`.`_state`.update {
                it.copy(loading = false, error = SupportActionType.DELETE)
            }
            5 -> `this$0`.`_state`.update {
                it.copy(loading = false, error = SupportActionType.LOAD)
            }
            6 -> `this$0`.`_state`.update {
                it.copy(loading = false, error = SupportActionType.LOAD)
            }
            else -> `this$0`.`_state`.update {
                it.copy(loading = false, error = SupportActionType.SENT_REFRESH)
            }
        }
    }
}
