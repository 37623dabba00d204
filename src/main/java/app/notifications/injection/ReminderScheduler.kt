package app.notifications.injection

/** Names shared by the reminder work requests. */
object ReminderScheduler {
    const val WORK_TAG_REMINDER = "reminder"
}
