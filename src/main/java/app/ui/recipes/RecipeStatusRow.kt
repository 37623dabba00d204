/*
 * Shows a compact row that describes which phase the recipe list is filtered to, with a leaf icon
 * at the start and a reset button at the end. The text depends on phaseFilterEnabled in the shared
 * RecipeListState. When it is on, a template is filled with phaseLabel(). When it is off, a fixed
 * all-phases message is shown. The button only calls onClick, so any change to the state is up to
 * the caller.
 */
package app.ui.recipes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Eco
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

/**
 * Status row of the recipe filter: label of the shown phase and a text button
 * that runs [onClick].
 */
class RecipeStatusRow(
    private val state: RecipeListState,
    private val onClick: () -> Unit,
) {
    @Composable
    @Suppress("LongMethod")
    operator fun invoke() {
        val state = state
        val onClick = onClick

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier.padding(
                start = 14.dp, end = 6.dp, top = 2.dp, bottom = 2.dp,
            ),
        ) {
            // The icon gets a null content description, so the text beside it carries the meaning
            // for accessibility.
            Icon(
                Icons.Filled.Eco, null,
                modifier = Modifier.size(14.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
            // weight(1f) gives the text all leftover width, which keeps the reset button pinned to
            // the row's end.
            Text(
                text = if (state.phaseFilterEnabled)
                    Localizer.localize("正在显示「{0}」食谱", state.phaseLabel())
                else
                    Localizer.localize("正在显示全部阶段食谱"),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurface,
                modifier = Modifier.weight(1f),
            )
            TextButton(onClick = onClick) {
                LocalizeStr(Localizer.localize("重置"))
            }
        }
    }
}
