/*
 * Adds a blank vertical gap to a lazy list, sized by the theme's extraLarge spacing; it takes no
 * other input, so one shared object serves every use.
 */
package app.ui.recipes

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.ThemeSpacing

object RecipesSpacerItem {
    @Composable
operator fun invoke(
        lazyItemScope: LazyItemScope
    ) {
            Spacer(Modifier.height(ThemeSpacing.current(MaterialTheme).extraLarge))
        }
}
