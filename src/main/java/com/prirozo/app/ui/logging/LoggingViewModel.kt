/*
 * Backs the logging screens for meals, symptoms and bowel movements. At construction it resolves
 * the user id and the food catalogue. It also offers debounced food suggestions, loads existing
 * logs into the forms as prefill, and saves new or edited logs. Every save follows the same order:
 * set isSaving and clear error, upsert through LoggingRepository, invalidate that day's local
 * cache, enqueue a widget update, patch the DailyRecordSession day, then set saved. Any throw goes
 * to handleSaveFailure. The user id starts as "local" and is replaced by a background loader, so a
 * save that reads it before then uses "local".
 */
package com.prirozo.app.ui.logging

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.challenge.StateFailureException
import app.ui.logging.FoodsLoader
import app.ui.logging.LogUiState
import com.prirozo.app.data.model.FodmapFood
import com.prirozo.app.data.local.entity.MealLogEntity
import com.prirozo.app.data.model.MealLog
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.ContentRepository
import com.prirozo.app.data.repository.LoggingRepository
import com.prirozo.app.ui.widget.WidgetUpdateWorker
import com.prirozo.app.util.InAppReviewManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class LoggingViewModel @Inject constructor(
    @ApplicationContext val appContext: Context,
    val repo: LoggingRepository,
    val authRepo: AuthRepository,
    val contentRepo: ContentRepository,
    val reviewManager: InAppReviewManager
) : ViewModel() {

    val _state = MutableStateFlow(LogUiState())
    val state: StateFlow<LogUiState> = _state.asStateFlow()

    // 현재 userId
    var _userId: String = "local"
    /**
     * The id is read on every access rather than captured, so repository calls and suggestion
     * lookups pick up the loaded id once it replaces "local".
     */
    val userId: String
        get() = _userId

    // ── 음식 목록 (사전 정의) + 검색 ──
    val _allFoods = MutableStateFlow<List<FodmapFood>>(emptyList())
    val allFoods: StateFlow<List<FodmapFood>> = _allFoods.asStateFlow()

    init {
        // 🔄 userId를 백그라운드에서 가져오기
        viewModelScope.launch {
            // The first commit's loader: no signed-in user keeps "local".
            app.ui.logging.UserIdLoader(this@LoggingViewModel).load()
        }
        // The catalogue feeds the picker. A failed load is logged and keeps the last list.
        viewModelScope.launch(Dispatchers.IO) {
            // 음식 카탈로그 로드
            FoodsLoader(this@LoggingViewModel).load()
        }
    }

    private val _foodQuery = MutableStateFlow("")
    /**
     * The 150 ms debounce lets only the last query of a typing burst reach suggestFoods.
     * flatMapLatest also cancels a lookup that is still running when a newer query arrives. For
     * example, typing "ap", "app", "appl" with gaps under 150 ms gives one lookup, for "appl".
     * Once collected, the initial empty query also triggers one lookup.
     */
    val foodSuggestions: StateFlow<List<String>> = _foodQuery
        .debounce(150)
        .flatMapLatest { q -> flow { emit(repo.suggestFoods(userId, q)) } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    fun updateFoodQuery(q: String) { _foodQuery.value = q }

    // ── 오늘 식사 기록 불러오기 ──
    fun loadMealPrefill(mealType: String) {
        viewModelScope.launch {
            // A null result clears prefillMeal, as the by-id loaders below do.
            app.ui.logging.MealLogForDayLoader(this@LoggingViewModel, mealType)()
        }
    }

    /** Today's meal of [mealType], offered as the form's starting point. */
    suspend fun recentMealOfType(mealType: String): MealLogEntity? = repo.getMealLogForDay(userId, mealType)

    // ── ID로 단일 로그 불러오기 ──
    fun loadMealPrefillById(id: String) {
        // Each by-id loader runs in its own coroutine, and a second call does not cancel the
        // first, so both can run concurrently. The same holds for the symptom and bowel loaders
        // below.
        viewModelScope.launch {
            app.ui.logging.MealLogByIdLoader(this@LoggingViewModel, id)()
        }
    }

    fun loadSymptomPrefillById(id: String) {
        viewModelScope.launch {
            app.ui.logging.DormeToByIdLoader(this@LoggingViewModel, id)()
        }
    }

    fun loadBowelPrefillById(id: String) {
        viewModelScope.launch {
            app.ui.logging.BowelLogLoadAction(this@LoggingViewModel, id)()
        }
    }

    /** 기록 제한 알림 상태 해제 */
    fun clearRecordingLimit() {
        // In the code shown, handleSaveFailure is the only place that sets this flag. Here it is
        // only cleared.
        _state.update { it.copy(recordingLimitReached = false) }
    }

    // ── 오늘 증상 로그 불러오기 ──
    fun loadSymptomPrefill() {
        viewModelScope.launch {
            app.ui.logging.DormeToTodayLoader(this@LoggingViewModel)()
        }
    }

    // ── 식사 기록 저장 ──
    fun saveMeal(
        editId: String? = null,
        mealType: String,
        dateMs: Long,
        foodIds: List<String>,
        freeText: String?,
        portionNote: String?,
        quickLevel: String? = "low"
    ) {
        viewModelScope.launch {
            // Clearing error at the start keeps a message from an earlier failed save from
            // lingering while this one runs.
            _state.update { it.copy(isSaving = true, error = null) }
            try {
                // If the upsert throws, none of the cache, widget or session updates run, and
                // control goes straight to handleSaveFailure.
                repo.upsertMealLog(
                    editId = editId,
                    userId = userId,
                    mealType = mealType,
                    dateMs = dateMs,
                    foodIds = foodIds,
                    freeText = freeText,
                    portionNote = portionNote,
                    quickLevel = quickLevel
                )
                // ★ 저장 성공 → 기기 로컬 캐시 무효화
                DailyRecordCache.invalidate(appContext, dateMs)
                WidgetUpdateWorker.enqueue(appContext)
                // ★ 세션 내 StateFlow 즉시 갱신
                val today = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(java.util.Date(dateMs))
                // Any session meal with the same mealType is dropped and replaced by one new
                // entry, so the day keeps at most one meal per type. The entry gets a fresh random
                // logId, which need not equal the id the repository stored, even when editId is
                // given.
                DailyRecordSession.updateDay(today) { r -> r.copy(meals = r.meals.filter { it.mealType != mealType } + MealLog(
                    logId = java.util.UUID.randomUUID().toString(),
                    userId = userId, logDate = today, loggedAt = System.currentTimeMillis(),
                    mealType = mealType, quickLevel = quickLevel,
                    foodIds = foodIds, freeText = freeText, tags = emptyList()
                )) }
                _state.update { it.copy(isSaving = false, saved = true) }
            } catch (e: Throwable) {
                handleSaveFailure(e)
            }
        }
    }

    // ── 증상 로그 저장 ──

    fun saveSymptom(
        existingId: String?,
        dateMs: Long,
        bloating: Int,
        pain: Int,
        gas: Int,
        mood: Int,
        stress: Int,
        notes: String?
    ) {
        viewModelScope.launch {
            _state.update { it.copy(isSaving = true, error = null) }
            try {
                repo.upsertDormeTo(
                    existingId = existingId,
                    userId = userId,
                    dateMs = dateMs,
                    bloating = bloating,
                    pain = pain,
                    gas = gas,
                    mood = mood,
                    stress = stress,
                    notes = notes
                )
                // ★ 저장 성공 → 기기 로컬 캐시 무효화
                DailyRecordCache.invalidate(appContext, dateMs)
                WidgetUpdateWorker.enqueue(appContext)
                // ★ 세션 내 StateFlow 즉시 갱신
                val todaySym = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(java.util.Date(dateMs))
                // The session day has a single symptom slot, so this replaces whatever symptom
                // record the session held for that date.
                DailyRecordSession.updateDay(todaySym) { r -> r.copy(symptom = com.prirozo.app.data.model.DailyDormeTo(
                    logId = java.util.UUID.randomUUID().toString(),
                    userId = userId, logDate = todaySym, loggedAt = System.currentTimeMillis(),
                    bloating = bloating, pain = pain, gas = gas, mood = mood, stress = stress, notes = notes
                )) }
                _state.update { it.copy(isSaving = false, saved = true) }
            } catch (e: Throwable) {
                handleSaveFailure(e)
            }
        }
    }

    // ── 대변 기록 저장 ──
    fun saveBowel(
        editId: String? = null,
        dateMs: Long,
        bristolType: Int,
        urgency: Int,
        bloodPresent: Boolean,
        notes: String?
    ) {
        viewModelScope.launch {
            _state.update { it.copy(isSaving = true, error = null) }
            try {
                // resultId is the id reported by the repository. If it is null, the session entry
                // falls back to a random UUID.
                val resultId = repo.upsertBowelLog(
                    editId = editId,
                    userId = userId,
                    dateMs = dateMs,
                    bristolType = bristolType,
                    urgency = urgency,
                    bloodPresent = bloodPresent,
                    notes = notes
                )

                // ★ 저장 성공 → 기기 로컬 캐시 무효화
                DailyRecordCache.invalidate(appContext, dateMs)
                WidgetUpdateWorker.enqueue(appContext)
                // ★ 세션 StateFlow 즉시 갱신
                val todayDate = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(java.util.Date(dateMs))
                DailyRecordSession.updateDay(todayDate) { r -> r.copy(bowel = com.prirozo.app.data.model.DailyBowelLog(
                    logId = resultId ?: java.util.UUID.randomUUID().toString(),
                    userId = userId, logDate = todayDate, loggedAt = System.currentTimeMillis(),
                    bristolType = bristolType, urgency = urgency, bloodPresent = bloodPresent, notes = notes
                )) }

                // ✅ 인앱 리뷰 요청 트리거
                reviewManager.incrementLogCount()

                // saved is set only after the review trigger. A throw from incrementLogCount goes to
                // handleSaveFailure even though the log was already stored.
                _state.update { it.copy(isSaving = false, saved = true) }
            } catch (e: Throwable) {
                handleSaveFailure(e)
            }
        }
    }

    /**
     * Both branches clear isSaving so the form leaves its busy state. A StateFailureException also
     * clears error, so only the recording-limit notice shows. For other failures error.message may
     * be null, which leaves error null as well.
     */
    fun handleSaveFailure(error: Throwable) {
        if (error is StateFailureException) {
            _state.update { it.copy(isSaving = false, error = null, recordingLimitReached = true) }
        } else {
            _state.update { it.copy(isSaving = false, error = error.message) }
        }
    }

    /**
     * Only error is reset. The saved and recordingLimitReached flags keep their values.
     */
    fun clearError() { _state.update { it.copy(error = null) } }
}
