/*
 * Serializable record of generated-content metadata; every property has a default, so missing keys
 * still decode, and both upstream fields may be null.
 */
package com.prirozo.app.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class AigcMetadata(
    val contentSource: String = "ai_generated",
    val serviceProvider: String = "",
    val contentId: String = "",
    val generatedAt: String = "",
    val contentHash: String = "",
    val upstreamProvider: String? = null,
    val upstreamModel: String? = null,
)
