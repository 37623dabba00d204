package com.prirozo.app.data.payment

import app.data.payment.PurchaseType
import app.data.payment.SubscriptionPlan

/**
 * The plans the paywall sells: the WeChat auto-renew plans and the one-time plans, with the ids of
 * the Play catalog and the prices and labels the renewal reminder states for them.
 */
val subscriptionPlans: List<SubscriptionPlan> = listOf(
    SubscriptionPlan("monthly", "连续包月", 39, 3900, "1个月", 39f, null, null, PurchaseType.AUTO_RENEW),
    SubscriptionPlan("quarterly", "连续包季", 99, 9900, "3个月", 33f, null, null, PurchaseType.AUTO_RENEW),
    SubscriptionPlan("once_monthly", "包月", 58, 5800, "1个月", 58f, null, null, PurchaseType.ONE_TIME),
    SubscriptionPlan("once_quarterly", "包季", 158, 15800, "3个月", 158f / 3, null, null, PurchaseType.ONE_TIME),
    SubscriptionPlan("once_yearly", "包年", 368, 36800, "12个月", 368f / 12, null, null, PurchaseType.ONE_TIME),
)

/**
 * Plan prices the renewal reminders quote, by plan id: the plans sold here and the older plan ids a
 * stored membership may still carry. A plan id missing here reads as 0 (the scheduler's fallback).
 */
object PlanCatalog {
    data class Plan(val id: String, val priceYuan: Int)

    @Volatile
    var plans: List<Plan> = subscriptionPlans.map { Plan(it.id, it.priceYuan) } +
        listOf(Plan("halfyear", 218), Plan("yearly", 368), Plan("annual", 368))
}
