/*
 * Sealed-outcome variant that carries a failure message for display.
 */
package app.billing

data class BillingError(val message: String) : PurchaseOutcome() {
    override fun toString(): String = "Error(message=$message)"
}
