/*
 * Serializable email registration payload: email, code and password are required, type and
 * clientPlatform have fixed defaults, and the rest default to null.
 */
package com.prirozo.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class RegisterEmailRequest(
    val type: String = "email",
    val email: String,
    val code: String,
    val password: String,
    val displayName: String? = null,
    val inviteCode: String? = null,
    val deviceId: String? = null,
    val clientPlatform: String = "android",
    val installerPackageName: String? = null,
)
