/*
 * Backs the subscription page. It exposes Play product details and billing errors from
 * BillingRepository, and it derives plan id, member flag and expiry flows from the shared
 * MembershipState. Purchases run through the UiState machine: Google Play is rejected at once with
 * an ErrorState, and every other method sets LoadingState and goes to membershipPurchaseAction,
 * which receives this view model. The init block starts the billing connection and
 * BillingStateCollector in separate coroutines, so neither waits for the other.
 */
package com.prirozo.app.ui.membership

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.PlayPlanCatalog
import com.prirozo.app.data.billing.BillingRepository
import app.data.payment.PaymentMethod
import app.ui.membership.BillingStateCollector
import app.ui.membership.MembershipState
import app.ui.membership.membershipPurchaseAction
import com.prirozo.app.data.payment.PaymentRepository
import app.data.payment.SubscriptionPlan
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.MembershipRepository
import app.i18n.Localizer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** 会员中心订阅页面 ViewModel。 */
@HiltViewModel
class MembershipViewModel @Inject constructor(
    val paymentRepository: PaymentRepository,
    val billingRepository: BillingRepository,
    private val membershipRepository: MembershipRepository,
    authRepository: AuthRepository,
) : ViewModel() {

    /** 驱动 UI 渲染的支付状态。详见 [UiState]。 */
    val _uiState = MutableStateFlow<UiState>(UiState.CancelledState)
    /**
     * Only the view model writes this state: purchase sets LoadingState or ErrorState, and
     * resetState sets CancelledState. Code that is given this view model can also write it.
     */
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /** 暴露给 UI：从 BillingRepository 订阅的 Play 商品。 */
    val billingProducts = billingRepository.productDetailsFlow

    /** 暴露给 UI：BillingRepository 的错误信息。 */
    val billingError = billingRepository.error

    /** The account's membership, kept current by BillingStateCollector from the server's status. */
    val _state = MutableStateFlow(MembershipState())

    /** 当前已订阅的 plan id，初始为空串。 */
    val currentPlanId: StateFlow<String?> = _state.map { it.subscription?.planId }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "")
    /**
     * The three derived flows share one pattern: each maps _state and stops collecting 5 s after
     * its last subscriber leaves.
     */
    val isMember: StateFlow<Boolean> = _state.map { it.isMember }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)
    /**
     * This is null both before the first emission and when there is no subscription.
     */
    val membershipExpiresAt: StateFlow<Long?> = _state.map { it.subscription?.currentPeriodEnd }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /** 当前用户的头像 id，默认 avatar_17。 */
    val avatarId: StateFlow<String> = authRepository.avatarUrl.map { it ?: "avatar_17" }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "avatar_17")

    /** 启动时连接 Play Billing。 */
    init {
        viewModelScope.launch {
            billingRepository.connect()
        }
        // BillingStateCollector is launched with this view model itself, so it can reach _state.
        viewModelScope.launch { BillingStateCollector(this@MembershipViewModel) }
    }

    /** 重试 Play 商品查询的入口：重新连接并拉取商品。 */
    fun retryPlayProducts() {
        // The retry only reconnects, so products arrive through productDetailsFlow and not as a
        // return value.
        viewModelScope.launch { billingRepository.connect() }
    }

    /**
     * 获取对应 Play plan 的本地化价格字符串。
     *
     * 返回 null 表示该 plan 没有对应的 Play 商品，或价格尚未查询到。
     */
    fun playPriceFor(plan: SubscriptionPlan): String? {
        // There are two ways to get null: the plan has no Play product id, or no quote has been
        // loaded for that product yet.
        val productId = PlayPlanCatalog.productIdForPlanId(plan.id) ?: return null
        return billingRepository.findQuote(productId)?.formattedPrice
    }

    /**
     * 订阅按钮的统一入口：
     * - [PaymentMethod.GOOGLE_PLAY] → 暂未开放，直接置为错误态。
     * - 其他支付方式 → 走 [paymentRepository.purchaseSubscription]。
     *
     * @param autoRenewalConsent 用户是否同意自动续费，透传给 repository，默认 false。
     */
    fun purchase(
        activity: Activity,
        plan: SubscriptionPlan,
        method: PaymentMethod,
        autoRenewalConsent: Boolean = false,
    ) {
        // 已在 Loading 态时再购买，直接忽略。
        if (_uiState.value is UiState.LoadingState) return
        // This check comes after the loading guard, so a Google Play tap during a load is ignored
        // instead of replacing LoadingState with an error.
        if (method == PaymentMethod.GOOGLE_PLAY) {
            // Play Store 购买暂未开放。
            _uiState.value = UiState.ErrorState(
                Localizer.localize("Google Play 购买暂未开放。")
            )
            return
        }
        viewModelScope.launch {
            _uiState.value = UiState.LoadingState
            // Nothing in this method leaves LoadingState. Only resetState or code given this view
            // model can move the state on, and until then repeat purchases are ignored.
            membershipPurchaseAction(this@MembershipViewModel, method, plan, activity, autoRenewalConsent)
        }
    }

    /**
     * 重置到初始稳态。
     */
    fun resetState() {
        // This also clears a pending ErrorState or SuccessState, so the UI can return to its idle
        // rendering.
        _uiState.value = UiState.CancelledState
    }

    /**
     * 订阅支付状态：
     * - CancelledState: 首次/已重置后的初始稳态
     * - LoadingState: 正在向支付通道提交
     * - SuccessState: 支付成功，带上已订阅 plan
     * - ErrorState: 支付失败或后端返回错误
     */
    interface UiState {
        /** 初始稳态。 */
        data object CancelledState : UiState
        /** 提交支付进行中。 */
        data object LoadingState : UiState
        /** 支付成功，权益已开通。 */
        data class SuccessState(val plan: SubscriptionPlan) : UiState
        /** 支付失败或后端返回错误。 */
        data class ErrorState(val message: String) : UiState
    }
}
