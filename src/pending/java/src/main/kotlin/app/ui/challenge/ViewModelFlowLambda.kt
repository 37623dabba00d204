package app.ui.challenge

import com.prirozo.app.ui.challenge.ChallengeViewModel
import com.prirozo.app.ui.logging.LoggingViewModel
import com.prirozo.app.ui.settings.ProfileDetailViewModel
import combine.CombineTransform
import flows.FlowAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.ui.logging.FoodSearchLambda
import session.UserSession

/**
 * Flow transformation block; [kind] selects which transformation is run
 * and [target] holds the object it works on.
 */
class ViewModelFlowLambda(val target: Any?, val kind: Int) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    /**
     * Wraps a plain suspend transform as kind 3, which emits exactly one transformed value per
     * input.
     */
    constructor(transform: suspend (Any?) -> Any?) : this(transform, 3)

    /**
     * Each kind casts [target] and [value] to its own types, so a mismatched pair fails with a
     * ClassCastException here.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (kind) {
            0 -> {
                val session = value as UserSession?
                val flow: Flow<*> = if (session == null) {
                    // A null session still emits an empty flow, so this value completes without
                    // observing any logs.
                    FlowAdapter(emptyList<Any?>(), 4)
                } else {
                    (target as ChallengeViewModel).loggingRepo.observeLogs(1, session.userId)
                }
                collector.emitAll(flow)
            }
            1 -> {
                val query = value as String?
                val flow = FlowAdapter(FoodSearchLambda(target as LoggingViewModel, query, null))
                collector.emitAll(flow)
            }
            2 -> {
                val userId = value as String?
                // Look back one week
                val since = System.currentTimeMillis() - 604800000L
                // A null user id reads rows stored under "local".
                val flow = (target as ProfileDetailViewModel).dormeToDao.observeSince(userId ?: "local", since)
                collector.emitAll(flow)
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val transform = target as suspend (Any?) -> Any?
                collector.emit(transform(value))
            }
            else -> {
                // Any kind above 3 lands here and needs an array of at least five elements, or
                // indexing throws.
                val values = value as Array<*>
                val result = (target as CombineTransform).invoke(values[0], values[1], values[2], values[3], values[4])
                collector.emit(result)
            }
        }
    }
}
