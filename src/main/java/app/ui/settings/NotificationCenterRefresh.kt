/*
 * A suspending job that asks the notification center view model's repository to refresh
 * notifications.
 */
package app.ui.settings

import com.prirozo.app.ui.settings.NotificationCenterViewModel
import kotlinx.coroutines.CoroutineScope

internal class NotificationCenterRefresh(
    private val viewModel: NotificationCenterViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.repo.refreshNotifications()
    }
}
