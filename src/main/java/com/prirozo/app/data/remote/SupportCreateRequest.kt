package com.prirozo.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** 新建会话请求。 */
@Serializable
data class SupportCreateRequest(
    val message: String,
    @SerialName("client_request_id") val clientRequestId: String,
    @SerialName("health_data_consent") val healthDataConsent: Boolean,
)
