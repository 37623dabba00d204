/*
 * Posts a reminder to log symptoms, but only when the current privacy policy has been accepted, a
 * stored session exists and the symptom reminder prefs are enabled; otherwise it finishes quietly.
 * When it goes ahead, it picks a localized title, delivers through the session guard and stores a
 * SYMPTOM notification record only if delivery reported success. The next reminder at prefs.hour
 * is scheduled whether or not delivery succeeded.
 */
package com.prirozo.app.notifications

import app.notifications.injection.DormeToLambda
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

// ── 症状提醒 Worker ──
@HiltWorker
class SymptomReminderWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val notificationRepo: NotificationRepository,
    private val authRepository: AuthRepository
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val consent = PrivacyConsentManager(appContext)
        // Returning success rather than retry ends the run, and the next reminder is not scheduled
        // on this path or on the two early returns below.
        if (!consent.hasAcceptedCurrentPolicy()) return Result.success()

        val session = authRepository.getStoredSession() ?: return Result.success()
        val prefs = authRepository.symptomReminderPrefs.first()
        if (!prefs.enabled) return Result.success()

        // One of four localized titles is chosen at random on each run, and the same text is
        // delivered and saved.
        val symptomTitle = listOf(
            Localizer.localize("🌿 今天感觉怎么样？记录一下症状"),
            Localizer.localize("📋 别忘了记录今天的身体状况"),
            Localizer.localize("🔍 追踪症状，找出你的个人规律"),
            Localizer.localize("💙 记录今日症状，了解肠道变化趋势")
        ).random()

        val notifBody = Localizer.localize("记录腹胀、腹痛等情况，帮助分析食物与症状的关联")

        // 返回 true 时才保存通知记录
        val delivered = authRepository.sessionGuard.withSession(session, DormeToLambda(this, symptomTitle, notifBody, null) as suspend () -> Unit)
        // The rescheduling is wrapped in a lambda so that both exit paths below run the identical
        // call.
        val next = { ReminderNotifications.scheduler(appContext).scheduleSymptomReminder(prefs.hour) }
        // A failed delivery saves no record but still schedules the next reminder, so the chain of
        // reminders continues.
        if (!delivered) return Result.success().also { next() }

        notificationRepo.saveNotification(
            type = "SYMPTOM",
            title = symptomTitle,
            body = notifBody,
            session = session
        )

        next()
        return Result.success()
    }
}
