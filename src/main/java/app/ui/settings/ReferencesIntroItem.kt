/*
 * Renders the heading and intro paragraph shown at the top of the references list, with both
 * strings passed through Localizer. The companion keeps one shared instance and wraps it in a
 * lambda that has a LazyItemScope receiver.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

class ReferencesIntroItem {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The column adds no padding of its own, so any spacing around the intro comes from the
        // list that hosts it.
        Column(modifier = Modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(text = Localizer.localize("医学依据与参考文献"),
            style = MaterialTheme.typography.headlineSmall,
            color = MaterialTheme.colorScheme.onSurface)
            Text(text = Localizer.localize("App 内的健康建议与评估均参考以下权威来源。你可以随时点开链接核对原始资料。"),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }

    companion object {
        /**
         * Shared instance that introItem forwards to, so INSTANCE and direct calls render the same
         * content.
         */
        val instance = ReferencesIntroItem()

        private val introItem: @Composable LazyItemScope.() -> Unit = { instance(this) }

        /** The intro as a lazy item's content, under the name the references page's singleton holder reads. */
        @JvmField val INSTANCE = ComposableBlock3<LazyItemScope>(introItem)
    }
}
