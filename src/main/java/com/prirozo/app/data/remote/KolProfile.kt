/*
 * Serializable profile that maps snake_case JSON keys onto camelCase properties.
 */
package com.prirozo.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding needs only id and inviteCode; a missing display name becomes null and other absent
 * fields take their defaults.
 */
@Serializable
data class KolProfile(
    val id: String,
    @SerialName("display_name") val displayName: String? = null,
    @SerialName("invite_code") val inviteCode: String,
    @SerialName("commission_rate") val commissionRate: Float = 0.15f,
    @SerialName("free_days") val freeDays: Int = 30,
    @SerialName("balance_fen") val balanceFen: Int = 0,
)
