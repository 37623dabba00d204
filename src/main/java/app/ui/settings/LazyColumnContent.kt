/*
 * Fills a lazy list in fixed order: a shared header, a card for week 0's first day if there is
 * one, one entry per other week, then a shared footer. Every week entry gets the same selection
 * set, toggle callback and expansion state.
 */
package app.ui.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState

class LazyColumnContent(
    private val selectedIds: Set<String>,
    private val onToggle: (Int) -> Unit,
    private val enabled: Boolean,
    private val currentWeek: Int,
    private val expandedState: MutableState<Boolean?>
) : (LazyListScope) -> Unit {
    /**
     * Taking the list scope as its argument lets an instance be passed directly as LazyColumn
     * content.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item(content = GutBrainTrainingSingletons.listHeader)
        // The week with id 0 contributes only its first day as a single card
        val introDay = buildWeeks().firstOrNull { it.weekId == 0 }?.days?.firstOrNull()
        if (introDay != null) {
            scope.item {
                TrainingDayCard(introDay, selectedIds, onToggle)
            }
        }
        val otherWeeks = buildWeeks().filter { it.weekId != 0 }
        scope.items(otherWeeks) { week ->
            SettingsItemsLazyContent(week, enabled, currentWeek, expandedState, onToggle, selectedIds)
        }
        scope.item(content = GutBrainTrainingSingletons.listFooter)
    }
}
