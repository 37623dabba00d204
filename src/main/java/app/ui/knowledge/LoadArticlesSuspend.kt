/*
 * Sets Loading, then fetches articles through the model's repository. On success it publishes a
 * Success built from the articles and the previous state, then refreshes locked ids. On failure it
 * publishes an error whose text falls back to a localized message.
 */
package app.ui.knowledge

import app.i18n.LanguageManager
import app.i18n.Localizer
import com.prirozo.app.ui.knowledge.KnowledgeHubViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * 加载全部文章并更新列表状态；仅当 [filterId] 仍等于 [LanguageManager] 的当前版本时才发布结果。
 */
internal class LoadArticlesSuspend(
    private val model: KnowledgeHubViewModel,
    private val filterId: Long,
    private val previousState: Success?,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model._state.value = KnowledgeHubState.Loading
        runCatching { model.repo.loadArticles() }
            .onSuccess { articles ->
                if (filterId != LanguageManager.localeVersion) return@onSuccess
                model._allArticles.value = articles
                val available = articles.filter { it.isAvailable }
                // Categories come only from available articles, in first-seen order: [A, B, A]
                // gives [A, B].
                val categories = available.map { it.category }.distinct()
                model._state.value = Success(
                    articles = articles,
                    selectedCategory = previousState?.selectedCategory,
                    categories = categories,
                    searchQuery = previousState?.searchQuery ?: "",
                )
                model.refreshLockedArticleIds(articles)
            }
            .onFailure {
                if (filterId != LanguageManager.localeVersion) return@onFailure
                model._state.value = ErrorState2(
                    it.message ?: Localizer.localize("未知错误"),
                )
            }
    }
}
