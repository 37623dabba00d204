/*
 * Holds the suspended state of ChallengeRepository.tryClaim. When resumed, it stores the resumed
 * value and calls tryClaim again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.challenge

import com.prirozo.app.data.repository.ChallengeRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * [ChallengeRepository.tryClaim] 的续体：记下恢复结果后重新进入该挂起函数。
 */
internal class ChallengeRepositoryContinuation(
    val repository: com.prirozo.app.data.repository.ChallengeRepository,
    completion: ContinuationImpl?,
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var ref: Ref.BooleanRef? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The high bit marks this entry as a resumption, and the lower bits still hold the point
        // to continue from.
        this.label = this.label or Int.MIN_VALUE
        return (repository::tryClaim as (Any?, Int, Any?, Continuation<Any?>) -> Any?)(null, 0, null, this)
    }
}
