/*
 * Holds a lazy-list item body that adds 24.dp of blank vertical space, for use as the content of
 * an item call.
 */
package app.ui.food

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private object ItemSpacer {
    val Content: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(Modifier.height(24.dp))
        }
}
