package app.ui.settings

/** One row of the notification center: a stored notification with its category resolved. */
data class NotificationItem(
    @JvmField val id: String,
    val category: TopicCategory,
    val title: String,
    val body: String,
    val timestampMs: Long,
    val isRead: Boolean,
)
