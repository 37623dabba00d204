package com.prirozo.app.notifications

import android.content.Context
import androidx.work.WorkManager
import dagger.Lazy

/** The reminder workers' scheduler (their notifications go through catalog.ChallengeCatalog.logEvent). */
object ReminderNotifications {
    /** The one-time reminder works enqueue the next day's through this as their last step. */
    fun scheduler(context: Context) = DailyReminderScheduler(context, Lazy { WorkManager.getInstance(context) })
}
