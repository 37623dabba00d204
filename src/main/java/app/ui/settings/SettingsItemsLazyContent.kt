/*
 * Renders one week card in a lazy list and decides whether it is locked before building its click
 * action.
 */
package app.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun LazyItemScope.SettingsItemsLazyContent(
    item: WeekPlan,
    scopeMember: Boolean,
    minMember: Int,
    needsTraining: MutableState<Boolean?>,
    onClick: (Int) -> Unit,
    freeVoices: Set<String>,
) {
    // A week is locked only when all three hold: the user is not a member, the week's first day is
    // at or past minMember, and some day's audioAssetID matches freeVoices. For example, week 3
    // starts on day 15, so it qualifies on the day test when minMember is 15 or less.
    val w = item.weekId
    // First day of the week: (week - 1) * 7 + 1
    val locked = !scopeMember && (w - 1) * 7 + 1 >= minMember &&
        item.days.any { day -> matchesTokenSet(day.audioAssetID, freeVoices) }
    GBTWeekCard(
        plan = item,
        locked = locked,
        onClick = ConditionalActionLambda(locked, onClick, item, needsTraining) as () -> Unit
    )
}
