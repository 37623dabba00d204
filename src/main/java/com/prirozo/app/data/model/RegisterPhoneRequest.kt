/*
 * Body for phone sign-up that pairs a phone number with its verification code; the display name,
 * invite code, device id and installer package are optional and default to null.
 */
package com.prirozo.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RegisterPhoneRequest(
    val type: String = "phone",
    val phone: String,
    val code: String,
    @SerialName("displayName")
    val displayName: String? = null,
    @SerialName("inviteCode")
    val inviteCode: String? = null,
    @SerialName("deviceId")
    val deviceId: String? = null,
    @SerialName("clientPlatform")
    val clientPlatform: String = "android",
    @SerialName("installerPackageName")
    val installerPackageName: String? = null
)
