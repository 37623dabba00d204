/*
 * Kotlinx-serializable reply in which absent keys decode to a null id and no images.
 */
package com.prirozo.app.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class AdminFeedbackAck(
    val id: String? = null,
    val images: List<String> = emptyList()
)
