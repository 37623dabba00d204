/*
 * Shows a horizontally scrolling row of filter chips, one per item plus a trailing "all" chip, and
 * scrolls the row so the selected chip comes into view. The caller owns the selection: a chip is
 * highlighted when its value equals `selected`, and tapping a chip only reports its value (null
 * for "all") through onSelect.
 */
@file:JvmName("CategoryChips")

package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.ui.theme.spacing

@Composable
internal fun CategoryChips(
    items: List<String>,
    selected: String?,
    onSelect: (String?) -> Unit,
    allLabel: String,
    modifier: Modifier,
    labelFor: (String) -> String
) {
    // A null entry stands for the "all" chip
    val effectiveItems = items + listOf(null)
    // With items ["a","b"], a null selection finds the trailing entry at index 2; a value not in
    // the list gives -1, so the row falls back to index 0 and no chip shows as selected.
    val selectedIndex = effectiveItems.indexOf(selected).takeIf { it >= 0 } ?: 0
    val listState = rememberLazyListState()

    // Keyed on the index, so the scroll runs on first composition and again, cancelling any
    // unfinished scroll, each time the selection moves to a different position.
    LaunchedEffect(selectedIndex) {
        listState.animateScrollToItem(selectedIndex)
    }

    LazyRow(
        modifier = modifier,
        state = listState,
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.xs),
        contentPadding = PaddingValues(horizontal = MaterialTheme.spacing.sm)
    ) {
        // Selection is tested by equality, so duplicate items would all highlight together.
        itemsIndexed(effectiveItems) { _, category ->
            FilterChip(
                selected = category == selected,
                onClick = { onSelect(category) },
                label = { Text(if (category == null) allLabel else labelFor(category)) }
            )
        }
    }
}
