/*
 * Marks a single notification as read by its id through the repository's notification DAO.
 */
package app.challenge

import com.prirozo.app.data.repository.NotificationRepository

class NotificationMarkReadJob(
    private val repository: NotificationRepository,
    private val notificationId: String
) {
    suspend fun run() {
        repository.notificationDao.markRead(notificationId)
    }
}
