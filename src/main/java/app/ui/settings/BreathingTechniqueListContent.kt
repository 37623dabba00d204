/*
 * Renders a padded, spaced lazy list that starts with one card item and then lists the catalog's
 * breathing techniques, each forwarding the clicked technique to the caller's handler.
 */
package app.ui.settings

import app.ui.knowledge.breathingTechniqueItems
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.data.ChallengeCatalog

@Composable
internal fun BreathingTechniqueListContent(innerPadding: PaddingValues, onTechniqueClick: (Any?) -> Unit) {
    // The builder is remembered per onTechniqueClick, so passing a new handler instance rebuilds
    // the list content, while recompositions with the same handler reuse it.
    val listContent: LazyListScope.() -> Unit = remember(onTechniqueClick) {
        { item { BreathingTechniqueCardItem() }; breathingTechniqueItems(ChallengeCatalog.breathingTechniques()) { technique -> onTechniqueClick(technique) } }
    }
    LazyColumn(
        contentPadding = PaddingValues(16.dp, innerPadding.calculateTopPadding() + 8.dp, 16.dp, innerPadding.calculateBottomPadding() + 110.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = listContent
    )
}
