package app.ui.food

import android.graphics.Bitmap
import com.prirozo.app.data.remote.AIQuotaUsage
import com.prirozo.app.data.remote.FoodImageRequest
import com.prirozo.app.data.remote.parseAIQuotaError
import app.i18n.LanguageManager
import app.i18n.Localizer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import com.prirozo.app.ui.food.FoodPhotoViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Encodes the photo off the main thread, sends it for recognition once and publishes the outcome to
 * the view model's state. The `usage` object from the response is handed to `applyUsage`; without it
 * the usage is refreshed. Late responses from a superseded request or a changed account are dropped.
 */
suspend fun analyzeFoodPhoto(viewModel: FoodPhotoViewModel, userNote: String, requestId: Long, sessionSerial: Long, bitmap: Bitmap) {
        try {
            // Bitmap encoding runs on Dispatchers.Default so it does not occupy the caller's
            // dispatcher while compressing.
            val base64 = withContext(Dispatchers.Default, EncodeBitmapTask(viewModel, bitmap, null) as suspend CoroutineScope.() -> String)

            val token = viewModel.authRepository.accessTokenFlow.first().orEmpty()
            // A blank token stops here before any network call, so usage is neither applied nor
            // refreshed.
            if (token.isBlank()) {
                viewModel._state.value = ErrorState(Localizer.localize("请先登录后再使用拍照识别"))
                return
            }
            val response = viewModel.apiService.analyzeFoodImage("Bearer $token", FoodImageRequest(userNote, base64, "jpeg"))
            if (requestId != LanguageManager.localeVersion || sessionSerial != viewModel.accountSerial) return // superseded, or signed out → drop the late response entirely
            response.usage?.let { u -> viewModel.applyUsage(AIQuotaUsage(u.used, u.limit, u.remaining, u.isMember, u.unlimited)) } ?: viewModel.refreshUsage()

            // Classify by `ok` + `result` presence; a missing `result` is treated as ErrorState even if `ok` is true.
            viewModel._state.value = if (response.ok && response.result != null) {
                SuccessState(response)
            } else {
                // The message falls back from `error` to `message` to a localized default.
                ErrorState(response.error ?: response.message ?: Localizer.localize("分析失败，请重试"))
            }
        } catch (e: Exception) {
            // Rethrow CancellationException - swallowing it breaks structured concurrency.
            if (e is CancellationException) throw e
            if (requestId != LanguageManager.localeVersion || sessionSerial != viewModel.accountSerial) return // stale request
            val http = e as? HttpException
            // The error body is read once into `raw`, which is then shared by quota parsing and
            // the error text.
            val raw = http?.response()?.errorBody()?.string()
            // Only HTTP failures can yield a quota result; any other exception goes straight to
            // the error text.
            val quota = http?.let { parseAIQuotaError(it.code(), raw, "food-photo") }
            viewModel._state.value = if (quota != null) {
                // Usage is updated before the quota state is published.
                viewModel.applyUsage(quota)
                QuotaReachedState(quota.used, quota.limit, quota.isMember)
            } else {
                ErrorState(viewModel.humanizePhotoError(e, raw))
            }
        }
}
