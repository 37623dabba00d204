/*
 * Runs a membership purchase and reports the outcome through the view model's UI state, which is
 * set to loading first. Google Play goes through the billing repository, and this path sets state
 * here only on error. Other payment methods go through the payment repository, whose result is
 * mapped to a success, cancelled or error state.
 */
package app.ui.membership

import android.app.Activity
import app.billing.PlayPlanCatalog
import app.data.payment.Cancelled
import app.data.payment.PaymentFailure
import app.data.payment.PaymentMethod
import app.data.payment.PurchaseCancelledResult
import app.data.payment.SubscriptionPlan
import app.i18n.Localizer
import com.prirozo.app.ui.membership.MembershipViewModel
import com.prirozo.app.ui.membership.MembershipViewModel.UiState
import java.util.concurrent.CancellationException

internal suspend fun membershipPurchaseAction(viewModel: MembershipViewModel, paymentMethod: PaymentMethod, plan: SubscriptionPlan, activity: Activity, autoRenew: Boolean) {
    viewModel._uiState.value = UiState.LoadingState
    if (paymentMethod == PaymentMethod.GOOGLE_PLAY) {
        try {
            // A plan with no Play product id throws here, and its localized message then goes
            // through errorMessage like any billing failure.
            val productId = PlayPlanCatalog.productIdForPlanId(plan.id)
                ?: error(Localizer.localize("此 Google Play 套餐暂不可购买，请稍后重试。"))
            viewModel.billingRepository.purchase(activity, productId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel._uiState.value = ErrorState(viewModel.billingRepository.errorMessage(e))
        }
        return
    }
    when (val result = viewModel.paymentRepository.startPayment(activity, plan, paymentMethod, autoRenew)) {
        PurchaseCancelledResult -> viewModel._uiState.value = UiState.SuccessState(plan)
        Cancelled -> viewModel._uiState.value = UiState.CancelledState
        is PaymentFailure -> viewModel._uiState.value =
            ErrorState(result.message)
    }
}
