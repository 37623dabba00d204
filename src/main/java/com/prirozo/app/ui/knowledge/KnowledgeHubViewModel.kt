/*
 * Holds the state of the knowledge hub screen: the article list moves through a loading state to a
 * Success state, and several derived streams are built on top of it. The catalog in _allArticles
 * feeds featuredArticle, recentArticles and phaseRecommendedArticles, which are recomputed
 * whenever the catalog, the user id, the read ids or the current phase change. load runs at
 * construction and again on every reload callback. It hands the work to LoadArticlesSuspend
 * together with the locale version and the previous Success state. Category and search changes
 * only edit an existing Success state.
 */
package com.prirozo.app.ui.knowledge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.registerReloadCallback
import app.i18n.LanguageManager
import app.i18n.Localizer
import app.ui.food.ArticleRanker
import app.ui.knowledge.KnowledgeHubState
import app.ui.knowledge.RefreshLockedIdsSuspend
import app.ui.knowledge.SaveUserPreferenceSuspend
import app.ui.knowledge.Success
import app.ui.knowledge.LoadArticlesSuspend
import com.prirozo.app.data.model.Article
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.ChallengeRepository
import com.prirozo.app.data.repository.ContentRepository
import com.prirozo.app.data.repository.MembershipRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class KnowledgeHubViewModel @Inject constructor(
    val repo: ContentRepository,
    val authRepository: AuthRepository,
    private val challengeRepository: ChallengeRepository,
    val membershipRepository: MembershipRepository
) : ViewModel() {

    val _state = MutableStateFlow<KnowledgeHubState>(KnowledgeHubState.Loading)
    val state: StateFlow<KnowledgeHubState> = _state.asStateFlow()

    val _allArticles = MutableStateFlow<List<Article>>(emptyList())
    /**
     * An empty catalog gives null, which is also the value until the first emission.
     * WhileSubscribed(5000) keeps the upstream running for 5 s after the last collector leaves, so
     * a brief resubscription does not restart it.
     */
    val featuredArticle: StateFlow<Article?> = _allArticles
        .map { articles -> articles.firstOrNull() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    val _lockedArticleIds = MutableStateFlow<Set<String>>(emptySet())
    val lockedArticleIds: StateFlow<Set<String>> = _lockedArticleIds.asStateFlow()

    // ★ 최근 본 글
    val recentArticles: StateFlow<List<Article>> = combine(
        _allArticles,
        authRepository.currentUserIdFlow,
        authRepository.recentlyReadIds
    ) { articles, uid, readIds ->
        val userId = uid ?: return@combine articles.take(3)
        // A signed-in user gets up to five catalog articles from the stored recently-read list,
        // newest first. With no user id, the first three of the catalog are shown.
        readIds.mapNotNull { id -> articles.firstOrNull { it.id == id } }.take(5)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * With no user id, the first five catalog articles are shown unranked. With a user id,
     * ArticleRanker returns at most five articles for the current phase, with Int.MAX_VALUE passed
     * as monthlyRemaining and no adaptive state.
     */
    val phaseRecommendedArticles: StateFlow<List<Article>> = combine(
        _allArticles,
        challengeRepository.currentPhase,
        authRepository.currentUserIdFlow
    ) { articles, phase, uid ->
        val userId = uid ?: return@combine articles.take(5)
        ArticleRanker.rankArticles(
            articles = articles,
            userId = userId,
            phase = phase,
            monthlyRemaining = Int.MAX_VALUE,
            adaptiveState = null,
            limit = 5
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * The language value is ignored. Combining with it only makes the label localize again when
     * the language changes. A phase with no entry in PHASE_NAMES is localized by its raw key. The
     * initial value is localized once, at construction.
     */
    val phaseLabel: StateFlow<String> = combine(
        challengeRepository.currentPhase,
        LanguageManager.languageFlow
    ) { phase, _ ->
        Localizer.localize("当前阶段：{0}", Localizer.localize(PHASE_NAMES[phase] ?: phase))
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), Localizer.localize("\u8ba1\u5212\u5c1a\u672a\u5f00\u59cb"))

    /**
     * The callback runs the same load, so every reload goes through the same locale-version
     * capture and keeps the previous filters.
     */
    init {
        load()
        // 재로드 요청 시 목록 다시 불러오기
        registerReloadCallback(this) { load() }
    }

    fun load() {
        // Captured before launching so that a result arriving after a locale switch can be
        // recognized and dropped. The category and query of a previous list are kept.
        val requestedVersion = LanguageManager.localeVersion
        // This is null while Loading or in any other non-Success state, so a first load has no
        // category or query to carry over.
        val prevState = _state.value as? Success
        viewModelScope.launch { LoadArticlesSuspend(this@KnowledgeHubViewModel, requestedVersion, prevState)(this) }
    }

    /**
     * A selection made while the list is not in the Success state is dropped, not kept for later.
     * The same rule holds for onSearchQuery.
     */
    fun selectCategory(category: String?) {
        _state.update { st ->
            if (st !is Success) return@update st
            st.copy(selectedCategory = category)
        }
    }

    fun onSearchQuery(query: String) {
        _state.update { st ->
            if (st !is Success) return@update st
            st.copy(searchQuery = query)
        }
    }

    fun recordArticleRead(articleId: String) {
        viewModelScope.launch {
            // The user id is read once at call time. It can be null when nobody is signed in, and
            // that null is passed to recordRead as it is.
            ArticleRanker.recordRead(authRepository.currentUserIdFlow.first(), articleId)
            // The recently-read list in the auth store keeps the id first.
            SaveUserPreferenceSuspend(this@KnowledgeHubViewModel, articleId)()
        }
    }

    /**
     * Each call starts its own coroutine, and earlier calls are not cancelled, so overlapping
     * refreshes run concurrently.
     */
    fun refreshLockedArticleIds(articles: List<Article>) {
        viewModelScope.launch { RefreshLockedIdsSuspend(this@KnowledgeHubViewModel, articles)() }
    }

    private companion object {
        val PHASE_NAMES = mapOf("elimination" to "排除期", "challenge" to "挑战期", "personalized" to "个性化期")
    }
}
