/*
 * Mirrors each billing state emitted by the view model's billing repository into the view model's
 * membership UI state. Every emission replaces the subscription, member flag, payment-method flag
 * and current date. The organization is built from billing data only while the UI state has none;
 * once set, later changes to plan, email or expiry do not alter it.
 */
package app.ui.membership

import com.prirozo.app.ui.membership.MembershipViewModel
import kotlinx.coroutines.flow.update

internal suspend fun BillingStateCollector(viewModel: MembershipViewModel) {
    // update reruns its lambda if another writer changes the state at the same moment, so the copy
    // must stay free of side effects. A null organizationId gives a null subscription.
    viewModel.billingRepository.state
        .collect { state ->
            viewModel._state.update { current ->
                current.copy(
                    organization = current.organization ?: BillingOrganization(
                        id = state.organizationId,
                        planId = state.planId,
                        email = state.email,
                        expiresAt = state.expiresAt,
                    ),
                    subscription = state.organizationId?.let { organizationId ->
                        BillingSubscription(
                            organizationId = organizationId,
                            planId = state.planId,
                            active = state.active,
                            currentPeriodEnd = state.expiresAt,
                            paymentMethodAttached = state.paymentMethodReusable,
                        )
                    },
                    isMember = state.active,
                    paymentMethodReusable = state.paymentMethodReusable,
                    currentDate = state.currentTime,
                )
            }
        }
}
