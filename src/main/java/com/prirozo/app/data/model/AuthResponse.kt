/*
 * Authentication reply holding a token and user; inviteBonus becomes null when omitted.
 */
package com.prirozo.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthResponse(
    val token: String,
    val user: ServerUser,
    val inviteBonus: InviteBonus? = null
)
