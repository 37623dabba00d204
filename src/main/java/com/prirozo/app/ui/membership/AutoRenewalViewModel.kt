/*
 * Drives the auto-renewal (PAP) screen. It queries the contract status, submits a signing request
 * and cancels a contract, and it publishes every result through one AutoRenewalUiState.
 * refreshOnce is the shared step: refresh, beginSigning, pollAfterWechatReturn and terminate all
 * get fresh status through it, and a member status is also saved through MembershipRepository. A
 * signing that hands off to WeChat sets awaitingWechatReturn, and the next onAppResumed uses that
 * flag to poll instead of doing a plain refresh. skipNextRefresh suppresses exactly one refresh in
 * the same way.
 */
package com.prirozo.app.ui.membership

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirozo.app.data.payment.AutoRenewalRepository
import com.prirozo.app.data.payment.PAP_STATUS_PENDING_WECHAT
import app.data.payment.PapStatusResponse
import app.data.payment.PayCallbackHolder
import app.ui.membership.AutoRenewalUiState
import com.prirozo.app.data.repository.MembershipRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AutoRenewalViewModel @Inject constructor(
    val repository: AutoRenewalRepository,
    private val membershipRepository: MembershipRepository,
) : ViewModel() {

    /**
     * Starts in loading with no contract, so the screen waits until the first refreshOnce result
     * clears isLoading, whether the query succeeds or fails.
     */
    val _uiState = MutableStateFlow(AutoRenewalUiState(isLoading = true, isSubmitting = false, contract = null, checkoutComplete = false, message = null))
    val uiState: StateFlow<AutoRenewalUiState> = _uiState.asStateFlow()

    /** 标记：当前等待用户从微信签约页返回；被 [onAppResumed] 观察到后触发 PAP 轮询。 */
    var awaitingWechatReturn = false

    /** Set before leaving for the paywall, so coming back does not query the status once more. */
    private var skipNextRefresh = false

    fun refresh() {
        // The flag is one-shot: the set flag swallows this single call and is reset, so the
        // refresh after it runs normally.
        if (skipNextRefresh) { skipNextRefresh = false; return }
        viewModelScope.launch { refreshOnce() }
    }

    fun suppressNextResumeRefresh() { skipNextRefresh = true }

    /** Opens WeChat, where the payment password and the signed agreement are kept; nothing when it is missing. */
    fun openWechatCipher(context: Context) {
        // If the package has no launch intent, for example because it is not installed, the safe
        // call skips startActivity and nothing happens.
        context.packageManager.getLaunchIntentForPackage("com.tencent.mm")?.let(context::startActivity)
    }

    /**
     * The context is ignored; confirming the cancel is exactly a terminate call.
     */
    fun confirmCancelWechatSubscription(context: Context) = terminate()

    suspend fun refreshOnce(): PapStatusResponse? {
        // Returns the status on success and null on failure, and pollAfterWechatReturn treats null
        // as not yet paid.
        return repository.queryPapStatus().fold(
            onSuccess = { status ->
                _uiState.update { it.copy(isLoading = false, contract = status) }
                if (status.isMember) {
                    // A missing expiry is saved as 0. The plan id falls back from membershipPlanId
                    // to planId, then to an empty string.
                    membershipRepository.saveMembershipStatus(
                        isMember = true,
                        expiresAtMs = status.membershipExpiresAt ?: 0L,
                        planId = status.membershipPlanId ?: status.planId.orEmpty(),
                    )
                }
                status
            },
            onFailure = { e ->
                _uiState.update { it.copy(isLoading = false, message = PayCallbackHolder.messageOf(e)) }
                null
            },
        )
    }

    fun beginSigning(activity: Activity, planId: String, onFinished: () -> Unit) {
        // A second call while a submission is in flight returns without launching anything, so
        // double taps send one request.
        if (_uiState.value.isSubmitting) return
        _uiState.update { it.copy(isSubmitting = true, message = null) }
        viewModelScope.launch {
            val result = repository.submitAutoRenewal(activity, planId)
            // isSubmitting is cleared before branching, so it is false in every outcome, including
            // the WeChat hand-off and failure.
            _uiState.update { it.copy(isSubmitting = false) }
            result.fold(
                onSuccess = {
                    if (it.immediateStatus == PAP_STATUS_PENDING_WECHAT) {
                        // 微信不通知签约成功 → 标记进入"等待回跳"模式；
                        // 真正的 PAP/status 由下一次 [onAppResumed] 触发轮询。
                        // 这里**不调** onFinished，保持 loading 浮层直到用户回跳。
                        awaitingWechatReturn = true
                    } else {
                        _uiState.update { it.copy(message = "自动续费签约已提交。") }
                        // refreshOnce is awaited before onFinished, so the caller sees the updated
                        // contract. On failure onFinished is never called.
                        refreshOnce()
                        onFinished()
                    }
                },
                onFailure = { e -> _uiState.update { it.copy(message = PayCallbackHolder.messageOf(e)) } },
            )
        }
    }

    /**
     * App 从后台回到前台时调用。
     * - 用户刚从微信签约页返回：轮询 PAP/status（最多 ~20s），签约成功后 [AutoRenewalUiState.checkoutComplete]=true。
     * - 平时状态：静默 [refresh] 一次。
     */
    fun onAppResumed() {
        if (awaitingWechatReturn) {
            // The flag is cleared before polling starts, so a second resume during the poll does a
            // normal refresh instead of a second poll.
            awaitingWechatReturn = false
            viewModelScope.launch { pollAfterWechatReturn() }
        } else {
            refresh()
        }
    }

    /**
     * 微信回跳后短轮询：每 2 秒查一次 PAP/status，最多 10 次（~20s）。
     * status 为 `paid` 且已是会员即标记 checkoutComplete 并停止。
     */
    suspend fun pollAfterWechatReturn() {
        // The first refreshOnce sets isLoading back to false, so the loading state covers only the
        // first query.
        _uiState.update { it.copy(isLoading = true, message = null, checkoutComplete = false) }
        // There are ten attempts with 2 s between them and no wait after the last: at most 9
        // waits, about 18 s plus request time. If no attempt sees paid and member,
        // checkoutComplete stays false.
        repeat(10) { idx ->
            val status = refreshOnce()
            if (status?.status == "paid" && status.isMember) {
                _uiState.update { it.copy(checkoutComplete = true) }
                return
            }
            if (idx < 9) delay(2_000)
        }
    }

    fun clearMessage() { _uiState.update { it.copy(message = null) } }

    fun terminate() {
        viewModelScope.launch {
            _uiState.update { it.copy(isSubmitting = true, message = null) }
            repository.terminatePap().fold(
                onSuccess = {
                    _uiState.update {
                        // On success the status is queried again, so contract reflects the ended
                        // agreement. Both outcomes clear isSubmitting.
                        it.copy(isSubmitting = false, message = "自动续费已解除。")
                    }
                    refreshOnce()
                },
                onFailure = { e ->
                    _uiState.update { it.copy(isSubmitting = false, message = PayCallbackHolder.messageOf(e)) }
                },
            )
        }
    }
}
