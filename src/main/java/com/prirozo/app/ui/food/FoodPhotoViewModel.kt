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
import food.FoodPhotoUiState
import food.MenuExplainUiState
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

/**
 * Drives photo recognition, the one-off menu explanation and saving to the meal log. Results that
 * arrive after the account has changed are dropped.
 */
@HiltViewModel
class FoodPhotoViewModel @Inject constructor(
    private val apiService: ApiService,
    private val authRepository: AuthRepository,
    private val membershipRepository: MembershipRepository,
    private val challengeRepository: ChallengeRepository,
    private val loggingRepository: LoggingRepository,
    @ApplicationContext private val context: Context
) : androidx.lifecycle.ViewModel() {

    val isMember = membershipRepository.isMemberFlow
    val phase = challengeRepository.currentPhase
        .stateIn(viewModelScope, SharingStarted.Eagerly, "elimination")
    val tolerated = challengeRepository.challengeUpdates.map { state -> state.verdicts.filterValues { it == "tolerated" }.keys }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())
    private val _usage = MutableStateFlow<AIQuotaUsage?>(null)
    val usage = _usage.asStateFlow()

    private val _state = MutableStateFlow<FoodPhotoUiState>(FoodPhotoUiState.Idle)
    val state = _state.asStateFlow()

    // 菜单解读状态
    private val _explainState = MutableStateFlow<MenuExplainUiState>(MenuExplainUiState.Idle)
    val explainState = _explainState.asStateFlow()

    private val _addedMealType = MutableStateFlow<String?>(null)
    val addedMealType = _addedMealType.asStateFlow()

    /** 记录次数已达上限的一次性提示 */
    private val _recordingLimitReached = MutableStateFlow(false)
    val recordingLimitReached = _recordingLimitReached.asStateFlow()
    fun consumeRecordingLimit() { _recordingLimitReached.value = false }

    /**
     * Bumped on every token emission, even a repeated one. An analysis compares it with its start
     * value and drops its result if any emission came in between.
     */
    private var accountSerial = 0L
    /**
     * Each usage write takes a new ticket. A refresh that finishes after a newer write sees a
     * changed ticket and leaves the value alone.
     */
    private var quotaSerial = 0L

    init {
        viewModelScope.launch {
            var prev: String? = null
            // The first emission has no previous token, so it only records it. A later change to a
            // different token clears all results and usage.
            authRepository.accessTokenFlow.collect { token ->
                accountSerial++
                if (prev != null && prev != token) {
                    _state.value = FoodPhotoUiState.Idle
                    _explainState.value = MenuExplainUiState.Idle
                    _usage.value = null
                }
                prev = token
                // Being logged out leaves no usage figure to show.
                if (token.isNullOrBlank()) _usage.value = null
            }
        }
        onAccountSwitch(authRepository.userIdFlow) {
            _state.value = FoodPhotoUiState.Idle
            _explainState.value = MenuExplainUiState.Idle
        }
    }

    fun refreshUsage() {
        viewModelScope.launch { refreshPhotoUsage() }
    }

    private fun applyUsage(usage: AIQuotaUsage?) {
        quotaSerial++
        _usage.value = usage
    }

    suspend fun refreshPhotoUsage() {
        // The ticket is taken before the suspend points. A blank token still takes one, so it
        // voids any earlier refresh that is still running.
        quotaSerial++
        val mine = quotaSerial
        val token = authRepository.accessTokenFlow.first()?.takeIf { it.isNotBlank() } ?: return
        try {
            val u = apiService.aiUsage("Bearer $token").foodPhoto
            // applyUsage bumps the ticket again, so this write itself becomes the newest.
            if (mine == quotaSerial) applyUsage(u)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            // A failed refresh clears usage only if nothing newer was written meanwhile.
            if (mine == quotaSerial) _usage.value = null
        }
    }

    // ── 原图 Bitmap → base64（最长边压到 1080） ──
    fun bitmapToBase64(bitmap: Bitmap): String {
        val maxSide = 1080
        // Guards against a zero size, which would divide by zero below.
        val w = bitmap.width.coerceAtLeast(1)
        val h = bitmap.height.coerceAtLeast(1)
        // For example, 4000×3000 gives scale 0.27 and 1080×810. Images already within 1080 are
        // sent unscaled, never enlarged.
        val scale = maxSide.toFloat() / maxOf(w, h)
        val scaled = if (scale < 1f) {
            bitmap.scale((w * scale).toInt().coerceAtLeast(1), (h * scale).toInt().coerceAtLeast(1))
        } else bitmap
        val out = ByteArrayOutputStream()
        scaled.compress(Bitmap.CompressFormat.JPEG, 88, out)
        // NO_WRAP keeps line breaks out of the string sent in the JSON body.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    // ── 识别 ──
    fun analyzeImage(bitmap: Bitmap) {
        // Locale and its version are captured before the request. A language change during the
        // call discards the response.
        val localeLang = LanguageManager.getEffectiveLanguage()
        val localeEpoch = LanguageManager.localeVersion
        // Repeated taps while a request is in flight are ignored.
        if (_state.value is FoodPhotoUiState.Loading) return
        val startSerial = accountSerial
        _state.value = FoodPhotoUiState.Loading
        viewModelScope.launch wall@{
            try {
                val token = authRepository.accessTokenFlow.first()
                if (token.isNullOrBlank()) {
                    // A login state from a previous account must not overwrite the current one.
                    if (accountSerial != startSerial) return@wall
                    _state.value = FoodPhotoUiState.Error("请先登录后再使用拍照记录")
                    android.util.Log.i("FoodPhotoPerf", "photo analyze not logged in")
                    return@wall
                }
                val base64 = bitmapToBase64(bitmap)
                val response = apiService.analyzeFoodImage(
                    "Bearer $token",
                    FoodImageRequest(language = localeLang, imageBase64 = base64)
                )
                if (accountSerial != startSerial) return@wall
                if (localeEpoch != LanguageManager.localeVersion) return@wall
                // A reply without a result carries the server's reason, which is shown as it is.
                val resp = response.result
                if (resp == null) {
                    _state.value = FoodPhotoUiState.Error(response.message ?: response.error ?: humanizePhotoError(IllegalStateException()))
                    return@wall
                }

                // An off-topic photo is neither saved nor applied to usage.
                if (resp.notFood) {
                    _state.value = FoodPhotoUiState.Error(ErrorMessageMapper.OFF_TOPIC_PHOTO)
                    android.util.Log.i("FoodPhotoPerf", "photo analyze off_topic=${resp.notFood}")
                    return@wall
                }

                // The response carries fresh usage, so it counts as the newest quota write.
                applyUsage(response.usage?.let { AIQuotaUsage(it.used, it.limit, it.remaining, it.isMember, it.unlimited) })
                val saveText = buildSaveFreeText(resp)
                // The meal type comes from the current hour. The user can add the meal again under
                // another type through saveToMealLog.
                // 主菜名作 key，配料进 notes
                val saved = addFreeMealLog(
                    mealType = com.prirozo.app.util.MealTimeUtils.mealTypeForCurrentHour(),
                    freeText = saveText,
                    dishName = resp.dishName
                )

                // A failed save shows Idle rather than Error.
                _state.value = if (saved) FoodPhotoUiState.Success(resp)
                else FoodPhotoUiState.Idle
                android.util.Log.i(
                    "FoodPhotoPerf",
                    "photo analyze ok is_member=${response.usage?.isMember} ingredients=${resp.ingredients.size} " +
                        "saved=$saved"
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                if (accountSerial != startSerial) {
                    android.util.Log.i("FoodPhotoPerf", "photo analyze stale_error ignored")
                    return@wall
                }
                // The response that would carry usage never arrived, so usage is fetched
                // separately.
                refreshPhotoUsage()
                val errMsg = humanizePhotoError(e)
                android.util.Log.w("FoodPhotoPerf", "photo analyze error=$errMsg")
                _state.value = FoodPhotoUiState.Error(errMsg)
            }
        }
    }

    /**
     * Status comes from an HttpException, or else from the first standalone three-digit number in
     * the message, such as 429 in "HTTP 429 Too Many Requests".
     */
    private fun humanizePhotoError(e: Throwable, errorBody: String? = null): String {
        val code = when (e) {
            is HttpException -> e.code()
            else -> Regex("\\b(\\d{3})\\b").find(e.message ?: e.localizedMessage.orEmpty())
                ?.groupValues?.getOrNull(1)?.toIntOrNull()
        }
        // The server's "error" or "message" text is used only for 429, 422 and unmatched codes. A
        // failure while reading the body just yields no text.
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
    private fun buildSaveFreeText(r: FoodPhotoResult): String {
        val ingText = r.ingredients.joinToString(" + ") { it.name }
        // For example "Salad：lettuce + tomato". With no ingredients it is the dish name alone.
        return if (ingText.isBlank()) r.dishName else "${r.dishName}：$ingText"
    }

    /**
     * Logs the meal for the signed-in user with the dish as its food and the text as its note. The
     * free plan's day limit raises recordingLimitReached and saves nothing.
     */
    private suspend fun addFreeMealLog(mealType: String, freeText: String, dishName: String): Boolean {
        val userId = authRepository.userIdFlow.first() ?: return false
        return try {
            loggingRepository.upsertMealLog(
                null, userId, mealType, System.currentTimeMillis(),
                listOf(dishName).filter { it.isNotBlank() }, freeText, null, null
            )
            true
        } catch (e: StateFailureException) {
            _recordingLimitReached.value = true
            false
        }
    }

    fun saveToMealLog(mealType: String, result: FoodPhotoResult) {
        // Skips only when the last successful save was to this same meal type. resetAddedMeal
        // clears it.
        if (_addedMealType.value == mealType) return
        viewModelScope.launch {
            val freeText = buildSaveFreeText(result)
            // 同 analyzeImage：主菜名作 key，配料进 notes
            val success = addFreeMealLog(mealType = mealType, freeText = freeText, dishName = result.dishName)
            if (success) {
                _addedMealType.value = mealType
            }
        }
    }

    /**
     * 一道菜/餐整体的 IBS 解读，结果只展示，不保存。
     */
    fun fetchExplain(result: FoodPhotoResult) {
        val locale = LanguageManager.getEffectiveLanguage()
        val localeEpoch = LanguageManager.localeVersion
        _explainState.value = MenuExplainUiState.Loading
        viewModelScope.launch {
            try {
                val token = authRepository.accessTokenFlow.first()
                if (token.isNullOrBlank()) { _explainState.value = MenuExplainUiState.Error("请先登录后再试"); return@launch }
                val explain = apiService.foodPhotoExplain(
                    "Bearer $token",
                    FoodPhotoExplainRequest(
                        language = locale,
                        dishName = result.dishName,
                        ingredients = result.ingredients.map { ExplainIngredient(it.name, it.fodmapRisk) },
                        userPhase = phase.value,
                        tolerated = tolerated.value.toList(),
                    )
                )
                // An answer in a language the user has since left is dropped.
                if (localeEpoch != LanguageManager.localeVersion) return@launch
                val markdown = explain.markdown
                if (!explain.ok || markdown.isNullOrBlank()) {
                    // A refused reply (no answer from the AI) is told apart from an off-topic one.
                    _explainState.value = MenuExplainUiState.Error(
                        if (!explain.ok) ErrorMessageMapper.AI_UNAVAILABLE else ErrorMessageMapper.OFF_TOPIC_FOOD_HINT
                    )
                    return@launch
                }
                _explainState.value = MenuExplainUiState.Success(markdown)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                _explainState.value = MenuExplainUiState.Error(humanizePhotoError(e))
            }
        }
    }

    /** 重置菜单解读 */
    fun clearExplain() { _explainState.value = MenuExplainUiState.Idle }

    // ── 创建临时拍照 URI ──
    fun createTempPhotoUri(): Uri {
        val dir = File(context.cacheDir, "camera").apply { mkdirs() }
        val file = File.createTempFile("food_", ".jpg", dir)
        // The authority must match the FileProvider declared in the manifest, or getUriForFile
        // throws.
        return FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
    }

    fun reset() { _state.value = FoodPhotoUiState.Idle }

    fun resetAddedMeal() { _addedMealType.value = null }
}
