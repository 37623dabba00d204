/*
 * Groups one day's entries by category, together with that day's dateLabel and epochDay.
 */
package app.history.ui

import com.prirozo.app.data.local.entity.BowelLogEntity
import com.prirozo.app.data.local.entity.MealLogEntity
import com.prirozo.app.data.local.entity.DormeToEntity

data class DayLog(
    val dateLabel: String,
    val epochDay: Int,
    val meals: List<MealLogEntity>,
    val symptoms: List<DormeToEntity>,
    val bowels: List<BowelLogEntity>
)
