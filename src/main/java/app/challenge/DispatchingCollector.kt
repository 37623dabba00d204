@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.challenge

import androidx.datastore.preferences.core.Preferences
import auth.UserSession
import com.prirozo.app.data.repository.ChallengeRepository
import com.prirozo.app.ui.components.HomeCoachmarkViewModel
import com.prirozo.app.ui.today.TodayViewModel
import kotlinx.coroutines.flow.DistinctFlowImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException

class DispatchingCollector private constructor(
    val kind: Int,
    val owner: Any?,
    val state: Any?,
    val downstream: Any?,
) : FlowCollector<Any?> {
    constructor(owner: Any?, state: Any?, downstream: FlowCollector<*>, kind: Int) : this(kind, owner, state, downstream)

    constructor(matched: kotlin.jvm.internal.Ref.BooleanRef, downstream: FlowCollector<*>, predicate: suspend (Any?) -> Boolean) : this(4, matched, predicate, downstream)

    constructor(downstream: FlowCollector<*>, owner: Any?, state: Any?, kind: Int) : this(kind, owner, state, downstream)

    // Kind 5 keeps the target context in downstream, its thread-context count in owner and the emit reference in state.
    constructor(downstream: FlowCollector<*>, context: CoroutineContext) : this(5, threadContextElements(context), (downstream as FlowCollector<Any?>)::emit, context)

    private val collector: FlowCollector<Any?>
        get() = downstream as FlowCollector<Any?>

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> { val state0=value as Preferences; val repo=owner as ChallengeRepository; val week=state0[repo.currentWeekKey] ?: 1; val pledge=state0[repo.challengeVerdictsKey].orEmpty().mapNotNull { row -> val p=row.split(":",limit=2); if (p.size==2) p[0] to p[1] else null }.toMap(); collector.emit(ChallengeStore.resolvePhase(week,state0[repo.currentPhaseKey]).let { today -> StoredChallengeState(state as UserSession, week, today, (state0[repo.startDateMsKey] ?: 0L)>0L, state0[repo.activeGroupIdKey], state0[repo.activeDayKey] ?: 0, state0[repo.activeSwappedFoodKey], pledge) } ) }
            1 -> collector.emit((value as Preferences)[(owner as HomeCoachmarkViewModel).key(state as String)] ?: false)
            2 -> fetchUnreadCount(value as Unit)
            // Emits only when the value differs from the previously emitted one.
            3 -> { val last=state as kotlin.jvm.internal.Ref.ObjectRef<Any?>; if (last.element===NULL || !(owner as DistinctFlowImpl<*>).areEquivalent.invoke(last.element, value)) { last.element=value; collector.emit(value) } }
            // Skips values while the predicate holds, then forwards everything.
            4 -> { val state0=owner as kotlin.jvm.internal.Ref.BooleanRef; if (state0.element) collector.emit(value) else if (!(state as suspend (Any?) -> Boolean)(value)) { state0.element=true; collector.emit(value) } }
            else -> withContextUndispatched(downstream as CoroutineContext, value, owner!!, state as suspend (Any?) -> Unit)
        }
    }

    suspend fun fetchUnreadCount(unit: Unit) {
        val viewModel = owner as TodayViewModel
        val session = state as UserSession
        try {
            val count = viewModel.apiService.notificationUnreadCount("Bearer " + session.token).count
            viewModel.authRepository.sessionGuard.withSession(session) { collector.emit(count) }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            // The unread count is best-effort; failures are ignored.
        }
    }
}
