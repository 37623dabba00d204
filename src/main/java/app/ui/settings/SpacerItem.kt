/*
 * Adds a fixed 8.dp vertical gap as a lazy-list item; the LazyItemScope receives no use in the
 * body.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SpacerItem {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Spacer(Modifier.height(8.dp))
    }
}
