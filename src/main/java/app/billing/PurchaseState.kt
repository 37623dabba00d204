package app.billing

enum class PurchaseState { VERIFIED, PENDING, REJECTED }

/**
 * value is the server's is-member answer for the verified purchase.
 */
data class PurchaseInfo(val state: PurchaseState, val value: Boolean)
