package com.prirozo.app.data.remote

import kotlinx.serialization.Serializable

/**
 * Profile fields to change; null fields are left unchanged by the server.
 */
@Serializable
data class UpdateProfileRequest(
    val nickname: String? = null,
    val avatarUrl: String? = null,
    val ibsSubtype: String? = null,
    val clientOnlineTime: Boolean? = null,
)
