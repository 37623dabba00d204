@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.challenge

import com.prirozo.app.data.repository.ChallengeRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * [ChallengeRepository.getEliminationStatus] 的续体：记下恢复结果后重新进入该挂起函数。
 */
internal class FrequencyAlgorithm(
    val repository: ChallengeRepository,
    continuation: ContinuationImpl?,
) : kotlin.coroutines.jvm.internal.ContinuationImpl(continuation) {
    var ref: kotlin.jvm.internal.Ref.ObjectRef<Any?>? = null
    var event: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.event = result.value
        // The set sign bit tells getEliminationStatus it is resuming at [label], not starting a
        // new call.
        this.label = this.label or Int.MIN_VALUE
        // Re-enters with this object as continuation.
        return (repository::getEliminationStatus as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
