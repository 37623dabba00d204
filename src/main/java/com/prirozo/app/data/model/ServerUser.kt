package com.prirozo.app.data.model

import kotlinx.serialization.Serializable

/**
 * The account as the server returns it; only id is always present.
 */
@Serializable
data class ServerUser(
    val id: String,
    val email: String? = null,
    val phone: String? = null,
    val displayName: String? = null,
    val avatarUrl: String? = null,
    val ibsSubtype: String? = null,
)
