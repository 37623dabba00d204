/*
 * Loads the article named by the navigation argument and exposes its screen state as a StateFlow.
 * updateAccess turns the membership rules into a count of visible sections, and only applies it if
 * the article is still the loaded one. markReadComplete reports completion to analytics at most
 * once per ViewModel.
 */
package com.prirozo.app.ui.knowledge

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirozo.app.data.analytics.ContentAnalyticsRepository
import com.prirozo.app.data.model.Article
import com.prirozo.app.data.repository.ContentRepository
import com.prirozo.app.data.repository.MembershipRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import app.ui.knowledge.ArticleDetailUiState
import app.ui.knowledge.ArticleUiState
import app.ui.knowledge.LoadArticleAction
import app.ui.knowledge.MembershipCollectAction
import app.ui.knowledge.SuccessState
import javax.inject.Inject
import kotlin.math.ceil
import kotlin.math.max
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ArticleDetailViewModel @Inject constructor(
    savedState: SavedStateHandle,
    val repo: ContentRepository,
    val membershipRepository: MembershipRepository,
    val contentAnalytics: ContentAnalyticsRepository,
) : ViewModel() {

    /**
     * A missing argument throws IllegalStateException while the ViewModel is being built.
     */
    val articleId: String = checkNotNull(savedState["articleId"]) { "articleId arg missing for ArticleDetailScreen" }

    val _state = MutableStateFlow<ArticleUiState>(ArticleDetailUiState)
    val state: StateFlow<ArticleUiState> = _state.asStateFlow()

    var loadedArticle: Article? = null
    /**
     * Set on the first report, so later calls in the same ViewModel send no further events.
     */
    private var reportedComplete = false

    init {
        viewModelScope.launch { LoadArticleAction() }
        MembershipCollectAction()
    }

    fun markReadComplete() {
        // Nothing is reported until an article has loaded.
        val item = loadedArticle ?: return
        if (reportedComplete) return
        reportedComplete = true
        contentAnalytics.trackContent("article_complete", item.id, item.title, "article", null)
    }

    // Members-only articles show a preview share of their sections, clamped to 10..80 percent.
    suspend fun updateAccess(article: Article) {
        val needsMember = membershipRepository.requiresMemberForArticle(article.id)
        // Example: 7 sections at 30 percent gives 2.1, which rounds up to 3 visible; max keeps at
        // least 1 even with no sections.
        val percent = membershipRepository.getArticlePreviewPercent(article.id).coerceIn(10, 80)
        val visibleParagraphs = if (needsMember) {
            max(1, ceil(article.sections.size * percent / 100.0).toInt())
        } else {
            article.sections.size
        }
        // A newer article may have loaded while the membership calls suspended; this identity
        // check drops the stale result.
        if (loadedArticle !== article) return
        _state.value = SuccessState(article, needsMember, visibleParagraphs)
    }
}
