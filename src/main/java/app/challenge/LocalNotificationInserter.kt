/*
 * Writes one unread, locally created notification into the notification table for a given user.
 */
package app.challenge

import com.prirozo.app.data.local.entity.NotificationEntity
import com.prirozo.app.data.repository.NotificationRepository
import app.session.UserSession

class LocalNotificationInserter(
    private val repository: NotificationRepository,
    private val session: UserSession,
    private val id: String,
    private val type: String,
    private val title: String,
    private val body: String,
    private val timestamp: Long
) {
    suspend fun run() {
        // The id joins the user id's length, the user id and the given id, e.g. user "ab" and id
        // "x" give "local_v3_2_ab_x".
        repository.notificationDao.insert(
            NotificationEntity(
                id = "local_v3_${session.userId.length}_${session.userId}_$id",
                category = type,
                title = title,
                body = body,
                timestampMs = timestamp,
                isRead = false
            )
        )
    }
}
