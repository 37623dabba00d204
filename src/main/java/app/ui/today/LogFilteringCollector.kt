/*
 * Wraps a downstream collector and reduces each emitted list to the entries dated strictly before
 * cutoffTime. Mode 0 forwards how many there are, and any other mode forwards the latest such
 * entry, or null if none.
 */
package app.ui.today

import com.prirozo.app.data.local.entity.BowelLogEntity
import com.prirozo.app.data.local.entity.DormeToEntity
import kotlinx.coroutines.flow.FlowCollector

class LogFilteringCollector(
    private val downstream: FlowCollector<Any?>,
    private val cutoffTime: Long,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val logs = value as List<BowelLogEntity>
                downstream.emit(logs.count { it.date < cutoffTime })
            }
            1 -> {
                val logs = value as List<DormeToEntity>
                downstream.emit(logs.filter { it.date < cutoffTime }.maxByOrNull { it.date })
            }
            else -> {
                // Gives the same result as mode 1, computed lazily through a sequence; in every
                // mode an entry dated exactly at cutoffTime is left out.
                val logs = value as List<DormeToEntity>
                downstream.emit(logs.asSequence().filter { it.date < cutoffTime }.maxByOrNull { it.date })
            }
        }
    }
}
