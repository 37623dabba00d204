/*
 * Groups an email, a code and a new password into one serializable object.
 */
package com.prirozo.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ResetPasswordRequest(
    val email: String,
    val code: String,
    val newPassword: String
)
