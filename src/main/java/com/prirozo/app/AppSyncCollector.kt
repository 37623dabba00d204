/*
 * Each emitted value triggers a full resync of notification channels, reminders and membership
 * renewal work from stored preferences; the value itself is ignored. Channels are created first,
 * then each reminder's stored preference is read once and its reminder is scheduled or cancelled.
 * Renewal reminders come after that, and the widget refresh and token upload run last. Because
 * preferences are read with first(), a later change is applied only on the next emission.
 */
package com.prirozo.app

import com.prirozo.app.ui.widget.WidgetUpdateWorker
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class AppSyncCollector(val app: PriroZoApp) : FlowCollector<String> {
    override suspend fun emit(value: String) = runStartupSync()

    suspend fun runStartupSync() {
        app.renewalScheduler.createRenewalChannel()
        app.dailyReminderScheduler.createChannel()
        app.createNotificationChannel2()

        val repo = app.authRepository
        // Each setting is read once, as a snapshot, rather than observed.
        val daily = repo.dailyReminderHourFlow.first()
        if (daily.enabled) app.dailyReminderScheduler.scheduleDailyReminder(daily.hour, daily.minute)
        else app.dailyReminderScheduler.cancelDailyReminder()

        // The meal name is passed to both the schedule and the cancel call, so one name refers to
        // the same meal's reminder in both, e.g. disabling lunch calls
        // cancelMealReminder("lunch").
        val meals = listOf(
            "breakfast" to repo.breakfastReminderPrefs.first(),
            "lunch" to repo.lunchReminderPrefs.first(),
            "dinner" to repo.dinnerReminderPrefs.first(),
        )
        for ((t, prefs) in meals) {
            if (prefs.enabled) app.dailyReminderScheduler.scheduleMealReminder(prefs.hour, prefs.minute, t)
            else app.dailyReminderScheduler.cancelMealReminder(t)
        }
        val symptom = repo.symptomReminderPrefs.first()
        // Only the hour is passed here; any stored minute is not used for symptom or challenge
        // reminders.
        if (symptom.enabled) app.dailyReminderScheduler.scheduleSymptomReminder(symptom.hour)
        else app.dailyReminderScheduler.cancelSymptomReminder()

        val challenge = repo.challengeReminderPrefs.first()
        if (challenge.enabled) app.dailyReminderScheduler.scheduleChallengeReminder(challenge.hour)
        else app.dailyReminderScheduler.cancelChallengeReminder()

        val membership = app.membershipRepository
        // A null plan id becomes a blank string, which fails the isNotBlank check below.
        val planId = membership.planIdFlow.first().orEmpty()
        val expiresAt = membership.currentExpiryMsFlow.first()
        val renewalOn = repo.renewalReminder.first()
        // Disabled cancels. Enabled schedules only for a member with a non-blank plan id and an
        // expiry; otherwise existing work is left as is.
        if (!renewalOn) app.renewalScheduler.cancelRenewalWork(planId)
        else if (planId.isNotBlank() && expiresAt != null)
            // Membership is read last, only when the plan id and expiry checks already hold.
            if (membership.isMemberFlow.first()) app.renewalScheduler.scheduleRenewalReminders(planId, expiresAt)

        // 更新 Widget 并上传 FCM Token
        WidgetUpdateWorker.enqueue(app)
        // If this throws, the exception leaves emit and reaches whatever is collecting.
        app.fcmTokenRepository.uploadFcmToken()
    }
}
