package today

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each value for the Today screen before handing it on; kind 0 is the new-version badge,
 * shown only for a value equal to true (null and anything else become false).
 */
class TodayMappingCollector(private val collector: FlowCollector<Any?>, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(value == true)
    }
}
