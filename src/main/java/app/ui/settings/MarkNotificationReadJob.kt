/*
 * Clears notifications in the repository for the given id.
 */
package app.ui.settings

import com.prirozo.app.ui.settings.NotificationCenterViewModel

suspend fun NotificationCenterViewModel.markNotificationRead(id: String) {
    repo.clearNotificationsForUser(id)
}
