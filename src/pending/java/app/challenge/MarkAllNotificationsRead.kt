package app.challenge

import android.support.v4.media.session.b_2
import com.prirozo.app.data.repository.NotificationRepository
import kotlinx.coroutines.flow.first
import app.session.UserSession

private class MarkAllNotificationsRead(
    private val repository: NotificationRepository,
    private val session: UserSession
) {
    suspend fun run() {
        // first() reads one snapshot, so rows inserted afterwards stay unread.
        val localIds = repository.notificationDao.observeAll().first().map { it.id }
        // Matching ids are marked in batches of 500, so no DAO call is made when nothing matches.
        localIds
            .filter { b_2.e0(it, session.userId) }
            .chunked(500)
            .forEach { repository.notificationDao.markIdsRead(it) }
    }
}
