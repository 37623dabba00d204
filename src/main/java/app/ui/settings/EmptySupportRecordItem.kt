/*
 * Shows a centered, muted message that there are no support conversations yet, and wraps that
 * composable in an object whose invoke matches the lazy-list item content signature, so it can be
 * handed over where item content taking a LazyItemScope, composer and change flags is expected.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

@Composable
internal fun EmptySupportRecordItem() {
    // The 48dp vertical padding gives the empty state real height in the list instead of a single
    // text line.
    Box(
        modifier = Modifier.fillMaxWidth().padding(vertical = 48.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(Localizer.localize("暂无客服咨询记录"), color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/** The empty conversation list's message as a list item's content (SupportComposableSingletons.lambda10). */
object EmptySupportRecordItem : (androidx.compose.foundation.lazy.LazyItemScope, androidx.compose.runtime.Composer, Int) -> Unit {
    private val content: @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit = { EmptySupportRecordItem() }
    /**
     * Forwards the scope, composer and change flags to the stored lambda, cast to ComposableLambda
     * so it can be invoked with an explicit composer.
     */
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        (content as Any as androidx.compose.runtime.internal.ComposableLambda).invoke(scope, composer, changed)
    }
}
