/*
 * Schedules and cancels WorkManager jobs that post renewal reminders before a plan expires, and
 * creates the notification channel they use. scheduleRenewalReminders first checks privacy consent
 * and the user's reminder setting, and cancels the plan's pending work if either is off. Otherwise
 * it computes one delayed request per reminder day and enqueues each under its own unique name.
 * Every request carries the tag "renewal_<planId>", which both the rescheduling path and
 * cancelRenewalWork use to clear them. A shared mutex serialises scheduling and cancelling so the
 * two cannot interleave.
 */
package com.prirozo.app.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.prirozo.app.data.payment.PlanCatalog
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.PrivacyConsentManager
import app.i18n.Localizer
import dagger.Lazy
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.TimeUnit

/**
 * Renewal reminder scheduler.
 *
 * Schedules local reminder work shortly before the user's membership
 * expires, and cancels it again when reminders are no longer allowed.
 */
class RenewalNotificationScheduler @Inject constructor(
    @ApplicationContext private val context: Context,
    private val workManager: Lazy<WorkManager>,
    private val authRepository: AuthRepository,
    private val privacyConsentManager: PrivacyConsentManager,
) {
    /**
     * Creates the channel with id "renewal_reminder", the id reminder notices are expected to post
     * to; vibration and the launcher badge are turned off.
     */
    fun createRenewalChannel() {
        val channel = NotificationChannel(
            "renewal_reminder",
            Localizer.localize("续费提醒"),
            NotificationManager.IMPORTANCE_DEFAULT,
        ).apply {
            description = Localizer.localize("续费前提醒，避免意外扣款")
            enableVibration(false)
            setShowBadge(false)
        }
        context.getSystemService(Context.NOTIFICATION_SERVICE)
            .let { it as NotificationManager }
            .createNotificationChannel(channel)
    }

    /**
     * Schedules reminders for the given plan expiry.
     *
     * - annual: 30, 7 and 1 days before
     * - quarterly: 3 days before
     * - monthly: none
     * - any other plan: 7 and 1 days before
     */
    suspend fun scheduleRenewalReminders(planId: String, expiresAtMs: Long) {
        // The whole check, cancel and enqueue sequence runs under the mutex, so a concurrent
        // cancelRenewalWork cannot slip in between the cancel and the enqueues.
        mutex.withLock {
            if (!privacyConsentManager.hasAcceptedCurrentPolicy()) {
                cancelRenewalReminders(workManager.get(), planId)
                return
            }
            // Only the current value of the renewalReminder flow is read; when it is false the
            // user has reminders off, so pending work is cleared rather than left to fire.
            if (!authRepository.renewalReminder.first()) {
                cancelRenewalReminders(workManager.get(), planId)
                return
            }
            // Without a stored session nothing is scheduled and existing work is left alone; the
            // session's userId is written into each request so the worker can drop reminders meant
            // for another account.
            val session = authRepository.getStoredSession() ?: return
            // Drop reminders scheduled earlier for this plan before rescheduling.
            workManager.get().cancelAllWorkByTag("renewal_$planId")
            val now = System.currentTimeMillis()
            // Unknown plan ids fall back to reminders 7 and 1 days before expiry.
            val reminderDays = when (planId) {
                "monthly" -> emptyList()
                "quarterly" -> listOf(3)
                "annual" -> listOf(30, 7, 1)
                else -> listOf(7, 1)
            }
            // A plan id missing from PlanCatalog gives a price of 0 in the reminder text.
            val price = PlanCatalog.plans
                .firstOrNull { it.id == planId }
                ?.priceYuan ?: 0

            for (daysBefore in reminderDays) {
                val targetMs = expiresAtMs - TimeUnit.DAYS.toMillis(daysBefore.toLong())
                val delayMs = targetMs - now
                // Reminder moments already in the past are skipped; e.g. an annual plan expiring
                // in 5 days: 30 and 7 days before are both past, so only the 1-day reminder is
                // enqueued, with about a 4-day delay.
                if (delayMs <= 0) continue

                val data = Data.Builder()
                    .putInt("days_before", daysBefore)
                    .putInt("price_yuan", price)
                    .putString("plan_id", planId)
                    .putLong("expires_at_ms", expiresAtMs)
                    .putString("owner_user_id", session.userId)
                    .build()

                // Three tags: the per-plan tag used for bulk cancel, a per-day tag, and one tag
                // shared by reminders of all plans.
                val work = OneTimeWorkRequestBuilder<RenewalReminderWorker>()
                    .setInitialDelay(delayMs, TimeUnit.MILLISECONDS)
                    .setInputData(data)
                    .addTag("renewal_$planId")
                    .addTag("renewal_${planId}_d$daysBefore")
                    .addTag("membership_expiry_reminders")
                    .build()

                // KEEP leaves an unfinished request with the same unique name in place instead of
                // replacing it.
                workManager.get().enqueueUniqueWork(
                    "renewal_${planId}_d$daysBefore",
                    ExistingWorkPolicy.KEEP,
                    work,
                )
            }
        }
    }

    private val mutex = Mutex()

    /** Cancels every pending reminder queued for planId (they all carry the tag "renewal_<planId>"). */
    private fun cancelRenewalReminders(workManager: WorkManager, planId: String) {
        workManager.cancelAllWorkByTag("renewal_$planId")
    }

    /**
     * Takes the same mutex as scheduling, so it waits for any scheduling already in progress to
     * finish before cancelling.
     */
    suspend fun cancelRenewalWork(planId: String) {
        mutex.withLock {
            cancelRenewalReminders(workManager.get(), planId)
        }
    }
}
