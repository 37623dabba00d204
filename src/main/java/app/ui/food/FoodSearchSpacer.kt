/*
 * Lazy-list item content that inserts a fixed 24dp vertical gap. The LazyItemScope argument is
 * accepted but never used.
 */
package app.ui.food

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** FoodSearchScreen 列表中的 24dp 垂直留白项。 */
object FoodSearchSpacer : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Spacer(Modifier.height(24.dp))
    }
}
