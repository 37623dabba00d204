/*
 * Serializable referred-user record that exposes derived aliases over its stored fields.
 */
package com.prirozo.app.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class Referral(
    val userId: String = "",
    val userName: String? = null,
    val userEmail: String? = null,
    val userPhone: String? = null,
    val registeredAt: Long = 0,
    val firstPaidAt: Long? = null,
) {
    /**
     * Uses the name, else the email, else the phone, and is null only when all three are null.
     */
    val displayName: String? get() = userName ?: userEmail ?: userPhone
    val joinedAt: Long get() = registeredAt
    val paidAt: Long? get() = firstPaidAt
}
