/*
 * Resumes a suspended AuthRepository.saveReminderSchedule call: it records the result, then
 * re-enters that call with this object as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.challenge

import com.prirozo.app.data.repository.AuthRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** AuthRepository 挂起调用的续体，恢复时重新进入该调用 */
internal class RepositoryContinuation(
    private val ref: AuthRepository,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label to mark a resumption, then re-enters the call with null
        // arguments and this continuation.
        this.label = label or Int.MIN_VALUE
        return (ref::saveReminderSchedule as (Any?, Any?, Any?, Continuation<Any?>) -> Any?)(null, null, null, this)
    }
}
