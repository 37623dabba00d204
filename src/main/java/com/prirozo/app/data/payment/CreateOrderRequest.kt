package com.prirozo.app.data.payment

import app.data.payment.CreateOrderRequestSerializer
import kotlinx.serialization.Serializable

/** 创建订单请求 */
@Serializable(with = CreateOrderRequestSerializer::class)
data class CreateOrderRequest(
    val planId: String,
    /** 支付方式 */
    val paymentMethod: String,
    /** 条款版本，可为 null */
    val consentVersion: String? = null,
)
