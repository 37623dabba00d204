/*
 * Marks the session user's stored notifications as read.
 */
package app.challenge

import com.prirozo.app.data.repository.NotificationRepository
import kotlinx.coroutines.flow.first
import app.session.UserSession

class MarkAllNotificationsRead(
    private val repository: NotificationRepository,
    private val session: UserSession
) {
    suspend fun run() {
        val localIds = repository.notificationDao.observeAll().first().map { it.id }
        // Ids are sent in batches of at most 500; e.g. 1,200 ids make three calls of 500, 500 and
        // 200.
        localIds
            .filter { NotificationRepository.belongsTo(it, session.userId) }
            .chunked(500)
            .forEach { repository.notificationDao.markIdsRead(it) }
    }
}
