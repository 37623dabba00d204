/*
 * Handles one meal reminder run for the meal named in the input data. It checks consent, a stored
 * session and that meal's preferences, then builds a random localized title from the meal's emoji
 * and label. It passes the title and its notification id to MealReminderLogLambda via the session
 * guard, and saves the notification only when the guard returns true. It then reschedules the same
 * meal type. All paths return success, and the early exits skip rescheduling.
 */
package com.prirozo.app.notifications

import app.notifications.injection.MealReminderLogLambda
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
class MealReminderWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val notificationRepo: NotificationRepository,
    private val authRepository: AuthRepository
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        if (!PrivacyConsentManager(appContext).hasAcceptedCurrentPolicy()) {
            return Result.success()
        }

        val session = authRepository.getStoredSession() ?: return Result.success()
        // A missing meal_type falls back to breakfast, while any other unknown value reads the
        // dinner preferences below; for example, "snack" uses dinnerReminderPrefs.
        val type = inputData.getString("meal_type") ?: "breakfast"

        val prefs = when (type) {
            "breakfast" -> authRepository.breakfastReminderPrefs.first()
            "lunch" -> authRepository.lunchReminderPrefs.first()
            else -> authRepository.dinnerReminderPrefs.first()
        }

        if (!prefs.enabled) {
            return Result.success()
        }

        // Each meal type gets its own notification id (2001, 2002, 2003). Any unrecognised
        // type gets 2003.
        val (emoji, label, notifId) = when (type) {
            "breakfast" -> Triple("🌅", Localizer.localize("早餐"), 2001)
            "lunch" -> Triple("☀️", Localizer.localize("午餐"), 2002)
            else -> Triple("🌙", Localizer.localize("晚餐"), 2003)
        }

        // The placeholders {0} and {1} receive the emoji and the label, so for lunch each title
        // starts with ☀️ followed by the localized lunch label.
        val title = listOf(
            Localizer.localize("{0} {1}时间到了，记录一下吃了什么？", emoji, label),
            Localizer.localize("{0} 记录{1}，追踪你的 FODMAP 摄入", emoji, label),
            Localizer.localize("{0} {1}后别忘了打卡记录", emoji, label)
        ).random()

        val message = Localizer.localize("了解哪些食物对肠道友好，帮你找到专属饮食规律")

        val posted = authRepository.sessionGuard.runIfCurrent(session, MealReminderLogLambda(this, notifId, title, message, null) as suspend () -> Unit)
        // The raw type string is passed on, so an unrecognised type is rescheduled under that same
        // string rather than as dinner.
        val next = { ReminderNotifications.scheduler(appContext).scheduleMealReminder(prefs.hour, prefs.minute, type) }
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
