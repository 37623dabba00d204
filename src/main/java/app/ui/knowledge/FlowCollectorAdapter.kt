/*
 * A Flow whose collect behavior is chosen by an integer kind fixed at construction. Kinds 0–3
 * forward an upstream Flow through a PreferenceMapper built with a code per kind. Kind 4 emits
 * source as one value, and kind 5 runs a collecting lambda. Any other kind drains a ChannelFlow.
 * The opt-in is needed because ChannelFlow.produceImpl is internal coroutines API.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.ui.knowledge

import app.challenge.PreferenceMapper
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.internal.ChannelFlow

/**
 * 按 kind 选择行为的 Flow：0–3 经 [PreferenceMapper] 转发上游 Flow，4 直接发射 source，
 * 5 在安全收集器中运行收集代码块，其余在单独的作用域中收集。
 */
class FlowCollectorAdapter : Flow<Any?> {
    private val kind: Int
    /**
     * Source is cast to the type its kind expects only when collect runs, so a mismatch fails
     * there with ClassCastException.
     */
    private val source: Any

    constructor(s: Any, k: Int) {
        kind = k
        source = s
    }

    @Suppress("UNCHECKED_CAST")
    constructor(lambda: suspend (FlowCollector<Any?>) -> Unit) : this(
        lambda as (suspend (FlowCollector<Any?>) -> Unit), 5,
    )

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (source as Flow<Any>).collect(PreferenceMapper(collector, 25))
            1 -> (source as Flow<Any>).collect(PreferenceMapper(collector, 26))
            2 -> (source as Flow<Any>).collect(PreferenceMapper(collector, 27))
            3 -> (source as Flow<Any>).collect(PreferenceMapper(collector, 29))
            4 -> collector.emit(source)
            5 -> {
                val block = source as (suspend (FlowCollector<Any?>) -> Unit)
                // flow { } runs the block in the library's safe collector and releases it even if
                // the block throws or is cancelled.
                flow(block).collect(collector)
            }
            else -> coroutineScope {
                collector.emitAll((source as ChannelFlow<Any?>).produceImpl(this))
            }
        }
    }
}
