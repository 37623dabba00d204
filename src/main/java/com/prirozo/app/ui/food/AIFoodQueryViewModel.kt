/*
 * Backs an AI food query chat screen. Screen state lives in one StateFlow, the input draft lives
 * in Compose state mirrored to SavedStateHandle, and a food map loaded at init resolves ids. A
 * send appends the user's question, takes a new request serial and launches the query; the reply
 * only counts while that serial and the locale version are unchanged. Quota refreshes use a
 * separate serial in the same way, so an older response never overwrites newer state. Opening and
 * closing the screen toggles whether the quota gate may appear and drops any work still in flight.
 */
package com.prirozo.app.ui.food

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirozo.app.data.model.FodmapFood
import com.prirozo.app.data.remote.AIQuotaEntryGate
import com.prirozo.app.data.remote.AIQuotaUsage
import com.prirozo.app.data.remote.ApiService
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.ChallengeRepository
import com.prirozo.app.data.repository.ContentRepository
import com.prirozo.app.data.repository.MembershipRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import app.ui.food.AIFoodQueryCollector
import app.ui.food.AIFoodUiState
import app.ui.food.AiQueryCallback
import app.ui.food.ChatMessage
import app.ui.food.FoodMapLoader
import app.ui.food.FoodQueryCall
import app.ui.food.SendFoodQuery
import app.i18n.localize
import app.i18n.LanguageManager
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import retrofit2.HttpException
import util.observeLanguageChange

/**
 * ViewModel for AI Fodmap food query screen.
 */
@HiltViewModel
class AIFoodQueryViewModel @Inject constructor(
    internal val apiService: ApiService,
    internal val authRepository: AuthRepository,
    internal val membershipRepository: MembershipRepository,
    internal val contentRepository: ContentRepository,
    private val savedState: SavedStateHandle,
    private val challengeRepository: ChallengeRepository,
) : ViewModel() {

    /**
     * Stays empty until the loader replaces it, so lookups before then return null. Volatile makes
     * the swapped-in map visible to readers on other threads.
     */
    @Volatile internal var foodMap: Map<String, FodmapFood> = emptyMap()

    internal val _state = MutableStateFlow(AIFoodUiState())
    val state: StateFlow<AIFoodUiState> = _state.asStateFlow()
    /**
     * The init block also collects this flow in viewModelScope, so it stays subscribed for the
     * ViewModel's whole life rather than only while the UI observes it.
     */
    val isMember = membershipRepository.isMemberFlow.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)
    // 输入草稿跨进程死亡存活：SavedStateHandle
    var inputValue by mutableStateOf(TextFieldValue(savedState.get<String>("ai_food_draft") ?: ""))
        private set
    private val entryGate = AIQuotaEntryGate()
    private var screenOpen: Boolean = false
    /**
     * Incremented by every refresh, applyUsage call and screen close; a refresh applies its result
     * only if the value it set is still current.
     */
    private var quotaSerial = 0L
    private var requestSerial = 0L
    private var requestJob: Job? = null

    init {
        // Language changed: drop pending request and answers, keep the user's questions.
        observeLanguageChange { AiQueryCallback(this, 1).invoke() }

        // The membership (entitlement) and the challenge phase go into the state.
        viewModelScope.launch { AIFoodQueryCollector(this@AIFoodQueryViewModel).collect() }
        viewModelScope.launch { challengeRepository.currentPhase.collect { phase -> _state.update { it.copy(currentPhase = phase) } } }

        viewModelScope.launch {
            // Only hides the gate when membership turns true; losing membership does not reopen
            // it.
            isMember.collect { member ->
                if (member) _state.update { it.copy(showQuotaGate = false) }
            }
        }

        // 把真实食物表作为 ID→食物的来源。
        viewModelScope.launch { FoodMapLoader(this@AIFoodQueryViewModel).load() }
    }

    fun findFood(id: String): FodmapFood? = foodMap[id]

    internal fun applyUsage(usage: AIQuotaUsage, shouldPresentGate: Boolean = false) {
        // Invalidates any refresh in flight. For example, a refresh sets the serial to 3, then a
        // direct applyUsage moves it to 4, so the refresh's later result sees 3 ≠ 4 and is
        // discarded.
        quotaSerial += 1
        _state.update {
            it.copy(
                queryCount = usage.used,
                queryLimit = usage.limit,
                quotaLoaded = true,
                quotaUnlimited = usage.unlimited,
                quotaIsMember = usage.isMember,
                quotaExhausted = usage.exhausted,
                quotaError = false,
                quotaLoading = false
            )
        }
        // Shows the gate only when the caller asks, the screen is open and the entry gate agrees.
        // This path never hides a gate already shown.
        if (shouldPresentGate && screenOpen && entryGate.shouldPresent(usage)) {
            _state.update { it.copy(showQuotaGate = true) }
        }
    }

    fun refreshUsage() { viewModelScope.launch { refreshQuota() } }

    suspend fun refreshQuota() {
        // Claims a new serial before any suspension point, so a close or newer refresh during the
        // token read or network call makes this one drop its outcome.
        val expectedQuotaSerial = quotaSerial + 1
        quotaSerial = expectedQuotaSerial
        _state.update { it.copy(quotaLoading = true, quotaError = false) }
        val token = authRepository.accessTokenFlow.first()
        if (token.isNullOrBlank()) {
            if (expectedQuotaSerial == quotaSerial) {
                _state.update { it.copy(quotaError = true, quotaLoaded = false, quotaLoading = false) }
            }
            return
        }
        try {
            // A timeout raises TimeoutCancellationException, which is a CancellationException. It
            // must be caught first, or the branch below would rethrow it instead of flagging a
            // quota error.
            val usage = withTimeout(20_000) { apiService.aiUsage("Bearer $token").foodQuery }
            if (expectedQuotaSerial == quotaSerial) applyUsage(usage, shouldPresentGate = true)
        } catch (error: TimeoutCancellationException) {
            if (expectedQuotaSerial == quotaSerial) {
                _state.update { it.copy(quotaError = true, quotaLoaded = false, quotaLoading = false) }
            }
        } catch (error: CancellationException) {
            // Real coroutine cancellation, such as the ViewModel being cleared, must propagate
            // rather than be shown as a quota error.
            throw error
        } catch (error: Exception) {
            if (expectedQuotaSerial == quotaSerial) {
                _state.update { it.copy(quotaError = true, quotaLoaded = false, quotaLoading = false) }
            }
        }
    }

    fun onInputChange(value: TextFieldValue) {
        inputValue = value
        // Drafts longer than 4000 characters are still shown but not saved, so saved state keeps
        // the last shorter text.
        if (value.text.length <= 4000) savedState["ai_food_draft"] = value.text
    }

    fun retryQuery(text: String) {
        if (_state.value.isLoading) return
        // Places the cursor at the end of the re-sent text.
        onInputChange(TextFieldValue(text, TextRange(text.length)))
        sendMessage()
    }

    fun cancelQuery() {
        // Bumping the serial makes a reply from the old job fail sendMessageIsCurrent, even if it
        // finishes before cancellation takes effect.
        requestSerial += 1
        requestJob?.cancel()
        _state.update { it.copy(isLoading = false) }
    }

    fun clearHistory() {
        cancelQuery()
        onInputChange(TextFieldValue(""))
        _state.update { it.copy(messages = emptyList(), isLoading = false, showQuotaGate = false, results = emptyList()) }
    }

    fun onScreenOpened() {
        screenOpen = true
        _state.update { it.copy(showQuotaGate = false) }
        refreshUsage()
    }

    fun onScreenClosed() {
        screenOpen = false
        // Discards any quota refresh still running after the screen closes.
        quotaSerial += 1
        cancelQuery()
        _state.update { it.copy(showQuotaGate = false) }
    }

    fun dismissQuotaGate() {
        _state.update { it.copy(showQuotaGate = false) }
    }

    /** A reply only counts while no newer request was made and the language is unchanged. */
    internal fun sendMessageIsCurrent(serial: Long, version: Long): Boolean =
        serial == requestSerial && version == LanguageManager.localeVersion

    internal suspend fun foodQueryCall(language: String, query: String, userId: String?, token: String) =
        FoodQueryCall(this, language, query, userId, token)()

    fun sendMessage() {
        val question = inputValue.text.trim()
        if (question.isBlank() || _state.value.isLoading) return
        // An over-long question adds a local error reply without consuming a request serial, and
        // the draft stays so the user can shorten it.
        if (question.length > 2000) {
            _state.update { s ->
                s.copy(messages = s.messages + ChatMessage(role = "assistant", content = localize("问题太长，请缩短至 2000 字以内再查询。"), isError = true))
            }
            return
        }
        // Language, locale version and serial are captured at send time; the first send gets
        // serial 1.
        val language = LanguageManager.getEffectiveLanguage()
        val version = LanguageManager.localeVersion
        val sendSerial = ++requestSerial

        _state.update {
            it.copy(
                messages = it.messages + ChatMessage(role = "user", content = question),
                isLoading = true
            )
        }
        requestJob = viewModelScope.launch {
            try {
                SendFoodQuery(this@AIFoodQueryViewModel, question, sendSerial, version, language).run()
            } finally {
                // Clears the field only if no newer send has replaced the job. Otherwise it would
                // null out the newer job and cancelQuery could no longer cancel it.
                if (sendSerial == requestSerial) requestJob = null
            }
        }
    }

    companion object {
        /** Drops the pending request and the answers, keeping the user's questions; gives the state left. */
        @JvmStatic
        fun keep(viewModel: AIFoodQueryViewModel) = with(viewModel) {
            // Invalidates the current request the same way cancelQuery does. updateAndGet then
            // returns the filtered state with loading off.
            requestSerial += 1
            requestJob?.cancel()
            _state.updateAndGet { state ->
                state.copy(messages = state.messages.filter { it.role == "user" }, isLoading = false)
            }
        }
    }
}
