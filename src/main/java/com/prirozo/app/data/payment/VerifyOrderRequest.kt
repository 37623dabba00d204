package com.prirozo.app.data.payment

import app.data.payment.VerifyOrderRequestSerializer
import kotlinx.serialization.Serializable

/**
 * 订单校验请求：携带 orderId + planId。
 */
@Serializable(with = VerifyOrderRequestSerializer::class)
data class VerifyOrderRequest(
    val orderId: String,
    val planId: String
)
