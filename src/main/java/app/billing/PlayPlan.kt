/*
 * Static description of one Play product and its plan mapping.
 */
package app.billing

data class PlayPlan(
    val productId: String,
    val planId: String,
    val productType: String,
    val consumable: Boolean,
    val basePlanId: String?,
    val billingPeriod: String?,
)
