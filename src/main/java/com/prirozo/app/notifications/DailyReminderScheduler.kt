/*
 * Creates the reminder notification channel and enqueues one-time WorkManager requests for daily,
 * meal, symptom and challenge reminders, each delayed until the next wall-clock occurrence of the
 * requested time. Every request is unique work under a fixed name with REPLACE, so scheduling
 * again drops the pending request, and each cancel method targets the same name. Nothing here
 * repeats on its own, so a new request must be scheduled after each run. WorkManager is injected
 * lazily and is only obtained on the first schedule or cancel call.
 */
package com.prirozo.app.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import dagger.Lazy
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.i18n.Localizer

class DailyReminderScheduler @Inject constructor(
    @ApplicationContext private val context: Context,
    private val workManager: Lazy<WorkManager>
) {
    /**
     * Calling this again with the same ID is allowed, and Android keeps the user's existing
     * settings for that channel.
     */
    fun createChannel() {
        val channel = NotificationChannel(
            "daily_reminder",
            Localizer.localize("每日记录提醒"),
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            description = Localizer.localize("每天提醒记录饮食和症状")
            enableVibration(false)
            setShowBadge(true)
        }
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        nm.createNotificationChannel(channel)
    }

    fun scheduleDailyReminder(hour: Int, minute: Int) {
        val now = System.currentTimeMillis()
        val delayMillis = delayMillisUntil(hour, minute, now)

        val request = androidx.work.OneTimeWorkRequestBuilder<DailyReminderWorker>()
            .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
            .build()

        // REPLACE means a new time supersedes whatever daily request is still pending.
        workManager.get().enqueueUniqueWork(
            "daily_reminder_periodic",
            ExistingWorkPolicy.REPLACE,
            request
        )
    }

    fun cancelDailyReminder() {
        workManager.get().cancelUniqueWork("daily_reminder_periodic")
    }

    fun scheduleMealReminder(hour: Int, minute: Int, mealType: String) {
        // Any value other than "breakfast" or "lunch", for example "snack", gets the dinner name
        // and replaces a pending dinner reminder.
        val workName =
            if (mealType == "breakfast") "meal_reminder_breakfast"
            else if (mealType == "lunch") "meal_reminder_lunch"
            else "meal_reminder_dinner"

        val now = System.currentTimeMillis()
        val delayMillis = delayMillisUntil(hour, minute, now)
        // The meal type goes into the request's input data under "meal_type" for the worker to
        // read.
        val inputData = androidx.work.Data.Builder()
            .putString("meal_type", mealType)
            .build()

        val request = androidx.work.OneTimeWorkRequestBuilder<MealReminderWorker>()
            .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
            .setInputData(inputData)
            .build()

        workManager.get().enqueueUniqueWork(workName, ExistingWorkPolicy.REPLACE, request)
    }

    fun cancelMealReminder(mealType: String) {
        // This mapping must match scheduleMealReminder, or the cancel misses the pending work.
        val workName =
            if (mealType == "breakfast") "meal_reminder_breakfast"
            else if (mealType == "lunch") "meal_reminder_lunch"
            else "meal_reminder_dinner"
        workManager.get().cancelUniqueWork(workName)
    }

    fun scheduleSymptomReminder(hour: Int) {
        // Symptom and challenge reminders always fire on the hour, with minute 0.
        val delayMillis = delayMillisUntil(hour, 0, System.currentTimeMillis())
        val request = androidx.work.OneTimeWorkRequestBuilder<SymptomReminderWorker>()
            .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
            .build()
        workManager.get().enqueueUniqueWork(
            "symptom_reminder",
            ExistingWorkPolicy.REPLACE,
            request
        )
    }

    fun cancelSymptomReminder() {
        workManager.get().cancelUniqueWork("symptom_reminder")
    }

    fun scheduleChallengeReminder(hour: Int) {
        val delayMillis = delayMillisUntil(hour, 0, System.currentTimeMillis())
        val request = androidx.work.OneTimeWorkRequestBuilder<ChallengeReminderWorker>()
            .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
            .build()
        workManager.get().enqueueUniqueWork(
            "challenge_reminder",
            ExistingWorkPolicy.REPLACE,
            request
        )
    }

    fun cancelChallengeReminder() {
        workManager.get().cancelUniqueWork("challenge_reminder")
    }

    companion object {
        /**
         * Uses the default time zone, so if now is 14:30 and the target is 09:00, today's 09:00 is
         * past and the result is tomorrow's 09:00, which is 66,600,000 ms (18.5 h); a target equal
         * to now also moves a full day, so the delay is never zero, and the lenient Calendar rolls
         * hour 25 over to 01:00 the next day.
         */
        fun delayMillisUntil(hour: Int, minute: Int, now: Long): Long {
            val cal = Calendar.getInstance().apply { timeInMillis = now }
            cal.set(Calendar.HOUR_OF_DAY, hour)
            cal.set(Calendar.MINUTE, minute)
            cal.set(Calendar.SECOND, 0)
            cal.set(Calendar.MILLISECOND, 0)
            if (cal.timeInMillis <= now) {
                cal.add(Calendar.DAY_OF_MONTH, 1)
            }
            return cal.timeInMillis - now
        }
    }
}
