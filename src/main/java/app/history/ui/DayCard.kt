/*
 * Renders one day's history entries as a card: a header with the date label and a colored badge
 * per non-empty category, a divider, then one section per non-empty category with a swipeable row
 * per entry. The DayLog supplies all the data. The six other constructor values are per-entry
 * callbacks, each invoked with the entity of the row it belongs to. The card keeps no state of its
 * own, so it only shows new entries when it is built and invoked again with a new DayLog.
 */
package app.history.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer
import com.prirozo.app.data.local.entity.BowelLogEntity
import com.prirozo.app.data.local.entity.MealLogEntity
import com.prirozo.app.data.local.entity.DormeToEntity
import com.prirozo.app.ui.history.BowelRow
import com.prirozo.app.ui.history.MealRow
import com.prirozo.app.ui.history.SectionLabel
import com.prirozo.app.ui.history.SymptomRow
import com.prirozo.app.ui.history.SwipeDismissRow
import com.prirozo.app.ui.history.TypeBadge

/**
 * The callbacks come in pairs per category: the on*Click one runs when that category's row is
 * tapped, and the *ItemContent one is handed to SwipeDismissRow alongside the row.
 */
class DayCard(
    private val log: DayLog,
    private val onMealClick: (MealLogEntity) -> Unit,
    val mealItemContent: (MealLogEntity) -> Unit,
    private val onSymptomClick: (DormeToEntity) -> Unit,
    private val symptomItemContent: (DormeToEntity) -> Unit,
    private val onBowelClick: (BowelLogEntity) -> Unit,
    private val bowelItemContent: (BowelLogEntity) -> Unit
) {
    /**
     * Lays out the card as a 16dp-padded column with 10dp between children; within each category,
     * entries appear in list order.
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The date text takes weight 1, so it fills the width left over and pushes the
                // badges to the end of the header.
                Text(
                    log.dateLabel,
                    Modifier.weight(1.0f),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // A badge appears only for a category with at least one entry, always in meal,
                    // symptom, bowel order; a day with meals and bowel entries but no symptoms
                    // shows two badges.
                    if (log.meals.isNotEmpty()) TypeBadge(
                        Color(4282738261L),
                        Localizer.localize("\u9910")
                    )
                    if (log.symptoms.isNotEmpty()) TypeBadge(
                        Color(4289389803L),
                        Localizer.localize("\u75c7")
                    )
                    if (log.bowels.isNotEmpty()) TypeBadge(
                        Color(4291226582L),
                        Localizer.localize("\u4fbf")
                    )
                }
            }
            HorizontalDivider()
            // A whole section, label included, is left out when its list is empty, so a day with
            // no entries shows only the header and the divider.
            if (log.meals.isNotEmpty()) {
                SectionLabel(
                    "\ud83c\udf7d",
                    Localizer.localize("\u9910\u98df\u8bb0\u5f55\uff08\u70b9\u51fb\u7f16\u8f91\uff09")
                )
                for (element in log.meals) {
                    // The first lambda calls mealItemContent with this entry, and the second draws
                    // a MealRow whose click forwards the same entry to onMealClick; each iteration
                    // captures its own element, so every row stays bound to its own entity.
                    SwipeDismissRow(
                        { mealItemContent.invoke(element) },
                        { MealRow(element) { onMealClick.invoke(element) } }
                    )
                }
            }
            // Follows the same pattern as meals, using the symptom list and its two callbacks.
            if (log.symptoms.isNotEmpty()) {
                SectionLabel(
                    "\ud83d\udcca",
                    Localizer.localize("\u75c7\u72b6\u8bb0\u5f55\uff08\u70b9\u51fb\u7f16\u8f91\uff09")
                )
                for (element2 in log.symptoms) {
                    SwipeDismissRow(
                        { symptomItemContent.invoke(element2) },
                        { SymptomRow(element2) { onSymptomClick.invoke(element2) } }
                    )
                }
            }
            // Follows the same pattern again, using the bowel list and its two callbacks.
            if (log.bowels.isNotEmpty()) {
                SectionLabel(
                    "\ud83d\udca7",
                    Localizer.localize("\u6392\u4fbf\u8bb0\u5f55\uff08\u70b9\u51fb\u7f16\u8f91\uff09")
                )
                for (element3 in log.bowels) {
                    SwipeDismissRow(
                        { bowelItemContent.invoke(element3) },
                        { BowelRow(element3) { onBowelClick.invoke(element3) } }
                    )
                }
            }
        }
    }
}
