/*
 * Draws a support conversation card's body: the subject on the left and the unread count on the
 * right.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.prirozo.app.data.remote.SupportConversation

/** A support conversation card's body (TodayLambdaGroupL kind 3): its subject and, when any, the unread count. */
class ConversationContent(private val conversation: SupportConversation) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(Modifier.padding(14.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(conversation.subject, modifier = Modifier.weight(1f))
            // The subject's weight takes the leftover width, which keeps the count at the right
            // edge. A count of 0 or less shows nothing.
            if (conversation.unreadCount > 0) Text("${conversation.unreadCount}", color = MaterialTheme.colorScheme.primary)
        }
    }
}
