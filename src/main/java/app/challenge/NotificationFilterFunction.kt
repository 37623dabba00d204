/*
 * Small list helpers for notifications, articles and pairing values.
 */
package app.challenge

import com.prirozo.app.data.local.entity.NotificationEntity
import com.prirozo.app.data.model.Article
import app.session.UserSession

private object NotificationFilterFunction {
    fun filterByUser(items: List<NotificationEntity>, session: UserSession?): List<NotificationEntity> =
        items.filter { it.id == session?.userId }

    /**
     * Looks up only the first five ids in order, dropping ones with no matching article.
     */
    fun matchArticles(allArticles: List<Article>, ids: List<String>) =
        ids.take(5).mapNotNull { id -> allArticles.firstOrNull { it.id == id } }

    fun pairWith(language: String, bookmarks: Set<String>) = language to bookmarks
}
