package clicks

import androidx.compose.runtime.MutableState
import com.prirozo.app.data.remote.SupportConversation
import com.prirozo.app.ui.settings.CustomerSupportViewModel

/**
 * A list item's click (TodayLambdaGroupL): kind 2 selects the tag [first] in the state [second];
 * kind 4 opens the support conversation [second] in the view model [first].
 */
class ClickAction(private val first: Any?, private val second: Any?, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            2 -> (second as MutableState<String?>).value = first as String
            else -> {
                val conversation = second as SupportConversation
                (first as CustomerSupportViewModel).openConversation(conversation.id, conversation.healthDataConsent, conversation.closedAt != null)
            }
        }
    }
}
