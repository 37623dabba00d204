package com.prirozo.app.data.payment

import kotlinx.serialization.Serializable

/**
 * 订单校验请求：携带 orderId + planId。
 */
@Serializable
data class VerifyOrderRequest(
    val orderId: String,
    val planId: String
)
