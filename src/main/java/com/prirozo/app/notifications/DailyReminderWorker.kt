/*
 * Runs one daily reminder. It checks privacy consent, a stored session and the enabled preference,
 * then picks a random localized title and hands the title and message to DailyReminderLogLambda
 * through the session guard. It records the notification only when the guard returns true, and
 * then schedules the next reminder. Every path returns success, so WorkManager never retries, and
 * the chain continues only through the explicit reschedule.
 */
package com.prirozo.app.notifications

import app.notifications.injection.DailyReminderLogLambda
import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.NotificationRepository
import com.prirozo.app.data.repository.PrivacyConsentManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.i18n.Localizer
import kotlinx.coroutines.flow.first

@HiltWorker
class DailyReminderWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val notificationRepo: NotificationRepository,
    private val authRepository: AuthRepository
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // This exit and the two that follow return before any scheduling happens, so the daily
        // chain stops until something else schedules it again.
        if (!PrivacyConsentManager(appContext).hasAcceptedCurrentPolicy()) {
            return Result.success()
        }

        val session = authRepository.getStoredSession() ?: return Result.success()
        val prefs = authRepository.dailyReminderHourFlow.first()
        if (!prefs.enabled) {
            return Result.success()
        }

        val title = listOf(
            Localizer.localize("🌿 今天记录了吗？"),
            Localizer.localize("📋 记录今日饮食与症状，追踪你的肠道健康"),
            Localizer.localize("🥗 坚持记录，找出属于你的触发食物"),
            Localizer.localize("📊 每天多一条记录，进展复盘更准确")
        ).random()

        val message = Localizer.localize("点击打开「肠自在」，记录今日餐食和身体状况")

        val posted = authRepository.sessionGuard.runIfCurrent(session, DailyReminderLogLambda(this, title, message, null) as suspend () -> Unit)
        // This is wrapped in a lambda so that both exit paths below reschedule with the hour and
        // minute read before posting.
        val next = { ReminderNotifications.scheduler(appContext).scheduleDailyReminder(prefs.hour, prefs.minute) }
        // When runIfCurrent returns false, no notification record is saved, but the next reminder
        // is still scheduled.
        if (!posted) {
            next()
            return Result.success()
        }

        notificationRepo.saveNotification(
            type = "SYMPTOM",
            title = title,
            body = message,
            session = session
        )

        next()
        return Result.success()
    }
}
