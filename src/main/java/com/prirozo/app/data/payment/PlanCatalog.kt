package com.prirozo.app.data.payment

/**
 * Plan prices the renewal reminders quote, by plan id. The code holds no price list: whoever loads the
 * plans from the server sets [plans]; until then a plan's price reads as 0 (the scheduler's fallback).
 */
object PlanCatalog {
    data class Plan(val id: String, val priceYuan: Int)

    @Volatile
    var plans: List<Plan> = emptyList()
}
