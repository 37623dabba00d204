/*
 * Google sign-in request body: the ID token and device ID are required, while the invite code and
 * installer package default to null.
 */
package com.prirozo.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class LoginGoogleRequest(
    val idToken: String,
    val deviceId: String,
    val inviteCode: String? = null,
    val installerPackageName: String? = null,
)
