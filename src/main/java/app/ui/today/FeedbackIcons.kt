package app.ui.today

import kotlinx.coroutines.flow.FlowCollector

/**
 * The start block of the Today badge's refresh flow (UnreadRefreshEffect, kind 2): it emits one Unit, so the
 * unread count is fetched once before any later refresh trigger. [completion] is the caller's continuation slot, unused.
 */
class FeedbackIcons(val kind: Int, val completion: Any?) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(Unit)
    }
}
