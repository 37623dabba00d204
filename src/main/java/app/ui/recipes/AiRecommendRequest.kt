/*
 * Runs one AI recipe recommendation for a RecipesViewModel. It reads the access token and the
 * current challenge, then calls RequestAiRecipes with an 80-second timeout. It writes the result
 * text, usage, quota-gate flag or a localized error into the view model. Each state write is
 * guarded by requestAiRecommend$isCurrent with this request's id, generation and epoch, so a
 * request that is no longer current changes nothing. The loading flag is cleared in finally, so it
 * drops on success, error or timeout, but only for the current request.
 */
package app.ui.recipes

import app.i18n.Localizer
import com.prirozo.app.data.remote.parseAIQuotaError
import com.prirozo.app.ui.recipes.RecipesViewModel
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import retrofit2.HttpException
import java.util.concurrent.CancellationException

class AiRecommendRequest(
    private val viewModel: RecipesViewModel,
    private val requestId: Long,
    private val generation: Long,
    private val epoch: Long,
    private val ingredientsText: String,
    private val preferences: String,
) {
    suspend operator fun invoke() {
        try {
            val token = viewModel.authRepository.accessTokenFlow.first()
            // A null or blank token ends the request before any network call; the early return
            // still passes through finally, which clears the loading flag.
            if (token.isNullOrBlank()) {
                if (RecipesViewModel.`requestAiRecommend$isCurrent`(requestId, viewModel, generation, epoch)) {
                    viewModel._aiError.value = Localizer.localize("登录已过期，请重新登录后再试")
                }
                return
            }
            val challenge = viewModel.challengeRepository.challengeUpdates.first()
            // Only challenge keys whose verdict is exactly "tolerated" are sent; for example,
            // verdicts {a=tolerated, b=avoided} give the set {a}.
            val tolerated = challenge.verdicts.filterValues { it == "tolerated" }.keys
            val response = withTimeout(80_000L) {
                RequestAiRecipes(
                    viewModel = viewModel,
                    token = token,
                    ideaPrompt = ingredientsText,
                    phase = challenge.phase,
                    challengeType = challenge.groupId,
                    tolerated = tolerated,
                    language = preferences,
                )()
            }
            if (RecipesViewModel.`requestAiRecommend$isCurrent`(requestId, viewModel, generation, epoch)) {
                val usage = response.usage
                // Usage returned with the response is applied directly; without it, usage is
                // fetched again separately.
                if (usage != null) {
                    viewModel.applyUsage(usage)
                } else {
                    viewModel.refreshUsage()
                }
                if (response.hasContent) {
                    viewModel._aiRecommendText.value = response.text
                } else {
                    viewModel._aiError.value = Localizer.localize("AI 暂时无法推荐，请稍后再试")
                }
            }
        } catch (e: TimeoutCancellationException) {
            if (RecipesViewModel.`requestAiRecommend$isCurrent`(requestId, viewModel, generation, epoch)) {
                viewModel._aiError.value = Localizer.localize("AI 食谱推荐等待超时，需求已保留，请重试。")
            }
        } catch (e: CancellationException) {
            // Any other cancellation is rethrown so that cancelling the coroutine still stops it.
            throw e
        } catch (e: Exception) {
            if (RecipesViewModel.`requestAiRecommend$isCurrent`(requestId, viewModel, generation, epoch)) {
                val httpErr = e as? HttpException
                // Only HTTP errors are checked for a quota response; when parseAIQuotaError
                // returns null, the generic message or the 401 message is shown instead.
                val quotaUsage = httpErr?.let { ex ->
                    parseAIQuotaError(ex.code(), ex.response()?.errorBody()?.string(), "recipe-recommend")
                }
                if (quotaUsage != null) {
                    viewModel.applyUsage(quotaUsage)
                    // Non-members see the quota gate; members get no gate and a plain message that
                    // the daily allowance is used up.
                    viewModel._showQuotaGate.value = !quotaUsage.isMember
                    if (!viewModel._showQuotaGate.value) {
                        viewModel._aiError.value = Localizer.localize("今日免费额度已用完")
                    }
                } else {
                    viewModel._aiError.value = if (httpErr?.code() == 401) {
                        Localizer.localize("登录已过期，请重新登录后再试")
                    } else {
                        Localizer.localize("AI 暂时无法推荐，请稍后再试")
                    }
                }
            }
        } finally {
            if (RecipesViewModel.`requestAiRecommend$isCurrent`(requestId, viewModel, generation, epoch)) {
                viewModel._isAiLoading.value = false
            }
        }
    }
}
