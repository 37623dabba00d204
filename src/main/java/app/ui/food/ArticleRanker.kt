package app.ui.food

import com.prirozo.app.data.model.Article
import java.util.concurrent.ConcurrentHashMap

/** Each user's recently read article ids (in memory, newest first) and the order the knowledge hub recommends articles in. */
object ArticleRanker {
    private const val HISTORY_SIZE = 20
    private val history = ConcurrentHashMap<String, List<String>>()

    fun recordRead(userId: String?, articleId: String) {
        val uid = userId ?: return
        history.compute(uid) { _, old -> (listOf(articleId) + old.orEmpty().filter { it != articleId }).take(HISTORY_SIZE) }
    }

    fun isRecentlySeen(userId: String, articleId: String): Boolean = history[userId]?.contains(articleId) == true

    /**
     * Available articles, unread before recently read, at most [limit] and [monthlyRemaining].
     * The bundled catalogue carries no phase tags, so [phase] and [adaptiveState] do not change the order.
     */
    fun rankArticles(
        articles: List<Article>,
        userId: String,
        phase: String?,
        monthlyRemaining: Int,
        adaptiveState: Any?,
        limit: Int,
    ): List<Article> =
        articles.filter { it.isAvailable }
            .sortedBy { isRecentlySeen(userId, it.id) }
            .take(minOf(limit, monthlyRemaining))
}
