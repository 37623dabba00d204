/*
 * Runs a membership purchase from order creation through the payment SDK to server-side order
 * verification, and turns every outcome into a PaymentResult. startPayment asks createPaymentOrder
 * for an order, hands the returned parameters to the WeChat or Alipay service, and then may call
 * confirmOrderStatus. confirmOrderStatus checks the order with the server, stores membership
 * status and schedules renewal reminders. WeChat callbacks reach the waiting coroutine through the
 * shared PayCallbackHolder, which is only read or written under its lock.
 */
package com.prirozo.app.data.payment

import android.app.Activity
import com.prirozo.app.data.remote.ApiService
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.MembershipRepository
import com.prirozo.app.notifications.RenewalNotificationScheduler
import retrofit2.HttpException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import app.i18n.Localizer
import app.data.payment.PaymentFailure
import app.data.payment.PurchaseCancelledResult
import app.data.payment.PaymentResult
import app.data.payment.PurchaseType
import app.data.payment.SubscriptionPlan
import app.data.payment.PaymentMethod
import app.data.payment.CreateOrderResponse
import app.data.payment.VerifyOrderResponse
import app.data.payment.WechatPayParams
import app.data.payment.PayCallbackHolder
import app.data.payment.resumeLambda
import kotlinx.coroutines.CompletableDeferred

class PaymentRepository(
    private val apiService: ApiService,
    private val authRepository: AuthRepository,
    private val membershipRepository: MembershipRepository,
    private val wechatPayService: WechatPayService,
    private val alipayService: AlipayService,
    private val renewalScheduler: RenewalNotificationScheduler
) {

    /**
     * Returns null for any method other than WECHAT, for a missing or blank token, and for most
     * errors. Callers therefore treat null as a generic order failure. With papCheckout set, the
     * request carries the "pap-pay-v1" marker and goes to the papCheckout endpoint instead of
     * createOrder.
     */
    private suspend fun createPaymentOrder(planId: String, paymentMethod: PaymentMethod, papCheckout: Boolean): CreateOrderResponse? {
        return try {
            if (paymentMethod != PaymentMethod.WECHAT) return null
            val rawToken = authRepository.accessTokenFlow.firstOrNull() ?: return null
            val token = rawToken.takeIf { it.isNotBlank() } ?: return null
            val method = paymentMethod.name.lowercase()
            val request = CreateOrderRequest(planId, method, if (papCheckout) "pap-pay-v1" else null)
            if (papCheckout) {
                apiService.papCheckout("Bearer $token", request)
            } else {
                apiService.createOrder("Bearer $token", request)
            }
        } catch (error: Exception) {
            // Rethrowing keeps coroutine cancellation working, because the coroutine
            // CancellationException is this same Java type.
            if (error is CancellationException) throw error
            // 409 时尝试把错误体解析为下单响应
            if (error is HttpException && error.code() == 409) {
                // A missing error body becomes an empty string. That string, like any malformed
                // JSON, fails to decode, and runCatching turns the failure into null, so the
                // method falls through to returning null.
                val payload = runCatching {
                    val json = Json { ignoreUnknownKeys = true }
                    val body = error.response()?.errorBody()?.string().orEmpty()
                    json.decodeFromString(CreateOrderResponse.serializer(), body)
                }.getOrNull()
                if (payload != null) return payload
            }
            null
        }
    }

    suspend fun startPayment(
        activity: Activity,
        plan: SubscriptionPlan,
        paymentMethod: PaymentMethod,
        papConsentChecked: Boolean
    ): PaymentResult {
        // Auto-renew checkout applies only to WeChat with an AUTO_RENEW plan. The user's consent
        // is checked before any network call.
        val papCheckout = paymentMethod == PaymentMethod.WECHAT && plan.purchaseType == PurchaseType.AUTO_RENEW
        if (papCheckout && !papConsentChecked) {
            return PaymentFailure(Localizer.localize("请先阅读并同意自动续费服务协议"))
        }
        return try {
            val order = createPaymentOrder(plan.id, paymentMethod, papCheckout)
            if (order == null) {
                return PaymentFailure(Localizer.localize("下单失败，请稍后重试"))
            }

            if (!order.success) {
                return PaymentFailure(order.message ?: Localizer.localize("下单失败，请稍后重试"))
            }

            // A missing orderId becomes an empty string, which is later passed to verification
            // unchanged.
            val orderId = order.orderId.orEmpty()
            var result: PaymentResult? = null
            when (paymentMethod) {
                PaymentMethod.WECHAT -> {
                    val params = order.wechatParams
                        ?: return PaymentFailure(Localizer.localize("微信支付参数缺失"))
                    val pending = CompletableDeferred<PaymentResult>()
                    // Any earlier WeChat wait still registered is cancelled, so only this
                    // purchase's deferred receives the callback.
                    synchronized(PayCallbackHolder.lock) {
                        PayCallbackHolder.pending?.cancel()
                        PayCallbackHolder.pending = pending
                    }
                    wechatPayService.sendPayRequest(
                        activity = activity,
                        params = WechatPayParams(
                            appId = params.appId,
                            partnerId = params.partnerId,
                            prepayId = params.prepayId,
                            packageValue = params.packageValue,
                            nonceStr = params.nonceStr,
                            timestamp = params.timestamp,
                            sign = params.sign
                        )
                    ) { pending.complete(it) }
                    // The wait is bounded at 5 × 60,000 = 300,000 ms. A timeout yields null, which
                    // becomes a failure that tells the user to check the order page.
                    result = withTimeoutOrNull(5 * 60_000L, resumeLambda(pending)) as PaymentResult?
                        ?: PaymentFailure(Localizer.localize("等待微信支付结果超时，请到订单页确认"))
                    // On any failure, including a timeout, the holder is cleared under the lock.
                    // The removed deferred is then cancelled outside the lock.
                    if (result is PaymentFailure) {
                        val stale = synchronized(PayCallbackHolder.lock) {
                            val current = PayCallbackHolder.pending
                            PayCallbackHolder.pending = null
                            current
                        }
                        stale?.cancel()
                    }
                }

                PaymentMethod.ALIPAY -> {
                    if (order.alipayOrderInfo == null) {
                        return PaymentFailure(Localizer.localize("支付宝订单信息缺失"))
                    }
                    // Here the result is set only inside the callback. If the callback has not run
                    // by the time pay returns, result stays null and becomes "支付结果未知" below.
                    alipayService.pay(activity, order.alipayOrderInfo) { result = it }
                }

                PaymentMethod.GOOGLE_PLAY -> {
                    return PaymentFailure(Localizer.localize("Google Play 支付请通过会员页面操作"))
                }
            }

            // 自动续费时即使 SDK 未返回成功，也再做一次后台验单。
            val finalResult = result ?: PaymentFailure(Localizer.localize("支付结果未知"))
            // When the SDK reports PurchaseCancelledResult, the server verification result
            // replaces it and becomes the method's return value.
            if (finalResult is PurchaseCancelledResult) {
                confirmOrderStatus(orderId, plan.id, autoRenew = papCheckout)
            } else {
                if (papCheckout) {
                    val verified = confirmOrderStatus(orderId, plan.id, autoRenew = true)
                    // For auto-renew, the SDK result is kept unless verification returns
                    // PurchaseCancelledResult. A failed verification therefore does not override
                    // the SDK outcome.
                    if (verified is PurchaseCancelledResult) PurchaseCancelledResult else finalResult
                } else {
                    finalResult
                }
            }
        } catch (error: Exception) {
            if (error is CancellationException) throw error
            PaymentFailure(Localizer.localize("支付异常：{0}", error.localizedMessage ?: Localizer.localize("未知错误")))
        }
    }

    /**
     * Returns PurchaseCancelledResult once the server confirms membership, after saving the
     * status. Every other path returns a PaymentFailure.
     */
    suspend fun confirmOrderStatus(orderId: String, planId: String, autoRenew: Boolean): PaymentResult {
        return try {
            val rawToken = authRepository.accessTokenFlow.firstOrNull()
            if (rawToken.isNullOrBlank()) {
                return PaymentFailure(Localizer.localize("登录状态已失效，请重新登录"))
            }

            val request = VerifyOrderRequest(orderId, planId)

            suspend fun verify(): VerifyOrderResponse {
                // Auto-renew orders are checked through the pap verify endpoint, and others
                // through the regular one. Both use the same token and request.
                return if (autoRenew) apiService.papVerifyOrder("Bearer $rawToken", request) else apiService.verifyOrder("Bearer $rawToken", request)
            }

            var verifyResponse = verify()
            // 自动续费时最多再重试 4 次验单
            if (autoRenew) {
                // Each pass re-verifies only while the response still fails or reports no
                // membership. That gives at most 5 calls in total with 4 × 1,500 ms = 6 s of
                // waiting. Once a response succeeds, the remaining passes do nothing.
                repeat(4) {
                    if (!verifyResponse.success || !verifyResponse.isMember) {
                        delay(1_500)
                        verifyResponse = verify()
                    }
                }
            }
            if (!verifyResponse.success || !verifyResponse.isMember) {
                return PaymentFailure(verifyResponse.message ?: Localizer.localize("验单失败，请联系客服"))
            }
            // A missing expiry is stored as 0. In that case no renewal reminders are scheduled.
            val expiresAt = verifyResponse.expiresAt ?: 0L
            membershipRepository.saveMembershipStatus(
                isMember = true,
                expiresAtMs = expiresAt,
                planId = planId
            )
            if (expiresAt > 0L) {
                renewalScheduler.scheduleRenewalReminders(planId, expiresAt)
            }
            PurchaseCancelledResult
        } catch (error: Exception) {
            // Cancellation is rethrown here as in startPayment. Any other exception becomes a
            // failure message that carries its text.
            if (error is CancellationException) throw error
            PaymentFailure(Localizer.localize("验单异常：{0}", error.localizedMessage ?: Localizer.localize("未知错误")))
        }
    }
}
