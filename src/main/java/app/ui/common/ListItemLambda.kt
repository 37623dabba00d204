package app.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.prirozo.app.data.remote.SupportConversation
import com.prirozo.app.ui.settings.CustomerSupportViewModel

/**
 * A lazy list's item content (scope, index, composer, changed flags); kind 3 is one support
 * conversation: its subject and unread count, opening the conversation on a tap.
 */
class ListItemLambda(
    private val items: List<*>,
    private val viewModel: CustomerSupportViewModel,
    private val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val c = items[index as Int] as SupportConversation
        val body: @Composable () -> Unit = {
            Surface(
                onClick = { viewModel.openConversation(c.id, c.healthDataConsent, c.closedAt != null) },
                shape = MaterialTheme.shapes.medium,
                color = MaterialTheme.colorScheme.surfaceContainerLow,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Row(Modifier.padding(14.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(c.subject, modifier = Modifier.weight(1f))
                    if (c.unreadCount > 0) Text("${c.unreadCount}", color = MaterialTheme.colorScheme.primary)
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
