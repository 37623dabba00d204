package app.billing

/**
 * The result of one Play purchase flow, as published on BillingRepository.purchaseEventFlow.
 */
sealed class PurchaseOutcome {
    data object Canceled : PurchaseOutcome()
}

data class Purchased(val value: Boolean) : PurchaseOutcome()

data object Pending : PurchaseOutcome()

data object UserCancelled : PurchaseOutcome()
