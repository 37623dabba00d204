package com.prirozo.app.ui.knowledge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.registerReloadCallback
import app.i18n.LanguageManager
import app.i18n.Localizer
import app.ui.food.ArticleRanker
import app.ui.knowledge.KnowledgeHubState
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
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class KnowledgeHubViewModel @Inject constructor(
    private val repo: ContentRepository,
    private val authRepository: AuthRepository,
    private val challengeRepository: ChallengeRepository,
    private val membershipRepository: MembershipRepository
) : ViewModel() {

    private val _state = MutableStateFlow<KnowledgeHubState>(KnowledgeHubState.Loading)
    val state: StateFlow<KnowledgeHubState> = _state.asStateFlow()

    private val _allArticles = MutableStateFlow<List<Article>>(emptyList())
    /**
     * The first article of the latest catalog, or null while the list is empty. Upstream
     * collection stops 5 s after the last subscriber leaves, so a short configuration change does
     * not restart it.
     */
    val featuredArticle: StateFlow<Article?> = _allArticles
        .map { articles -> articles.firstOrNull() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    private val _lockedArticleIds = MutableStateFlow<Set<String>>(emptySet())
    val lockedArticleIds: StateFlow<Set<String>> = _lockedArticleIds.asStateFlow()

    // ★ 최근 본 글
    val recentArticles: StateFlow<List<Article>> = combine(
        _allArticles,
        authRepository.currentUserIdFlow
    ) { articles, uid ->
        val userId = uid ?: return@combine articles.take(3)
        // A signed-in user gets up to five catalog articles that ArticleRanker reports as recently
        // seen. With no user id, the first three of the catalog are shown.
        articles.filter { ArticleRanker.isRecentlySeen(userId, it.articleId) }.take(5)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    val phaseRecommendedArticles: StateFlow<List<Article>> = combine(
        _allArticles,
        challengeRepository.currentPhase,
        authRepository.currentUserIdFlow
    ) { articles, phase, uid ->
        val userId = uid ?: return@combine articles.take(5)
        // Passing Int.MAX_VALUE for monthlyRemaining means no monthly allowance narrows this
        // ranking. With no user id, the first five articles come back unranked.
        ArticleRanker.rankArticles(
            articles = articles,
            userId = userId,
            phase = phase?.phaseId,
            monthlyRemaining = Int.MAX_VALUE,
            adaptiveState = null,
            limit = 5
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * languageFlow is combined only so the label is translated again when the language changes.
     * Its value is ignored.
     */
    val phaseLabel: StateFlow<String> = combine(
        challengeRepository.currentPhase,
        challengeRepository.plannedRestartFlow,
        challengeRepository.phaseEndDate,
        LanguageManager.languageFlow
    ) { phase, restart, phaseEndDate, _ ->
        when {
            // During the reintroduction phase, a planned restart takes precedence over the phase
            // end date when both are set.
            restart != null && phase?.phaseId == PhaseManager.PHASE_RESET_REINTRO ->
                Localizer.tr("knowledge.next_stage_banner", restart.planDate, Localizer.phaseLabel(phase?.phaseId))
            phaseEndDate != null && phase?.phaseId == PhaseManager.PHASE_RESET_REINTRO ->
                Localizer.tr("knowledge.next_stage_banner_end", phaseEndDate, Localizer.phaseLabel(phase?.phaseId))
            phase != null -> Localizer.tr("knowledge.current_stage", Localizer.phaseLabel(phase.phaseId))
            else -> Localizer.tr("knowledge.browse_all_ready")
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), Localizer.tr("\u8ba1\u5212\u5c1a\u672a\u5f00\u59cb"))

    init {
        load()
        // 재로드 요청 시 목록 다시 불러오기
        registerReloadCallback(this) { load() }
    }

    fun load() {
        // Captured before launching so that a result arriving after a locale switch can be
        // recognized and dropped.
        val requestedVersion = LanguageManager.localeVersion
        // ★ 기존 state 보존
        val prevState = _state.value as? KnowledgeHubState.Success
        viewModelScope.launch {
            val hadArticles = prevState?.articles?.isNotEmpty() == true

            // ★ 아무 것도 없을 때만 Loading, 있으면 기존 state 유지
            if (!hadArticles) _state.value = KnowledgeHubState.Loading

            // 🌐 현재 locale 기준 카탈로그 요청
            val currentLang = LanguageManager.currentLanguage
            repo.getArticles(listOf("all"), lang = currentLang).onEach { articles ->
                // 요청 이후 언어가 바뀌었으면 이 결과는 버림
                if (requestedVersion != LanguageManager.localeVersion) return@onEach
                val dateLocale = LanguageManager.currentLocale
                val mapped = articles.map { r ->
                    Article(
                        articleId    = r.article_id,
                        category     = r.category,
                        categoryName = r.category_name,
                        title        = r.title,
                        excerpt      = r.excerpt,
                        tags         = r.tags,
                        contentMd    = r.content_md,
                        updated_at   = r.updated_at.take(10).let { raw ->
                            try {
                                // updated_at is cut to its first ten characters, parsed as
                                // year-month-day and shown as abbreviated month and day in the
                                // current locale. If parsing fails, the raw ten characters are
                                // kept.
                                val inFmt = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US)
                                    .also { it.timeZone = java.util.TimeZone.getTimeZone("Asia/Seoul") }
                                val outFmt = java.text.SimpleDateFormat("MMM dd", dateLocale)
                                    .also { it.timeZone = java.util.TimeZone.getTimeZone("Asia/Seoul") }
                                // Both formats use the same zone, so the parsed day is not shifted
                                // by the device zone.
                                outFmt.format(inFmt.parse(raw)!!)
                            } catch (e: Exception) { raw }
                        },
                        isNew        = r.is_new
                    )
                }

                // 카테고리 추출
                val cats = listOf("all") + mapped.map { it.category.trim() }.distinct().filter { it.isNotEmpty() }

                // hadArticles is true only when prevState is a Success with articles, so the !!
                // holds. The category is kept only if the old list was non-empty, while the query
                // is kept whenever the previous state was Success.
                val selectedCategory = if (hadArticles) prevState!!.selectedCategory else "all"
                val query = prevState?.query ?: ""

                // ✅ 글별 잠금 판정
                refreshLockedArticleIds(mapped)

                _allArticles.value = mapped
                _state.value = KnowledgeHubState.Success(mapped, cats, selectedCategory, query)
            }.catch {
                // An error replaces the state only when nothing was on screen. Otherwise the
                // previous list stays visible.
                if (!hadArticles) _state.value = KnowledgeHubState.Error(it.message ?: Localizer.tr("common.load_failed"))
                // 기존 state가 있으면 유지 — 에러로 교체하지 않음
            }.collect()
        }
    }

    /**
     * Ignored unless the state is Success. A null category is stored as given.
     */
    fun selectCategory(category: String?) {
        _state.update { st ->
            if (st !is KnowledgeHubState.Success) return@update st
            st.copy(selectedCategory = category)
        }
    }

    fun onSearchQuery(query: String) {
        _state.update { st ->
            if (st !is KnowledgeHubState.Success) return@update st
            st.copy(query = query)
        }
    }

    fun recordArticleRead(articleId: String) {
        viewModelScope.launch {
            ArticleRanker.recordRead(authRepository.getCurrentUserId(), articleId)
        }
    }

    fun refreshLockedArticleIds(articles: List<Article>) {
        viewModelScope.launch {
            // Each call replaces the whole set, so ids of articles no longer in the catalog drop
            // out.
            _lockedArticleIds.value = articles
                .filter { membershipRepository.isArticleLocked(it) }
                .map { it.articleId }
                .toSet()
        }
    }
}
