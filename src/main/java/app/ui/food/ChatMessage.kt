package app.ui.food

import com.prirozo.app.data.remote.AICard
import java.util.UUID

/** A single chat message. */
data class ChatMessage(
    val role: String,
    val content: String,
    val isError: Boolean = false,
    val aiCard: AICard? = null,
    val source: String? = null,
    val foodId: String? = null,
    val retryQuery: String? = null,
    val id: String = UUID.randomUUID().toString(),
)
