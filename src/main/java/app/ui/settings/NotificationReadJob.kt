/*
 * Runs one suspend call that removes the given notification through the view model's repository.
 */
package app.ui.settings

import com.prirozo.app.ui.settings.NotificationCenterViewModel

class NotificationReadJob(
    private val viewModel: NotificationCenterViewModel,
    private val notificationId: String,
) {
    suspend fun run() {
        viewModel.repo.removeNotificationForUser(notificationId)
    }
}
