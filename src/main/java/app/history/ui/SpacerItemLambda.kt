/*
 * Emits a fixed 8dp-tall spacer as the content of a lazy list item.
 */
package app.history.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SpacerItemLambda {
    /**
     * Takes a LazyItemScope, so it can be passed where a lazy item content block is expected.
     */
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        Spacer(Modifier.height(8.dp))
    }
}
