/*
 * Backs the food photo screen: it shrinks a camera bitmap into base64 JPEG text, starts
 * recognition, saves results that are not flagged off-topic to the meal log, fetches a whole-dish
 * explanation, and tracks the AI photo quota. Results reach the UI through read-only StateFlows
 * over the private mutable ones, which the analyze and explain helpers also write. Two counters,
 * accountSerial and quotaSerial, are captured before async work, so results that arrive after an
 * account or quota change can be told apart. A change of access token or user id resets the screen
 * state.
 */
package com.prirozo.app.ui.food

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64
import app.challenge.StateFailureException
import androidx.core.content.FileProvider
import androidx.core.graphics.scale
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirozo.app.data.remote.AIQuotaUsage
import com.prirozo.app.data.remote.ApiService
import com.prirozo.app.data.remote.ExplainIngredient
import com.prirozo.app.data.remote.FoodImageRequest
import com.prirozo.app.data.remote.FoodPhotoExplainRequest
import com.prirozo.app.data.remote.FoodPhotoResult
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.ChallengeRepository
import com.prirozo.app.data.repository.LoggingRepository
import com.prirozo.app.data.repository.MembershipRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.ui.food.AnalysisState
import app.ui.food.AnalyzeState
import app.ui.food.DefaultFoodSingleton
import app.ui.food.EmptyPhotoSlot
import app.ui.food.EmptyStateSlot
import app.ui.food.ErrorState
import app.ui.food.ErrorState2
import app.ui.food.IdleAction
import app.ui.food.MarkdownSuccess
import app.ui.food.SuccessState
import app.ui.food.analyzeFoodPhoto
import app.ui.food.explainFoodPhoto
import app.ui.food.savePhotoResult
import app.i18n.LanguageManager
import app.i18n.Localizer
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import retrofit2.HttpException
import util.onAccountSwitch

@HiltViewModel
class FoodPhotoViewModel @Inject constructor(
    internal val apiService: ApiService,
    internal val authRepository: AuthRepository,
    private val membershipRepository: MembershipRepository,
    private val challengeRepository: ChallengeRepository,
    internal val loggingRepository: LoggingRepository,
    @ApplicationContext private val context: Context
) : androidx.lifecycle.ViewModel() {

    val isMember = membershipRepository.isMemberFlow
    /**
     * Shared eagerly with false as the start value, so canUseDeepAnalysis reads it synchronously
     * and answers false until the first membership value arrives.
     */
    private val memberNow = isMember.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val phase = challengeRepository.currentPhase
        .stateIn(viewModelScope, SharingStarted.Eagerly, "elimination")
    /**
     * Keeps only the group ids whose verdict is exactly "tolerated": for example {a: "tolerated",
     * b: "triggered"} becomes {a}.
     */
    val tolerated = challengeRepository.challengeUpdates.map { state -> state.verdicts.filterValues { it == "tolerated" }.keys }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())
    private val _usage = MutableStateFlow<AIQuotaUsage?>(null)
    val usage = _usage.asStateFlow()

    /**
     * EmptyPhotoSlot is the idle value; analyzeImage switches to EmptyStateSlot while a run is in
     * flight.
     */
    internal val _state = MutableStateFlow<AnalyzeState>(EmptyPhotoSlot.INSTANCE)
    val state = _state.asStateFlow()

    // 菜单解读状态
    internal val _explainState = MutableStateFlow<AnalysisState>(IdleAction.instance)
    val explainState = _explainState.asStateFlow()

    internal val _addedMealType = MutableStateFlow<String?>(null)
    val addedMealType = _addedMealType.asStateFlow()

    /** 记录次数已达上限的一次性提示 */
    internal val _recordingLimitReached = MutableStateFlow(false)
    val recordingLimitReached = _recordingLimitReached.asStateFlow()
    /**
     * Setting it back to false makes the limit prompt one-shot, so it is not shown again on
     * recomposition.
     */
    fun consumeRecordingLimit() { _recordingLimitReached.value = false }

    /**
     * Bumped on every token emission; analyzeImage hands its value at launch to analyzeFoodPhoto
     * as startSerial.
     */
    internal var accountSerial = 0L
    /**
     * Bumped by every refresh and every applyUsage, so an older refresh whose captured value no
     * longer matches drops its result.
     */
    private var quotaSerial = 0L

    init {
        viewModelScope.launch {
            var prev: String? = null
            authRepository.accessTokenFlow.collect { token ->
                accountSerial++
                if (prev != null && prev != token) {
                    _state.value = EmptyPhotoSlot.INSTANCE
                    _explainState.value = IdleAction.instance
                    _usage.value = null
                }
                prev = token
                if (token.isNullOrBlank()) _usage.value = null
            }
        }
        // Switching the user id also clears the photo and explanation states, but leaves usage
        // alone.
        onAccountSwitch(authRepository.userIdFlow) {
            _state.value = EmptyPhotoSlot.INSTANCE
            _explainState.value = IdleAction.instance
        }
    }

    fun refreshUsage() {
        viewModelScope.launch { refreshPhotoUsage() }
    }

    internal fun applyUsage(usage: AIQuotaUsage?) {
        quotaSerial++
        _usage.value = usage
    }

    suspend fun refreshPhotoUsage() {
        // Example: a refresh captures mine = 3, then applyUsage bumps the counter to 4, so the
        // late response from this refresh is ignored.
        quotaSerial++
        val mine = quotaSerial
        // Without a usable token it returns early and leaves _usage as is, but the serial has
        // already moved on, so any pending refresh is discarded.
        val token = authRepository.accessTokenFlow.first()?.takeIf { it.isNotBlank() } ?: return
        try {
            val u = apiService.aiUsage("Bearer $token").foodPhoto
            if (mine == quotaSerial) applyUsage(u)
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being handled as a failed
            // request that clears usage.
            throw e
        } catch (_: Exception) {
            if (mine == quotaSerial) _usage.value = null
        }
    }

    // ── 原图 Bitmap → base64（最长边压到 1080） ──
    fun bitmapToBase64(bitmap: Bitmap): String {
        val maxSide = 1080
        val w = bitmap.width.coerceAtLeast(1)
        val h = bitmap.height.coerceAtLeast(1)
        // Example: 4032×3024 gives scale 1080/4032 ≈ 0.268 and an output of 1080×810; images whose
        // longest side is 1080 or less keep their size. coerceAtLeast(1) avoids dividing by zero
        // and producing zero-sized dimensions.
        val scale = maxSide.toFloat() / maxOf(w, h)
        val scaled = if (scale < 1f) {
            bitmap.scale((w * scale).toInt().coerceAtLeast(1), (h * scale).toInt().coerceAtLeast(1))
        } else bitmap
        val out = ByteArrayOutputStream()
        scaled.compress(Bitmap.CompressFormat.JPEG, 88, out)
        // NO_WRAP keeps the base64 on one line with no newlines.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    // ── 识别 ──
    fun analyzeImage(bitmap: Bitmap) {
        val localeLang = LanguageManager.getEffectiveLanguage()
        val localeEpoch = LanguageManager.localeVersion
        // Ignores a second tap while a run is already in flight; the language and its version are
        // captured before that check and passed along.
        if (_state.value is EmptyStateSlot) return
        val startSerial = accountSerial
        _state.value = EmptyStateSlot.INSTANCE
        viewModelScope.launch wall@{
            analyzeFoodPhoto(this@FoodPhotoViewModel, localeLang, localeEpoch, startSerial, bitmap)
            // Continues only if the state is SuccessState with a non-null result.
            val resp = (_state.value as? SuccessState)?.response?.result ?: return@wall
            // An off-topic photo is not saved.
            if (resp.notFood) return@wall
            // The meal type comes from the current hour.
            savePhotoResult(resp, com.prirozo.app.util.MealTimeUtils.mealTypeForCurrentHour())
            android.util.Log.i("FoodPhotoPerf", "photo analyze ok ingredients=${resp.ingredients.size}")
        }
    }

    internal fun humanizePhotoError(e: Throwable, errorBody: String? = null): String {
        // Takes the HTTP status, or else the first standalone three-digit number in the message:
        // "HTTP 503 Service Unavailable" gives 503, which maps to the server-busy text.
        val code = when (e) {
            is HttpException -> e.code()
            else -> Regex("\\b(\\d{3})\\b").find(e.message ?: e.localizedMessage.orEmpty())
                ?.groupValues?.getOrNull(1)?.toIntOrNull()
        }
        // Pulls the "error" or "message" value from a JSON-like body. runCatching absorbs failures
        // while reading the body. This text is used only for 429, 422 and unknown codes.
        val serverMsg = runCatching {
            val bodyText = errorBody ?: (e as? HttpException)?.response()?.errorBody()?.string()
            bodyText?.let {
                Regex("\"(?:error|message)\"\\s*:\\s*\"([^\"]+)\"").find(it)?.groupValues?.getOrNull(1)
            }
        }.getOrNull()?.takeIf { it.isNotBlank() }
        return when (code) {
            401 -> Localizer.localize("登录已过期，请到「设置 → 账号管理」退出后重新登录")
            402 -> Localizer.localize("👑 拍照识别是会员专属功能，升级会员即可使用")
            413 -> Localizer.localize("图片过大，请换一张更清晰但更小的照片再试")
            429 -> serverMsg ?: Localizer.localize("今日拍照识别额度已用完，请明天再试。")
            422 -> serverMsg ?: Localizer.localize("没识别到食物，换一张食物占主体、清晰一点的照片再试 🍽")
            in 500..599 -> Localizer.localize("服务器有点忙，请稍后再试一次")
            else -> serverMsg ?: Localizer.localize("网络不太稳定，请检查网络连接后重试")
        }
    }

    // 菜名 + 配料，作为保存到饮食记录的文字
    internal fun buildSaveFreeText(r: FoodPhotoResult): String {
        val ingText = r.ingredients.joinToString(" + ") { it.name }
        // Example: dish "Salad" with lettuce and tomato gives "Salad：lettuce + tomato" with a
        // full-width colon; with no ingredient names only the dish name is kept.
        return if (ingText.isBlank()) r.dishName else "${r.dishName}：$ingText"
    }

    fun saveToMealLog(mealType: String, result: FoodPhotoResult) {
        // Skips the save when this meal type is already marked as added; resetAddedMeal clears
        // that mark.
        if (_addedMealType.value == mealType) return
        savePhotoResult(result, mealType)
    }

    /**
     * 一道菜/餐整体的 IBS 解读，结果只展示，不保存。
     */
    fun fetchExplain(result: FoodPhotoResult) {
        val locale = LanguageManager.getEffectiveLanguage()
        val localeEpoch = LanguageManager.localeVersion
        // The state moves off IdleAction before the coroutine starts, replacing any previous
        // explanation.
        _explainState.value = DefaultFoodSingleton.INSTANCE
        viewModelScope.launch { explainFoodPhoto(this@FoodPhotoViewModel, locale, result, localeEpoch) }
    }

    /** The AI explanation is for members. */
    fun canUseDeepAnalysis(): Boolean = memberNow.value

    /** 重置菜单解读 */
    fun clearExplain() { _explainState.value = IdleAction.instance }

    // ── 创建临时拍照 URI ──
    fun createTempPhotoUri(): Uri {
        // mkdirs runs on each call so the cache subfolder exists. The authority must match the
        // FileProvider declared in the manifest, or getUriForFile throws.
        val dir = File(context.cacheDir, "camera").apply { mkdirs() }
        val file = File.createTempFile("food_", ".jpg", dir)
        return FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
    }

    /**
     * Resets only the photo analysis; the explanation and the added-meal mark are kept.
     */
    fun reset() { _state.value = EmptyPhotoSlot.INSTANCE }

    fun resetAddedMeal() { _addedMealType.value = null }
}
