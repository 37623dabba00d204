/*
 * Adds a fixed 8 dp vertical gap between lazy list items; the LazyItemScope receiver limits its
 * use to item content.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.GutBrainSpacerComposable() {
    Spacer(modifier = Modifier.height(8.dp))
}
