/*
 * Price and offer data for one purchasable option; offerToken identifies which offer the purchase
 * flow should launch.
 */
package app.billing

data class PlayQuote(
    val offerToken: String,
    val formattedPrice: String,
    val currency: String,
    val priceMicros: Long,
    val basePlanId: String? = null,
    val offerId: String?,
    val billingPeriod: String? = null,
    val recurring: Boolean = false,
    val phaseCount: Int = 1,
    val rental: Boolean = false,
)
