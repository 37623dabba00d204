/*
 * A flow collector stage that keeps only meal logs dated before a cutoff, sorts them and forwards
 * the list downstream.
 */
package app.ui.today

import com.prirozo.app.data.local.entity.MealLogEntity
import com.prirozo.app.ui.today.TodayViewModel
import app.challenge.SortComparator
import kotlinx.coroutines.flow.FlowCollector

internal class DateFilteringCollector(
    private val downstream: FlowCollector<Any?>,
    private val cutoffDate: Long,
    private val viewModel: TodayViewModel
) : FlowCollector<List<MealLogEntity>> {

    override suspend fun emit(value: List<MealLogEntity>) {
        // The comparison is strict, so a log dated exactly at cutoffDate is dropped.
        val filtered = value.filter { it.date < cutoffDate }
        val sorted = filtered.sortedWith(SortComparator(viewModel, 7))

        downstream.emit(sorted)
    }
}
