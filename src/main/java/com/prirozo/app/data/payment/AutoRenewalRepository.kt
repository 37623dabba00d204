/*
 * Starts WeChat PAP auto-renewal signing and queries or ends it through the backend.
 * launchAutoRenewal accepts only a plan whose purchaseType is AUTO_RENEW, asks WechatPayService
 * whether WeChat can open a mini program, requests a pre-sign from apiService with the bearer
 * token, and hands the returned mini-program username and path to
 * WechatPayService.launchMiniProgram. submitAutoRenewal turns that outcome into a Result that
 * carries PAP_STATUS_PENDING_WECHAT, because the signing result is known only after the user
 * returns from WeChat, so queryPapStatus is the follow-up call. getBearerToken supplies the token
 * for every backend call, and its exception becomes a failure.
 */
package com.prirozo.app.data.payment

import android.app.Activity
import com.prirozo.app.data.remote.ApiService
import com.prirozo.app.data.repository.AuthRepository
import app.data.payment.PapLaunchResult
import app.data.payment.PapStatusResponse
import app.data.payment.PayCallbackHolder
import app.data.payment.PurchaseType
import app.i18n.Localizer
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first

/**
 * 自动续费仓库 — 微信 PAP 签约 / 状态查询 / 解约
 */
class AutoRenewalRepository(
    private val apiService: ApiService,
    private val authRepository: AuthRepository,
    private val wechatPayService: WechatPayService
) {
    /** 获取 Bearer token；token 缺失或为空时抛 IllegalStateException（登录态已失效） */
    private suspend fun getBearerToken(): String {
        // first() reads one value from the token flow, suspending until one is emitted; a blank
        // token is treated the same as a null one.
        val token = authRepository.accessTokenFlow.first()?.takeIf { it.isNotBlank() }
        if (token != null) return "Bearer $token"
        throw IllegalStateException(Localizer.localize("登录状态已失效，请重新登录"))
    }

    /**
     * 拉起 PAP 微信签约。
     * App 这里仅做预判 + preSign + 唤起签约页。
     */
    suspend fun launchAutoRenewal(activity: Activity, planId: String): PapLaunchResult {
        // Because runCatching is inline, the early returns below leave the function directly; any
        // thrown error (missing token, network, SDK) becomes an unlaunched result with the text
        // from PayCallbackHolder.messageOf.
        return runCatching {
            // 仅对自动扣费档(AUTO_RENEW)提供
            val plan = subscriptionPlans.find {
                it.id == planId && it.purchaseType == PurchaseType.AUTO_RENEW
            } ?: return PapLaunchResult(false, Localizer.localize("下单失败，请稍后重试"))
            // A non-null message means WeChat is unusable, so it is returned as is and the backend
            // pre-sign is never requested.
            wechatPayService.checkWechatAvailability()?.let { return PapLaunchResult(false, it) }

            val bearer = getBearerToken()
            val preSign = apiService.papPreSign(
                bearer,
                PapPreSignRequest(planId = plan.id, consentVersion = "pap-pure-v1")
            )
            if (!preSign.success) return PapLaunchResult(
                false,
                preSign.message ?: Localizer.localize("下单失败，请稍后重试")
            )

            // The server must send both the mini-program username and the path as non-blank
            // values; if either is null or blank, nothing is launched.
            val userName = preSign.miniprogramUsername?.takeIf { it.isNotBlank() }
            val path = preSign.miniprogramPath?.takeIf { it.isNotBlank() }
            if (userName == null || path == null) return PapLaunchResult(
                false,
                Localizer.localize("微信签约页面唤起失败，请重试")
            )

            wechatPayService.launchMiniProgram(activity, userName, path)
        }.getOrElse { throwable ->
            if (throwable is CancellationException) throw throwable
            PapLaunchResult(false, PayCallbackHolder.messageOf(throwable))
        }
    }

    /**
     * 签约提交：签约页已唤起时结果为 [PAP_STATUS_PENDING_WECHAT]（签约结果要等用户从微信回跳后查询），
     * 唤起失败时为 failure，带上提示文案。
     */
    suspend fun submitAutoRenewal(activity: Activity, planId: String): Result<PapSubmission> {
        val launch = launchAutoRenewal(activity, planId)
        // launched only means the signing page was handed to WeChat, not that the user signed.
        return if (launch.launched) {
            Result.success(PapSubmission(PAP_STATUS_PENDING_WECHAT))
        } else {
            Result.failure(IllegalStateException(launch.message ?: Localizer.localize("微信签约页面唤起失败，请重试")))
        }
    }

    /** 查询当前用户的 PAP 状态 */
    suspend fun queryPapStatus(): Result<PapStatusResponse> = runCatching {
        // Here runCatching turns a missing token or a failed request into Result.failure rather
        // than an exception.
        val bearer = getBearerToken()
        apiService.papStatus(bearer)
    }

    /** 终止 PAP 签约 */
    suspend fun terminatePap(): Result<PapStatusResponse> = runCatching {
        val bearer = getBearerToken()
        apiService.papTerminate(bearer)
    }
}

/** 签约提交后的即时状态。 */
data class PapSubmission(val immediateStatus: String)

/** 签约页已在微信中打开，等待用户回跳。 */
const val PAP_STATUS_PENDING_WECHAT = "pending_wechat"
