package com.prirozo.app.data.model

import kotlinx.serialization.Serializable

/**
 * 手机号登录（type="phone"）
 */
@Serializable
data class LoginPhoneRequest(
    val type: String = "phone",
    val phone: String,
    val code: String,
    val deviceId: String? = null,
    val clientPlatform: String = "android",
)
