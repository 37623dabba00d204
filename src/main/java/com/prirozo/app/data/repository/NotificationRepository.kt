/*
 * Keeps a per-user notification store in step with the server, with each local change done by a
 * helper job run inside the auth repository's refresh lock for a given session. Most entry points
 * load the stored session and quietly return when there is none. Network calls run outside the
 * lock, with a lock call before each one acting as the gate. refreshNotifications chains a fetch
 * and then a read-all, and runs the read-all only when the fetch reports true.
 */
package com.prirozo.app.data.repository

import session.UserSession
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.challenge.LocalNotificationInserter
import app.challenge.MarkAllNotificationsRead
import app.challenge.notifMetaStore
import app.challenge.NotificationDeleter
import app.challenge.NotificationMarkReadJob
import app.challenge.NotificationPruner
import app.challenge.ServerNotificationSync
import android.content.Context
import com.prirozo.app.data.local.dao.NotificationDao
import com.prirozo.app.data.remote.ApiService
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class NotificationRepository @Inject constructor(
    @ApplicationContext context: Context,
    val notificationDao: NotificationDao,
    val apiService: ApiService,
    val authRepository: AuthRepository
) {

    val dataStore: DataStore<Preferences> = context.notifMetaStore

    /**
     * The user id's length in the prefix keeps ids apart: user "a" gives "srv_v2_1_a_", and user
     * "a_b" gives "srv_v2_3_a_b_", so neither matches the other's ids.
     */
    companion object {
        val DELETED_SERVER_IDS_KEY: Preferences.Key<Set<String>> = stringSetPreferencesKey("deleted_server_ids")

        /** Whether a stored notification id (srv_v2_ or local_v3_, length-prefixed user id) is this user's. */
        fun belongsTo(notificationId: String, userId: String): Boolean =
            notificationId.startsWith("srv_v2_${userId.length}_${userId}_") ||
                notificationId.startsWith("local_v3_${userId.length}_${userId}_")
    }

    /** Live count of unread notifications of one category (SYSTEM, ...). */
    fun unreadCount(category: String): Flow<Int> =
        notificationDao.observeAll().map { list -> list.count { !it.isRead && it.category == category } }

    /**
     * Prunes under the lock for the stored session; the lock's Boolean result is ignored here.
     */
    suspend fun syncAfterLogin() {
        val currentSession = authRepository.getStoredSession() ?: return
        authRepository.refreshLock.withRefreshLockForSession(currentSession) {
            NotificationPruner(this, currentSession).prune()
        }
    }

    /**
     * Without a stored session, nothing is removed.
     */
    suspend fun removeNotificationForUser(notificationId: String) {
        val currentSession = authRepository.getStoredSession() ?: return
        authRepository.refreshLock.withRefreshLockForSession(currentSession) {
            NotificationDeleter(this, notificationId).delete()
        }
    }

    /**
     * Best-effort read-all on the server, only when the session is still current after
     * the refresh lock. Never throws if the HTTP call fails.
     */
    suspend fun markAllRead(session: UserSession) {
        // The local read-all comes first; if the lock reports false, the server call is skipped.
        if (!authRepository.refreshLock.withRefreshLockForSession(session) {
                MarkAllNotificationsRead(this, session).run()
            }
        ) {
            return
        }
        try {
            // The empty block makes this a check only, and the HTTP call runs outside the lock.
            if (authRepository.refreshLock.withRefreshLockForSession(session) {}) {
                apiService.notificationReadAll("Bearer ${session.accessToken}")
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the coroutine is not swallowed by the catch-all below.
            throw e
        } catch (_: Exception) {
            // Server mark-read failures are ignored.
        }
    }

    /** Marks all notifications read for the persisted session. */
    suspend fun markAllReadForCurrentUser() {
        val session = authRepository.getStoredSession() ?: return
        markAllRead(session)
    }

    /**
     * Despite the name, this runs the mark-read job for a single id.
     */
    suspend fun clearNotificationsForUser(notificationId: String) {
        val currentSession = authRepository.getStoredSession() ?: return
        authRepository.refreshLock.withRefreshLockForSession(currentSession) {
            NotificationMarkReadJob(this, notificationId).run()
        }
    }

    suspend fun saveNotification(
        id: String = UUID.randomUUID().toString(),
        type: String,
        title: String,
        body: String,
        timestamp: Long = System.currentTimeMillis(),
        session: UserSession? = null
    ) {
        // A session passed in wins over the stored one; with neither, nothing is saved.
        val currentSession = session ?: authRepository.getStoredSession() ?: return
        authRepository.refreshLock.withRefreshLockForSession(currentSession) {
            LocalNotificationInserter(this, currentSession, id, type, title, body, timestamp).run()
        }
    }

    suspend fun refreshNotifications() {
        val session = authRepository.getStoredSession() ?: return
        val fetched = fetchNotifications(session)
        // A failed or refused fetch skips the read-all, so unseen notifications stay unread.
        if (!fetched) return
        markAllRead(session)
    }

    /**
     * Returns the second lock call's result; it returns false when the first check fails, before
     * any network request, or on any non-cancellation exception.
     */
    suspend fun fetchNotifications(session: UserSession): Boolean {
        return try {
            if (!authRepository.refreshLock.withRefreshLockForSession(session) {}) {
                return false
            }
            // Fetched without holding the lock, and the response is applied only if the second
            // lock call runs the sync.
            val response = apiService.notificationList("Bearer ${session.accessToken}", 50)
            authRepository.refreshLock.withRefreshLockForSession(session) {
                ServerNotificationSync(this, response, session).sync()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            // Fetch failures are reported as false.
            false
        }
    }
}
