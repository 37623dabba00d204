/*
 * Serializable feedback payload in which only type and content are required, and the other fields
 * default to null, empty strings or no images.
 */
package com.prirozo.app.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class AdminFeedbackRequest(
    val type: String,
    val content: String,
    val email: String? = null,
    val userId: String? = null,
    val appVersion: String = "",
    val iosVersion: String = "",
    val deviceModel: String = "",
    val images: List<String> = emptyList()
)
