/*
 * Posts a renewal reminder notification for a worker; tapping it opens MainActivity in a fresh
 * task with a request to go to settings.
 */
package app.notifications.injection

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.prirozo.app.MainActivity
import com.prirozo.app.R
import com.prirozo.app.notifications.RenewalReminderWorker

class RenewalNotificationJob(
    private val worker: RenewalReminderWorker,
    private val notificationId: Int,
    private val title: String,
    private val message: String
) {
    fun run() {
        val context = worker.getApplicationContext()
        val intent = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("navigate_to", "settings")
        }

        // The notification id doubles as the request code, so each id gets its own PendingIntent
        // and reusing an id replaces its extras.
        val pendingIntent = PendingIntent.getActivity(
            context,
            notificationId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // On Android 8 and later, the "renewal_reminder" channel must already exist or the
        // notification is not shown.
        val notification = NotificationCompat.Builder(context, "renewal_reminder")
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .build()

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        // Posting again with the same id replaces the earlier notification.
        notificationManager.notify(notificationId, notification)
    }
}
