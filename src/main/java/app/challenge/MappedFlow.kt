package app.challenge

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.drop
import today.TodayMappingCollector

class MappedFlow(val source: Flow<Any?>, val variant: Int) : Flow<Any?> {
    // Each variant wraps the downstream collector in a different mapping collector.
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (variant) {
            0 -> source.collect(PreferenceMapper(collector, 0))
            1 -> source.collect(PreferenceMapper(collector, 1))
            2 -> source.collect(PreferenceMapper(collector, 3))
            3 -> source.collect(PreferenceMapper(collector, 11))
            4 -> source.collect(PreferenceMapper(collector, 12))
            5 -> source.collect(PreferenceMapper(collector, 2))
            6 -> source.collect(PreferenceMapper(collector, 14))
            7 -> source.collect(PreferenceMapper(collector, 15))
            8 -> source.collect(PreferenceMapper(collector, 16))
            9 -> source.collect(PreferenceMapper(collector, 13))
            10 -> source.collect(PreferenceMapper(collector, 17))
            11 -> source.collect(PreferenceMapper(collector, 18))
            12 -> source.collect(PreferenceMapper(collector, 19))
            13 -> source.collect(PreferenceMapper(collector, 20))
            14 -> source.collect(PreferenceMapper(collector, 21))
            15 -> source.collect(PreferenceMapper(collector, 23))
            16 -> source.collect(TodayMappingCollector(collector, 0))
            else -> source.drop(1).collect(collector)
        }
    }
}
