package com.prirozo.app.notifications

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.WorkManager
import dagger.Lazy

/**
 * Posts the reminder workers' notifications on the "daily_reminder" channel that
 * DailyReminderScheduler.createChannel creates. A tap opens the app.
 */
object ReminderNotifications {
    const val DAILY_ID = 1001
    const val CHALLENGE_ID = 3001
    const val SYMPTOM_ID = 4001

    fun showDailyReminder(context: Context, title: String, message: String) =
        post(context, DAILY_ID, title, message)

    fun showMealReminder(context: Context, notifId: Int, title: String, message: String) =
        post(context, notifId, title, message)

    /** Symptom and challenge reminders; the id follows the title's reminder kind. */
    fun show(context: Context, title: String, message: String, notifId: Int = SYMPTOM_ID) =
        post(context, notifId, title, message)

    /** The one-time reminder works enqueue the next day's through this as their last step. */
    fun scheduler(context: Context) = DailyReminderScheduler(context, Lazy { WorkManager.getInstance(context) })

    private fun post(context: Context, notifId: Int, title: String, message: String) {
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val notification = NotificationCompat.Builder(context, "daily_reminder")
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .apply {
                if (launch != null) setContentIntent(
                    PendingIntent.getActivity(context, notifId, launch, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                )
            }
            .build()
        NotificationManagerCompat.from(context).notify(notifId, notification)
    }
}
