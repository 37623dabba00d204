/*
 * Reads the search state's results list inside a lazy item and renders its size as a small, muted,
 * localized caption.
 */
package app.ui.food

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

/**
 * List header showing how many foods the current search returned.
 */
@Composable
internal fun LazyItemScope.FoodCountHeader(state: State<FoodSearchUiState>) {
    // Reading state.value here makes the header recompose when the state changes, and the result
    // count fills the {0} slot, so 12 results put 12 there.
    Text(
        text = Localizer.localize("共 {0} 种食物", state.value.results.size),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
        style = MaterialTheme.typography.bodySmall,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}
