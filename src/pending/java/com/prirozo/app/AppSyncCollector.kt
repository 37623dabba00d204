package com.prirozo.app

import com.prirozo.app.ui.widget.WidgetUpdateWorker
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class AppSyncCollector(val app: PriroZoApp) : FlowCollector<String> {
    /**
     * The emitted value is ignored; every emission reruns the whole sync.
     */
    override suspend fun emit(value: String) = runStartupSync()

    suspend fun runStartupSync() {
        // Channels are set up before any reminder is scheduled or cancelled.
        app.renewalScheduler.createRenewalChannel()
        app.dailyReminderScheduler.createChannel()
        app.createNotificationChannel2()

        val repo = app.authRepository
        // Each reminder is either scheduled or cancelled, so the stored preferences decide the
        // outcome on every pass.
        val daily = repo.dailyReminderHourFlow.first()
        if (daily.enabled) app.dailyReminderScheduler.scheduleDailyReminder(daily.hour, daily.minute)
        else app.dailyReminderScheduler.cancelDailyReminder()

        val meals = listOf(
            "breakfast" to repo.onboardingChoiceFlow.first(),
            "lunch" to repo.domesticOptInVersionFlow.first(),
            "dinner" to repo.breakfastReminderFlow.first(),
        )
        for ((t, prefs) in meals) {
            if (prefs.enabled) app.dailyReminderScheduler.scheduleMealReminder(prefs.hour, prefs.minute, t)
            else app.dailyReminderScheduler.cancelMealReminder(t)
        }
        val symptom = repo.lunchReminderFlow.first()
        if (symptom.enabled) app.dailyReminderScheduler.scheduleSymptomReminder(symptom.hour)
        else app.dailyReminderScheduler.cancelSymptomReminder()

        val challenge = repo.dinnerReminderFlow.first()
        if (challenge.enabled) app.dailyReminderScheduler.scheduleChallengeReminder(challenge.hour)
        else app.dailyReminderScheduler.cancelChallengeReminder()

        val membership = app.membershipRepository
        val openId = membership.bannerDismissedFlow.first()
        val planId = membership.planIdFlow.first()
        val renewalOn = repo.dailyReminderMinuteFlow.first()
        // Disabled cancels. Enabled schedules only for a member with a non-blank openId and a
        // plan; otherwise existing work is left as is.
        if (!renewalOn) app.renewalScheduler.cancelRenewalWork(openId)
        else if (openId.isNotBlank() && planId != null)
            if (membership.isMemberFlow.first()) app.renewalScheduler.scheduleRenewalReminders(openId, planId)

        // 更新 Widget 并上传 FCM Token
        WidgetUpdateWorker.enqueue(app)
        app.fcmTokenRepository.uploadFcmToken()
    }
}
