/*
 * Serializable invite bonus whose days, type and message all default to null.
 */
package com.prirozo.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class InviteBonus(
    val days: Int? = null,
    val type: String? = null,
    val message: String? = null,
)
