package com.prirozo.app.data.payment

import app.data.payment.PapPreSignRequestSerializer
import kotlinx.serialization.Serializable

/**
 * PAP 预签约请求。调用方传 consentVersion = "pap-pure-v1"。
 */
@Serializable(with = PapPreSignRequestSerializer::class)
data class PapPreSignRequest(
    val planId: String,
    val consentVersion: String,
)
