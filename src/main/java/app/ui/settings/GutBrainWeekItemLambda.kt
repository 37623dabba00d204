/*
 * Renders one day row of a week plan inside a lazy list. It works out whether the day is today and
 * whether it is highlighted, then picks badge colours and reads its progress before passing
 * everything to GBTDayRow. Row taps report the index within the week, and expand taps toggle one
 * shared boolean.
 */
package app.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

class GutBrainWeekItemLambda(private val startIndex: Int, private val currentDay: Int, private val expandedState: MutableState<Boolean>, private val progressProvider: (String) -> Float, private val onItemClick: (Int, GbtDay) -> Unit, private val highlights: Set<String>, private val week: WeekPlan, private val locked: Boolean) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index counts from the start of this week and must lie within week.days, while dayIndex
        // adds startIndex so it can be compared with currentDay.
        val day = week.days[index]
        val dayIndex = startIndex + index
        val isMatch = matchesTokenSet(day.audioAssetID, highlights)
        // A highlighted, unlocked day at currentDay counts as today. Example: startIndex
        // 7, index 2 gives dayIndex 9, so currentDay 9 qualifies it.
        val isToday = !locked && dayIndex == currentDay && isMatch
        val titles = week.days.map { it.audioTitle }
        // Badges get colours only when the week has more than one distinct audio title. Example:
        // titles A, B, A, C give distinct A, B, C, so a day titled C gets index 2 and the third
        // pair, and a fourth distinct title falls to else and reuses the first pair.
        val (badgeContainer, badgeContent) = if (titles.distinct().size > 1) {
            val labelIndex = titles.distinct().indexOf(day.audioTitle)
            when (labelIndex) {
                0 -> Color(0.18f, 0.72f, 0.9f, 1.0f) to Color(0.02f, 0.52f, 0.72f, 1.0f)
                1 -> Color(1.0f, 0.63f, 0.18f, 1.0f) to Color(0.82f, 0.44f, 0.04f, 1.0f)
                2 -> Color(0.96f, 0.8f, 0.12f, 1.0f) to Color(0.7f, 0.54f, 0.0f, 1.0f)
                else -> Color(0.18f, 0.72f, 0.9f, 1.0f) to Color(0.02f, 0.52f, 0.72f, 1.0f)
            }
        } else {
            // When every day shares one title, both badge parts get Unspecified.
            Color.Unspecified to Color.Unspecified
        }
        val dayProgress = progressProvider(day.id)
        // displayNumber is 1-based within the week, and every row built by this instance toggles
        // the same expandedState.
        GBTDayRow(
            day = day,
            displayNumber = index + 1,
            isToday = isToday,
            isHighlighted = isMatch,
            badgeContainer = badgeContainer,
            badgeContent = badgeContent,
            progress = dayProgress,
            expanded = { expandedState.value = !expandedState.value },
            onClick = { onItemClick(index, day) },
        )
    }
}
