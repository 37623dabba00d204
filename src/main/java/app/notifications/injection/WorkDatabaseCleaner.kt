package app.notifications.injection

import android.content.Context
import androidx.concurrent.futures.await
import androidx.work.WorkManager
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.File

object WorkDatabaseCleaner {
    /**
     * Lets only one cleanup run at a time, so concurrent callers wait instead of interleaving.
     */
    private val mutex = Mutex()

    // Checks both places a WorkManager database may exist: the app's database directory and no_backup
    @JvmStatic
    fun hasLegacyDatabase(context: Context): Boolean {
        val externalDb = context.getDatabasePath("androidx.work.workdb")
        val noBackupDb = java.io.File(context.noBackupFilesDir, "androidx.work.workdb")
        return externalDb.exists() || noBackupDb.exists()
    }

    suspend fun cancelLegacyReminders(context: Context) {
        mutex.withLock {
            // Without a WorkManager database there is nothing to cancel, so WorkManager is never
            // initialised.
            if (!hasLegacyDatabase(context)) {
                return
            }

            val workManager = WorkManager.getInstance(context)
            val uniqueJobsToCancel = listOf(
                "daily_reminder_periodic",
                "meal_reminder_breakfast",
                "meal_reminder_lunch",
                "meal_reminder_dinner",
                "symptom_reminder",
                "challenge_reminder"
            )

            // Every cancellation is requested before any is awaited, so they all proceed together.
            val cancellationJobs = uniqueJobsToCancel.map { workId ->
                workManager.cancelUniqueWork(workId)
            }

            val reminderTagCancellation = workManager.cancelAllWorkByTag(ReminderScheduler.WORK_TAG_REMINDER)

            // Waits for each cancellation to finish
            (cancellationJobs + reminderTagCancellation).forEach {
                // A finished result is read at once; otherwise this suspends until it finishes, and
                // cancelling the coroutine also cancels the pending operation.
                it.result.await()
            }
        }
    }
}
