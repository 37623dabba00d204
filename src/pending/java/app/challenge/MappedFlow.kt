package app.challenge

import common.CapturingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import today.TodayMappingCollector

class MappedFlow(val source: Flow<Any?>, val variant: Int) : Flow<Any?> {
    // Each variant wraps the downstream collector in a different mapping collector.
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (variant) {
            0 -> source.collect(MappingCollector(collector, 0))
            1 -> source.collect(MappingCollector(collector, 1))
            2 -> source.collect(MappingCollector(collector, 3))
            3 -> source.collect(MappingCollector(collector, 11))
            4 -> source.collect(MappingCollector(collector, 12))
            5 -> source.collect(MappingCollector(collector, 2))
            6 -> source.collect(MappingCollector(collector, 14))
            7 -> source.collect(MappingCollector(collector, 15))
            8 -> source.collect(MappingCollector(collector, 16))
            9 -> source.collect(MappingCollector(collector, 13))
            10 -> source.collect(MappingCollector(collector, 17))
            11 -> source.collect(MappingCollector(collector, 18))
            12 -> source.collect(MappingCollector(collector, 19))
            13 -> source.collect(MappingCollector(collector, 20))
            14 -> source.collect(MappingCollector(collector, 21))
            15 -> source.collect(MappingCollector(collector, 23))
            16 -> source.collect(TodayMappingCollector(collector, 0))
            else -> source.collect(CapturingCollector(kotlin.jvm.internal.B_2(), collector, 9))
        }
    }
}
