package com.prirozo.app

import kotlinx.coroutines.flow.first
import scheduling.SchedulingGuard

/**
 * One-shot housekeeping after start-up.
 */
suspend fun appInitCoroutine(app: PriroZoApp) {
    app.authRepository.resetPreferences()

    // Cancel the reminder work registered under these names.
    val scheduler = app.dailyReminderScheduler
    // Each scheduler is touched only after its own guard allows its context.
    if (SchedulingGuard.isAllowed(scheduler.context)) {
        val workManager = scheduler.workManager.get()
        listOf(
            "daily_reminder_periodic",
            "meal_reminder_breakfast",
            "meal_reminder_lunch",
            "meal_reminder_dinner",
            "symptom_reminder",
            "challenge_reminder"
        ).map { workManager.a(it) }
    }
    val renewalScheduler = app.renewalScheduler
    // Suspends until the flow emits once, and this happens even when the guard below refuses.
    val value = app.membershipRepository.bannerDismissedFlow.first()
    if (SchedulingGuard.isAllowed(renewalScheduler.context)) {
        renewalScheduler.cancelRenewalWork(value)
    }
}
