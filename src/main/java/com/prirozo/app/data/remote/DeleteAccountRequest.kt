/*
 * Serializable request body that sends the current password under a camelCase key; toString hides
 * its value.
 */
package com.prirozo.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeleteAccountRequest(
    @SerialName("currentPassword") val currentPassword: String,
) {
    override fun toString(): String = "DeleteAccountRequest(currentPassword=REDACTED)"
}
