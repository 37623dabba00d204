/*
 * Runs once per scheduled challenge-day reminder: it ends successfully without doing anything
 * unless privacy consent, a stored session and enabled reminder prefs are all present. Otherwise
 * it runs the reminder action under the session guard, saves a SYSTEM notification only if that
 * action reports delivery, and re-enqueues itself for the preferred hour. The early exits don't
 * reschedule, so the one-time chain stops there until the reminder is scheduled again.
 */
package com.prirozo.app.notifications

import app.notifications.injection.ChallengeLogLambda
import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.NotificationRepository
import com.prirozo.app.data.repository.PrivacyConsentManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.first
import app.i18n.Localizer

@HiltWorker
class ChallengeReminderWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val notificationRepo: NotificationRepository,
    private val authRepository: AuthRepository
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        // Returning success instead of failure or retry stops WorkManager from running this
        // request again.
        if (!PrivacyConsentManager(appContext).hasAcceptedCurrentPolicy()) { return Result.success() }
        val session = authRepository.getStoredSession() ?: return Result.success()
        // first() reads the current preference value and stops collecting.
        val prefs = authRepository.challengeReminderPrefs.first()
        if (!prefs.enabled) return Result.success()
        
        val challengeTitle = Localizer.localize("挑战日提醒 🏆")
        val challengeBody = Localizer.localize("今天是挑战日，记得按计划测试并记录反应")
        // The reminder is shown only while the stored session is still valid
        val delivered = authRepository.sessionGuard.runForSession(session, ChallengeLogLambda(this, challengeTitle, challengeBody, null) as suspend () -> Unit)
        // Kept as one lambda so both exit paths reschedule with the same hour; the scheduler
        // replaces any pending challenge reminder, so at most one stays queued.
        val next = { ReminderNotifications.scheduler(appContext).scheduleChallengeReminder(prefs.hour) }
        // When not delivered, nothing is saved but the next reminder is still queued.
        if (!delivered) return Result.success().also { next() }
        notificationRepo.saveNotification(
            type = "SYSTEM",
            title = challengeTitle,
            body = challengeBody,
            session = session
        )
        next()
        return Result.success()
    }
}
