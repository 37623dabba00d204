/*
 * Supplies two support-list item contents as untyped three-argument functions taking scope,
 * composer and changed flags. Each builds a composable lambda and runs it with the given Composer,
 * ignoring scope and changed. The status row shows the current SupportState error, if any. The
 * load-more button sends action 1 or 2 to CustomerSupportActions and is disabled while loading.
 */
package app.ui.settings

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.i18n.localize
import com.prirozo.app.ui.settings.CustomerSupportViewModel
import screens.supportErrorText

/** The support list's status row (item content: scope, composer, changed flags): the failed action's message. */
class SupportStatusItem(private val state: State<SupportState>) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = {
            state.value.error?.let { Text(supportErrorText(it), color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
        }
        // The cast relies on a composable lambda being callable with the Composer and a
        // changed-flags Int; a composer argument that is not a Composer throws ClassCastException
        // here.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}

/** The support list's load-more button: kind 0 more conversations, kind 1 earlier messages. */
class LoadMoreItem(
    private val viewModel: CustomerSupportViewModel,
    private val state: State<SupportState>,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = {
            OutlinedButton(
                onClick = CustomerSupportActions(viewModel, if (kind == 0) 1 else 2), // the first commit's more conversations (1) / earlier messages (2)
                enabled = !state.value.loading,
            ) { Text(if (kind == 0) localize("加载更多") else localize("加载更早消息")) }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
