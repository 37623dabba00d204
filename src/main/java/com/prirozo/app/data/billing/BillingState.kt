package com.prirozo.app.data.billing

/**
 * The signed-in account's membership as the server last reported it. Billing here keeps no
 * payment method, so paymentMethodReusable is false: each purchase pays anew.
 */
data class BillingState(
    val organizationId: String?,
    val planId: String?,
    val email: String?,
    val expiresAt: Long?,
    val active: Boolean,
    val paymentMethodReusable: Boolean,
    val currentTime: Long,
)
