/*
 * Serializable email login request; type and clientPlatform default to fixed strings, deviceId to
 * null.
 */
package com.prirozo.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class LoginEmailRequest(
    val type: String = "email",
    val email: String,
    val password: String,
    val deviceId: String? = null,
    val clientPlatform: String = "android",
)
