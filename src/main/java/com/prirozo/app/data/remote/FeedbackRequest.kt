package com.prirozo.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 用户反馈 Request
 */
@Serializable
data class FeedbackRequest(
    val category: String,
    val body: String,
    @SerialName("user_id")
    val userId: String? = null
)
