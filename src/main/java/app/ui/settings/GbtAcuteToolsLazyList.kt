/*
 * Shows a lazy list whose rows come from a StateListContent built over the given state and
 * callback, with top padding taken from the scaffold insets plus 8dp.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp

@Composable
internal fun GbtAcuteToolsLazyList(innerPadding: PaddingValues, itemsState: State<*>, content: (Any?) -> Unit) {
    // Keyed on both itemsState and content, so replacing either object rebuilds the builder; 1 is
    // passed through as given.
    val listContent: LazyListScope.() -> Unit = remember(itemsState, content) { StateListContent(content, itemsState, 1) }
    LazyColumn(
        contentPadding = PaddingValues(16.dp, innerPadding.calculateTopPadding() + 8.dp, 16.dp, 32.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        content = listContent
    )
}
