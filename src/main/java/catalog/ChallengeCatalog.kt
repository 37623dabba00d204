/*
 * Posts reminder notifications on the daily_reminder channel; a tap relaunches the app with a
 * navigate_to extra.
 */
package catalog

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

/** The reminder workers' notifications. */
object ChallengeCatalog {
    /**
     * Posts the reminder [title] and [message] under [notifId]; a tap opens the app on [navigateTo]
     * (its navigate_to extra).
     */
    @JvmStatic
    fun logEvent(context: Context, notifId: Int, title: String, message: String, navigateTo: String) {
        // If the package has no launch intent, this is null and the notification is posted without
        // a tap action.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)?.putExtra("navigate_to", navigateTo)
        val notification = NotificationCompat.Builder(context, "daily_reminder")
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .apply {
                // notifId doubles as the request code, so each id keeps its own PendingIntent, and
                // FLAG_UPDATE_CURRENT refreshes that intent's extra when the id is reused.
                if (launch != null) setContentIntent(
                    PendingIntent.getActivity(context, notifId, launch, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                )
            }
            .build()
        // Posting again with the same notifId replaces the earlier notification instead of adding
        // a second one.
        NotificationManagerCompat.from(context).notify(notifId, notification)
    }
}
