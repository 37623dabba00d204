/*
 * Backs the recipe list screen with three groups of state: the filtered list, AI recommendations
 * and the AI quota. load launches LoadRecipesAction, and the filter methods copy RecipeListState
 * only once a list is loaded. Each AI request captures a request id, the locale version and
 * accountSerial, and the companion check lets it publish only while all three still match. Quota
 * refreshes and applyUsage share quotaSerial, so a slow refresh cannot overwrite newer usage.
 * onAiEntryOpened must run before a refresh for that refresh to raise the quota gate.
 */
package com.prirozo.app.ui.recipes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirozo.app.data.remote.AIQuotaEntryGate
import com.prirozo.app.data.remote.AIQuotaUsage
import com.prirozo.app.data.remote.AiRecipeRequest
import com.prirozo.app.data.remote.ApiService
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.ChallengeRepository
import com.prirozo.app.data.repository.ContentRepository
import com.prirozo.app.data.repository.MembershipRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import app.i18n.LanguageManager
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import app.ui.recipes.AiRecommendRequest
import app.ui.recipes.FetchAiUsage
import app.ui.recipes.LoadRecipesAction
import app.ui.recipes.RecipeListState
import app.ui.recipes.RecipesUiLoading
import app.ui.recipes.RecipesUiState
import app.ui.recipes.collectAuthRecipes
import app.ui.recipes.collectAuthState
import app.ui.recipes.collectChallengeRecipes
import util.observeLanguageChange

@HiltViewModel
class RecipesViewModel @Inject constructor(
    internal val repo: ContentRepository,
    internal val apiService: ApiService,
    internal val authRepository: AuthRepository,
    private val membershipRepository: MembershipRepository,
    internal val challengeRepository: ChallengeRepository,
) : ViewModel() {

    val isMember: StateFlow<Boolean> = membershipRepository.isMemberFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)
    /**
     * Only applyUsage sets this to true, and only for a refresh made while the AI entry is open;
     * dismissQuotaGate clears it.
     */
    @JvmField internal val _recipeUsage = MutableStateFlow<AIQuotaUsage?>(null)
    val recipeUsage: StateFlow<AIQuotaUsage?> = _recipeUsage.asStateFlow()
    @JvmField internal val _showQuotaGate = MutableStateFlow(false)
    val showQuotaGate: StateFlow<Boolean> = _showQuotaGate.asStateFlow()
    @JvmField internal val entryGate = AIQuotaEntryGate()
    private var aiEntryActive = false
    private val _recipeQuotaError = MutableStateFlow(false)
    val recipeQuotaError: StateFlow<Boolean> = _recipeQuotaError.asStateFlow()
    /**
     * Incremented when each refresh starts and on every applyUsage. A refresh writes its result
     * only if the value is still the one it took.
     */
    @JvmField internal var quotaSerial = 0L

    val favoriteIds: StateFlow<Set<String>> = authRepository.userPreferencesFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptySet())

    // The group under challenge; a blank name yields null.
    val activeGroupName: StateFlow<String?> = challengeRepository.activeGroupName
        .map { it?.takeIf { name -> name.isNotBlank() } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    @JvmField internal val _state = MutableStateFlow<RecipesUiState>(RecipesUiLoading)
    val state: StateFlow<RecipesUiState> = _state.asStateFlow()

    private val _aiRecommendedIds = MutableStateFlow<Set<String>>(emptySet())
    val aiRecommendedIds: StateFlow<Set<String>> = _aiRecommendedIds.asStateFlow()

    @JvmField internal val _isAiLoading = MutableStateFlow(false)
    val isAiLoading: StateFlow<Boolean> = _isAiLoading.asStateFlow()

    @JvmField internal val _aiError = MutableStateFlow<String?>(null)
    val aiError: StateFlow<String?> = _aiError.asStateFlow()

    @JvmField internal val _aiRecommendText = MutableStateFlow<String?>(null)
    val aiRecommendText: StateFlow<String?> = _aiRecommendText.asStateFlow()
    private var aiJob: Job? = null
    private var aiRequestSerial = 0L
    @JvmField internal var accountSerial = 0L

    init {
        // A language change cancels the running AI request and clears its results before the list
        // reloads.
        observeLanguageChange { resetAiAndReload() }
        load()
        viewModelScope.launch { collectAuthState() }
        viewModelScope.launch { collectChallengeRecipes() }
        // A different account invalidates running AI requests and the quota.
        viewModelScope.launch { collectAuthRecipes() }
    }

    /**
     * Cancelling first bumps aiRequestSerial, so a job that has not yet stopped fails the
     * companion check and cannot refill the cleared state.
     */
    fun resetAiAndReload() {
        cancelAiRecommend()
        clearAiRecommendations()
        load()
    }

    fun load() {
        // The load step: loading, then the list (the user's filters kept) or the error.
        val localeVersion = LanguageManager.localeVersion
        viewModelScope.launch { LoadRecipesAction(this@RecipesViewModel, localeVersion)() }
    }

    fun onSearchQuery(query: String) {
        // Filter changes made while the state is loading or an error are dropped rather than
        // queued.
        _state.update { current ->
            if (current is RecipeListState) current.copy(searchQuery = query)
            else current
        }
    }

    fun selectCategory(category: String?) {
        _state.update { current ->
            if (current is RecipeListState) current.copy(selectedCategory = category)
            else current
        }
    }

    fun togglePhaseFilter() {
        _state.update { current ->
            if (current is RecipeListState) current.copy(phaseFilterEnabled = !current.phaseFilterEnabled)
            else current
        }
    }

    fun toggleShowFavoritesOnly() {
        // Switching favorites-only in either direction also clears the selected category.
        _state.update { current ->
            if (current is RecipeListState) current.copy(
                selectedCategory = null,
                showFavoritesOnly = !current.showFavoritesOnly,
            )
            else current
        }
    }

    fun toggleFavorite(recipeId: String) {
        viewModelScope.launch {
            authRepository.toggleFavoriteRecipe(recipeId)
        }
    }

    fun requestAiRecommend(query: String) {
        // A tap while a request is running is ignored, so two requests never overlap through this
        // path.
        if (_isAiLoading.value || query.isBlank()) return
        val language = LanguageManager.getEffectiveLanguage()
        val localeVersion = LanguageManager.localeVersion
        val accountSerialAtStart = accountSerial
        // Pre-increment: with aiRequestSerial at 3 this request gets 4, and a later cancel that
        // raises the serial to 5 makes request 4 stale.
        val requestId = ++aiRequestSerial

        _isAiLoading.value = true
        _aiRecommendText.value = null
        _aiError.value = null

        // The job is kept so cancelAiRecommend can stop it.
        aiJob = viewModelScope.launch {
            AiRecommendRequest(this@RecipesViewModel, requestId, localeVersion, accountSerialAtStart, query, language)()
        }
    }

    suspend fun refreshRecipeQuota() {
        val serial = ++quotaSerial

        // A newer refresh or usage update wins over this one.
        fun failed() {
            if (serial == quotaSerial) {
                _recipeUsage.value = null
                _recipeQuotaError.value = true
            }
        }

        // A stale error is cleared while the fetch runs.
        _recipeQuotaError.value = false
        // A missing or blank token counts as a failure, and no fetch is made.
        val token = authRepository.accessTokenFlow.first()?.takeIf { it.isNotBlank() }
        if (token == null) {
            failed()
            return
        }
        try {
            // The timeout surfaces as TimeoutCancellationException, a subclass of
            // CancellationException. It is caught first and treated as a failure. Any other
            // cancellation is rethrown so the coroutine still stops, and any other exception
            // becomes a failure.
            val usage = withTimeout(20_000L) {
                FetchAiUsage(this@RecipesViewModel, token)()
            }
            // If another refresh or applyUsage ran meanwhile, this result is discarded.
            if (serial == quotaSerial) {
                applyUsage(usage, true)
            }
        } catch (e: TimeoutCancellationException) {
            failed()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            failed()
        }
    }

    internal fun applyUsage(usage: AIQuotaUsage, syncEntryGate: Boolean = false) {
        // The bump invalidates any refresh still in flight. For example, a refresh holding serial
        // 5 times out after applyUsage has raised the serial to 6, so its failed() sees 5 ≠ 6 and
        // leaves this usage in place.
        quotaSerial += 1L
        _recipeUsage.value = usage
        _recipeQuotaError.value = false
        // The gate is raised only on the refresh path, while the entry is open and when
        // entryGate.shouldPresent agrees. The flag is never lowered here.
        if (syncEntryGate &&
            aiEntryActive &&
            entryGate.shouldPresent(usage)
        ) {
            _showQuotaGate.value = true
        }
    }

    fun refreshUsage() {
        viewModelScope.launch {
            refreshRecipeQuota()
        }
    }

    fun onAiEntryOpened() {
        aiEntryActive = true
        // The gate is reset before the refresh so that the shouldPresent check in applyUsage
        // follows this reset.
        entryGate.reset()
        refreshUsage()
    }

    fun onAiEntryClosed() {
        // Once this flag is cleared, later refreshes cannot raise the quota gate.
        aiEntryActive = false
        cancelAiRecommend()
    }

    fun cancelAiRecommend() {
        // Bumping the serial makes the running request stale even before the cancellation reaches
        // it. The loading flag drops at once, so a new request can start immediately.
        aiRequestSerial += 1L
        aiJob?.cancel()
        _isAiLoading.value = false
    }

    fun dismissQuotaGate() {
        _showQuotaGate.value = false
    }

    fun clearAiError() {
        _aiError.value = null
    }

    /**
     * The loading flag and any running job are left as they are.
     */
    fun clearAiRecommendations() {
        _aiRecommendedIds.value = emptySet()
        _aiRecommendText.value = null
        _aiError.value = null
    }

    /**
     * The check is false if a newer request or a cancel has bumped aiRequestSerial, if
     * LanguageManager.localeVersion differs from the captured value, or if accountSerial has
     * changed since the request started.
     */
    companion object {
        /** Only the newest request for the same locale and account may publish results. */
        @JvmStatic
        fun `requestAiRecommend$isCurrent`(requestId: Long, viewModel: RecipesViewModel, localeVersion: Long, accountSerialAtStart: Long): Boolean =
            requestId == viewModel.aiRequestSerial &&
                localeVersion == LanguageManager.localeVersion &&
                accountSerialAtStart == viewModel.accountSerial
    }
}
