/*
 * A suspending block, run with a coroutine scope, that has the view model's repository mark all
 * notifications read for the current user.
 */
package app.ui.settings

import com.prirozo.app.ui.settings.NotificationCenterViewModel
import kotlinx.coroutines.CoroutineScope

class NotificationCenterCoroutine(val viewModel: NotificationCenterViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repo.markAllReadForCurrentUser()
    }
}
