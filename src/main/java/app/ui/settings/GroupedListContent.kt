/*
 * Adds one week's rows to a lazy list. First comes a header card, then one session card per entry
 * in group.days, keyed by its index, then an optional description item. Every parameter besides
 * group is passed unchanged to each session card.
 */
package app.ui.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal fun LazyListScope.GroupedListContent(
    group: WeekPlan,
    selectedMode: Int,
    expandedGroups: Set<String>,
    compact: Boolean,
    itemSpacing: Int,
    onItemClick: (Int) -> Unit,
    pendingState: MutableState<Boolean?>,
    itemContent: (@Composable (Int) -> Unit)?,
) {
    item {
        WeekHeaderCard(week = group)()
    }

    items(
        count = group.days.size,
    ) { idx ->
        TrainingSessionCard(
            index = idx,
            group = group,
            selectedMode = selectedMode,
            expandedGroups = expandedGroups,
            compact = compact,
            itemSpacing = itemSpacing,
            onItemClick = onItemClick,
            pendingState = pendingState,
            itemContent = itemContent,
        )
    }

    // An extra item is shown when several days share the same audio title
    val repetitions = group.days.groupBy { it.audioTitle }
    // A single title shared by two or more days is enough. For titles A, B, A, A forms a group of
    // two, so one item is added, not one per repeat.
    val hasTrack = repetitions.values.any { it.size > 1 }
    if (hasTrack) {
        item {
            TrainingDescriptionItem(this)
        }
    }
}
