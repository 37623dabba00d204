package billing

import app.billing.PlayPlanCatalog
import com.android.billingclient.api.BillingClient

/** Play product ids of the plan catalogue, by product type. */
object PlayProductIds {
    val subscriptionIds: List<String> =
        PlayPlanCatalog.plans.filter { it.productType == BillingClient.ProductType.SUBS }.map { it.productId }
    val inAppIds: List<String> =
        PlayPlanCatalog.plans.filter { it.productType == BillingClient.ProductType.INAPP }.map { it.productId }
    val allIds: List<String> = subscriptionIds + inAppIds
}
