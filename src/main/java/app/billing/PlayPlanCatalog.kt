/*
 * A fixed table of the app's six Play products, with lookups that map a Play product id to its
 * plan and an internal plan id to its product id, and that build a manage-subscription link. The
 * lookups all use singleOrNull over the same list, so a lookup matches only when exactly one entry
 * has that id.
 */
package app.billing

import com.android.billingclient.api.BillingClient

internal object PlayPlanCatalog {
    /**
     * Two SUBS entries carry a base plan and an ISO 8601 period (P1M, P3M), and four INAPP entries
     * leave both null. Of the INAPP entries, lifetime is the only one marked non-consumable.
     */
    val plans: List<PlayPlan> = listOf(
        PlayPlan(
            productId = "com.prirozo.app.sub.monthly",
            planId = "monthly",
            productType = BillingClient.ProductType.SUBS,
            consumable = false,
            basePlanId = "monthly-auto",
            billingPeriod = "P1M",
        ),
        PlayPlan(
            productId = "com.prirozo.app.sub.quarterly",
            planId = "quarterly",
            productType = BillingClient.ProductType.SUBS,
            consumable = false,
            basePlanId = "quarterly-auto",
            billingPeriod = "P3M",
        ),
        PlayPlan(
            productId = "com.prirozo.app.otp.once_monthly",
            planId = "once_monthly",
            productType = BillingClient.ProductType.INAPP,
            consumable = true,
            basePlanId = null,
            billingPeriod = null,
        ),
        PlayPlan(
            productId = "com.prirozo.app.otp.once_quarterly",
            planId = "once_quarterly",
            productType = BillingClient.ProductType.INAPP,
            consumable = true,
            basePlanId = null,
            billingPeriod = null,
        ),
        PlayPlan(
            productId = "com.prirozo.app.otp.once_yearly",
            planId = "once_yearly",
            productType = BillingClient.ProductType.INAPP,
            consumable = true,
            basePlanId = null,
            billingPeriod = null,
        ),
        PlayPlan(
            productId = "com.prirozo.app.otp.lifetime",
            planId = "lifetime",
            productType = BillingClient.ProductType.INAPP,
            consumable = false,
            basePlanId = null,
            billingPeriod = null,
        ),
    )

    /**
     * This returns null both for an unknown id and for an id that more than one entry shares, so
     * product ids must stay unique.
     */
    fun findPlanByProductId(productId: String): PlayPlan? =
        plans.singleOrNull { it.productId == productId }

    /**
     * Every planId in the table is non-null, so a null argument matches nothing and yields null.
     */
    fun productIdForPlanId(planId: String?): String? =
        plans.singleOrNull { it.planId == planId }?.productId

    /**
     * For example, "monthly" is SUBS and gets a link to its own product, while "lifetime" is INAPP
     * and falls back to the generic page.
     */
    fun manageSubscriptionUrl(planId: String): String {
        // Unknown or non-subscription plans fall back to the generic subscriptions page
        val plan = plans.singleOrNull { it.planId == planId && it.productType == BillingClient.ProductType.SUBS }
            ?: return "https://play.google.com/store/account/subscriptions"
        // The plan's productId is passed as sku, together with the app's fixed package name.
        return "https://play.google.com/store/account/subscriptions?sku=${plan.productId}&package=com.prirozo.app"
    }
}
