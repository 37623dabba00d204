/*
 * Lays out one week's days in a lazy vertical list. It turns the week number into a first-day
 * number and passes that, with the other inputs, to GroupedListContent, which fills the list.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * 某一周的一天列表。
 */
@Composable
internal fun GutBrainWeekDetailList(
    innerPadding: PaddingValues,
    week: Int,
    dayCount: Int,
    selectedState: MutableState<Boolean?>,
    onDayClick: (Int) -> Unit,
    itemContent: (@Composable (Int) -> Unit)?,
    expandedItems: Set<String>,
    detailState: WeekPlan,
    enabled: Boolean
) {
    // Week 0 starts at day 0, and later weeks start at (week - 1) * 7 + 1, so week 1 gives 1 and
    // week 3 gives 15.
    val weekStartDay = when (week) {
        0 -> 0
        else -> (week - 1) * 7 + 1
    }
    // The content lambda is remembered on every input, so it is rebuilt only when one of them
    // changes; the top padding adds the caller's inset.
    LazyColumn(
        modifier = Modifier.testTag("gbt_days"),
        contentPadding = PaddingValues(start = 16.dp, top = 8.dp + innerPadding.calculateTopPadding(), end = 16.dp, bottom = 32.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = remember(detailState, weekStartDay, expandedItems, enabled, dayCount, onDayClick, selectedState, itemContent) { { GroupedListContent(group = detailState, selectedMode = weekStartDay, expandedGroups = expandedItems, compact = enabled, itemSpacing = dayCount, onItemClick = onDayClick, pendingState = selectedState, itemContent = itemContent) } }
    )
}
