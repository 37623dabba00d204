/*
 * Sends a recognized dish, its ingredient names with their fodmapRisk values, the user's note, and
 * the view model's phase and tolerated set to the explain endpoint. It then writes either markdown
 * or an error message into the explain state. Results are written only while requestId still
 * equals LanguageManager.localeVersion.
 */
package app.ui.food

import com.prirozo.app.data.remote.ExplainIngredient
import com.prirozo.app.data.remote.FoodPhotoExplainRequest
import com.prirozo.app.data.remote.FoodPhotoResult
import app.i18n.LanguageManager
import app.i18n.Localizer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import retrofit2.HttpException
import com.prirozo.app.ui.food.FoodPhotoViewModel

/** Requests the AI explanation of a recognized dish and publishes it to the explain state, unless the request is stale. */
suspend fun explainFoodPhoto(viewModel: FoodPhotoViewModel, userNote: String, photoResult: FoodPhotoResult, requestId: Long) {
        try {
            // A missing token becomes an empty string, and the request is still sent with it.
            val token = viewModel.authRepository.accessTokenFlow.first().orEmpty()
            // The tolerated set is copied to a list when the request is built, so later changes do
            // not affect this call.
            val response = viewModel.apiService.foodPhotoExplain(
                "Bearer $token",
                FoodPhotoExplainRequest(
                    userNote,
                    photoResult.dishName,
                    photoResult.ingredients.map { ExplainIngredient(it.name, it.fodmapRisk) },
                    viewModel.phase.value,
                    viewModel.tolerated.value.toList(),
                ),
            )
            // The stale check comes after the network call, so the request still runs but its
            // outcome is discarded.
            if (requestId != LanguageManager.localeVersion) return
            // ok without markdown still counts as a failure.
            viewModel._explainState.value = if (response.ok && response.markdown != null) {
                MarkdownSuccess(response.markdown)
            } else {
                ErrorState2(response.error ?: Localizer.localize("解读失败，请重试"))
            }
        } catch (e: HttpException) {
            if (requestId != LanguageManager.localeVersion) return
            // Codes 401 and 402 get dedicated messages; any other code, for example 500, is placed
            // into the template's {0} slot.
            val message = when (e.code()) {
                401 -> Localizer.localize("登录已过期，请重新登录后再试")
                402 -> Localizer.localize("👑 AI 深度解读是会员专属功能，升级会员即可使用")
                else -> Localizer.localize("请求失败（{0}），请稍后重试", e.code())
            }
            viewModel._explainState.value = ErrorState2(message)
        } catch (e: CancellationException) {
            // This clause must stay before the generic Exception clause, or cancellation would be
            // swallowed.
            throw e
        } catch (e: Exception) {
            // Other failures, such as I/O errors, show the network message, again only for a
            // current request.
            if (requestId == LanguageManager.localeVersion) viewModel._explainState.value = ErrorState2(Localizer.localize("网络错误，请检查连接后重试"))
        }
}
