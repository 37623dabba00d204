package app.ui.settings

import com.prirozo.app.ui.settings.NotificationCenterViewModel

class NotificationLoadCoroutine(private val model: NotificationCenterViewModel) {
    /**
     * Suspends until model.repo.syncAfterLogin() returns; any exception it throws reaches the caller.
     */
    suspend operator fun invoke() { model.repo.syncAfterLogin() }
}
