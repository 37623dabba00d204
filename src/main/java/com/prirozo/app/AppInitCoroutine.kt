package com.prirozo.app

import androidx.work.WorkManager
import kotlinx.coroutines.flow.first
import scheduling.SchedulingGuard

/**
 * One-shot housekeeping after start-up.
 */
suspend fun appInitCoroutine(app: PriroZoApp) {
    app.authRepository.resetPreferences()

    // Cancel the reminder work registered under these names.
    // Each scheduler is touched only after its own guard allows its context.
    if (SchedulingGuard.isAllowed(app)) {
        val workManager = WorkManager.getInstance(app)
        listOf(
            "daily_reminder_periodic",
            "meal_reminder_breakfast",
            "meal_reminder_lunch",
            "meal_reminder_dinner",
            "symptom_reminder",
            "challenge_reminder"
        ).map { workManager.cancelUniqueWork(it) }
    }
    val renewalScheduler = app.renewalScheduler
    // Suspends until the flow emits once, and this happens even when the guard below refuses.
    val value = app.membershipRepository.planIdFlow.first().orEmpty()
    if (SchedulingGuard.isAllowed(app)) {
        renewalScheduler.cancelRenewalWork(value)
    }
}
