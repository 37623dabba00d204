/*
 * Builds a lazy-list item that wraps the Kol dashboard card in a full-width Surface with the
 * theme's medium shape and low surface-container color. invoke passes the item scope, composer and
 * flags to that body.
 */
package app.ui.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda

class KolDashboardItemLambda(val viewModel: KolContentState.Dashboard) : (LazyItemScope, Composer, Int) -> Unit {

    private val content: @Composable LazyItemScope.() -> Unit = {
        androidx.compose.material3.Surface(
            modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
            shape = androidx.compose.material3.MaterialTheme.shapes.medium,
            color = androidx.compose.material3.MaterialTheme.colorScheme.surfaceContainerLow,
            content = rememberComposableLambda(-2032198014, true, KolDashboardCardContent(viewModel)) as Any as @Composable () -> Unit
        )
    }

    // Runs the composable body with the caller's composer and change flags.
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (content as Any as androidx.compose.runtime.internal.ComposableLambda).invoke(scope, composer, changed)
    }
}
