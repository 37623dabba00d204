/*
 * Serializable request body that sends the current and new password under snake_case JSON keys.
 */
package com.prirozo.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangePasswordRequest(
    @SerialName("current_password") val currentPassword: String,
    @SerialName("new_password") val newPassword: String,
) {
    /**
     * Hides both passwords from logs and debug output that print this object.
     */
    override fun toString(): String = "ChangePasswordRequest(currentPassword=REDACTED, newPassword=REDACTED)"
}
