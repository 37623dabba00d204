package session

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The stored session as a flow, plus a lock that orders session changes against work done for one
 * session: work for a session runs only while that session is still the stored one.
 */
class SessionSnapshotFlow(private val snapshot: suspend () -> UserSession?) : Flow<UserSession?> {
    private val lock = Mutex()
    private val changes = MutableStateFlow(0)

    override suspend fun collect(collector: FlowCollector<UserSession?>) {
        changes.map { snapshot() }.distinctUntilChanged().collect(collector)
    }

    /** Runs a change of the stored session under the lock. */
    suspend fun <T> edit(block: suspend () -> T): T = lock.withLock {
        try {
            block()
        } finally {
            changes.value++
        }
    }

    /** Runs block only if session is still the stored session; returns whether it ran. */
    suspend fun withSession(session: UserSession, block: suspend () -> Unit): Boolean = lock.withLock {
        if (snapshot() != session) return false
        block()
        true
    }

    suspend fun update(session: UserSession, block: suspend () -> Unit): Boolean = withSession(session, block)

    suspend fun withRefreshLockForSession(session: UserSession, block: suspend () -> Unit): Boolean =
        withSession(session, block)

    suspend fun runIfCurrent(session: UserSession, block: suspend () -> Unit): Boolean = withSession(session, block)

    suspend fun runForSession(session: UserSession, block: suspend () -> Unit): Boolean = withSession(session, block)
}
