/*
 * Holds a deserialized AI recipe reply, whose defaults let missing JSON keys still decode, and
 * reports whether usable text arrived.
 */
package com.prirozo.app.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class AiRecipeResponse(
    val ok: Boolean? = null,
    val error: String? = null,
    val message: String? = null,
    val usage: AIQuotaUsage? = null,
    val source: String = "ai",
    val phase: String = "",
    val text: String = "",
    val usedProvider: String? = null,
    val model: String? = null,
    val aigc: AigcMetadata? = null
) {
    /**
     * A missing ok counts as success; an explicit false, any error, source "error" or blank text
     * makes this false.
     */
    val hasContent: Boolean
        get() = ok != false && error == null && source != "error" && !text.isBlank()
}
