/*
 * Serializable invite-code check result; only valid is required, other fields default to null.
 */
package com.prirozo.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class InviteCodeCheck(
    val valid: Boolean,
    val type: String? = null,
    val days: Int? = null,
    val name: String? = null,
)
