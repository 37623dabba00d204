/*
 * Serializable response body where only card is required when decoding, while every other field
 * falls back to null, "ai" or an empty string.
 */
package com.prirozo.app.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class FoodQueryResponse(
    val usage: AIQuotaUsage? = null,
    val source: String = "ai",
    val query: String = "",
    val foodId: String? = null,
    val foodName: String? = null,
    val card: AICard,
    val rawText: String? = null,
    val cachedId: String? = null,
    val usedProvider: String? = null,
    val model: String? = null,
    val aigc: AigcMetadata? = null
)
