/*
 * Acts as the block of a flow transformation such as transformLatest, turning each upstream value
 * into emissions on the collector. Kinds 0 to 2 switch to a flow chosen by the value and forward
 * all of it; kind 3, set by the secondary constructor, emits one transformed value; any other kind
 * spreads an array into a five-argument function.
 */
package app.ui.challenge

import com.prirozo.app.ui.challenge.ChallengeViewModel
import com.prirozo.app.ui.logging.LoggingViewModel
import com.prirozo.app.ui.settings.ProfileDetailViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import app.ui.logging.FoodSearchLambda
import session.UserSession

/**
 * Flow transformation block; [kind] selects which transformation is run
 * and [target] holds the object it works on.
 */
class ViewModelFlowLambda(val target: Any?, val kind: Int) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    constructor(transform: suspend (Any?) -> Any?) : this(transform, 3)

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (kind) {
            0 -> {
                val session = value as UserSession?
                val flow: Flow<*> = if (session == null) {
                    // A missing session still emits one value, an empty list, rather than nothing.
                    flowOf(emptyList<Any?>())
                } else {
                    (target as ChallengeViewModel).loggingRepo.observeRecentDays(1, session.userId)
                }
                collector.emitAll(flow)
            }
            1 -> {
                val query = value as String?
                val flow = flow { FoodSearchLambda(target as LoggingViewModel, query.orEmpty())(this) }
                collector.emitAll(flow)
            }
            2 -> {
                val userId = value as String?
                // Look back one week
                val since = System.currentTimeMillis() - 604800000L
                // 604800000 ms is 7 × 24 × 3600 × 1000; a null user id falls back to "local".
                val flow = (target as ProfileDetailViewModel).dormeToDao.observeSince(userId ?: "local", since)
                collector.emitAll(flow)
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val transform = target as suspend (Any?) -> Any?
                collector.emit(transform(value))
            }
            else -> {
                // Needs at least five entries: fewer throw ArrayIndexOutOfBoundsException, and a
                // non-array throws ClassCastException.
                val values = value as Array<*>
                @Suppress("UNCHECKED_CAST")
                val result = (target as suspend (Any?, Any?, Any?, Any?, Any?) -> Any?).invoke(values[0], values[1], values[2], values[3], values[4])
                collector.emit(result)
            }
        }
    }
}
