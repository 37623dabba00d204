/*
 * Plain holder for one plan's id, name, prices, duration label, optional savings and tag, and
 * purchase type.
 */
package app.data.payment

data class SubscriptionPlan(
    val id: String,
    val name: String,
    val priceYuan: Int,
    val priceFen: Int,
    val durationLabel: String,
    val monthlyPriceYuan: Float,
    val savingsPct: Int?,
    val tag: String?,
    val purchaseType: PurchaseType,
)
