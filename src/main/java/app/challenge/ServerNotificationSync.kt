/*
 * Copies a server notification list into the local notification table for one user, reading the
 * deleted-id set once and skipping items whose user-scoped id is in it.
 */
package app.challenge

import com.prirozo.app.data.local.entity.NotificationEntity
import com.prirozo.app.data.remote.NotificationListResponse
import com.prirozo.app.data.repository.NotificationRepository
import kotlinx.coroutines.flow.first
import java.time.Instant
import app.session.UserSession

class ServerNotificationSync(
    private val repository: NotificationRepository,
    private val response: NotificationListResponse,
    private val user: UserSession
) {
    suspend fun sync() {
        // A missing key counts as nothing deleted.
        val deletedServerIds = repository.dataStore.data.first()[NotificationRepository.DELETED_SERVER_IDS_KEY].orEmpty()
        response.items.forEach { item ->
            val entityId = "srv_v2_${user.userId.length}_${user.userId}_${item.id}"
            // The set stores full local ids, e.g. user "ab" and item "7" give "srv_v2_2_ab_7".
            if (entityId !in deletedServerIds) {
                // Unknown categories become SYSTEM, an absent or unparsable createdAt uses the
                // current time, and any readAt marks the row read.
                repository.notificationDao.insert(
                    NotificationEntity(
                        id = entityId,
                        category = when (item.category) {
                            "subscription" -> "RENEWAL"
                            "achievement" -> "CHALLENGE"
                            "phase_change" -> "CHALLENGE"
                            "meal_reminder" -> "SYMPTOM"
                            "streak_warning" -> "SYMPTOM"
                            else -> "SYSTEM"
                        },
                        title = item.title,
                        body = item.body.orEmpty(),
                        timestampMs = item.createdAt?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() } ?: System.currentTimeMillis(),
                        isRead = item.readAt != null
                    )
                )
            }
        }
    }
}
