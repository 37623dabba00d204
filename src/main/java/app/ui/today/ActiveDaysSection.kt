/*
 * Builds the meal-count and active-day part of the weekly digest. It reads both values from the
 * WeeklyDigestState given at construction and stacks them in one column.
 */
package app.ui.today

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

@Suppress("ktlint:standard:function-naming")
class ActiveDaysSection(
    private val state: WeeklyDigestState,
) {
    @Composable
    fun ColumnScope.Content() {
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // diff is this week's meal count minus last week's, as a Double. For example, 12 meals
            // against 9 gives 3.0, and positiveIsGood = true treats a rise as good. delta gets
            // last week's raw count, not the difference.
            DigestComparisonRow(
                label = Localizer.localize("本周餐次"),
                value = state.mealCount.toString(),
                delta = state.prevWeekMealCount.toString(),
                diff = (state.mealCount - state.prevWeekMealCount).toDouble(),
                positiveIsGood = true,
            )
            // The active-day count fills the template's {0} slot, shown out of a fixed 7 days.
            Text(
                text = Localizer.localize("活跃天数：{0}/7 天", state.activeDays),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
