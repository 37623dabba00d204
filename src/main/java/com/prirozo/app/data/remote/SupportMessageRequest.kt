/*
 * Body of a message to send: the subject may be omitted, the body is required.
 */
package com.prirozo.app.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class SupportMessageRequest(
    val subject: String? = null,
    val body: String,
)
