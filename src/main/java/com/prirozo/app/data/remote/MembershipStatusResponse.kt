/*
 * Decodes a membership status payload with kotlinx.serialization, mapping snake_case keys to
 * camelCase properties.
 */
package com.prirozo.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent verified or is_member keys decode as false, so such a payload reads as unverified and not
 * a member.
 */
@Serializable
data class MembershipStatusResponse(
    val verified: Boolean = false,
    @SerialName("verification_status")
    val verificationStatus: String? = null,
    @SerialName("is_member")
    val isMember: Boolean = false,
    @SerialName("expires_at")
    val expiresAt: Long? = null,
    @SerialName("plan_id")
    val planId: String? = null,
    @SerialName("price_yuan")
    val priceYuan: Int? = null,
)
