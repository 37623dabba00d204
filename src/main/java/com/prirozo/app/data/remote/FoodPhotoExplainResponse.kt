/*
 * Serializable reply with a success flag, optional markdown or error text, and the provider and
 * model details.
 */
package com.prirozo.app.data.remote

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a reply with missing keys decodes as not ok, with null text.
 */
@Serializable
data class FoodPhotoExplainResponse(
    val ok: Boolean = false,
    val markdown: String? = null,
    val error: String? = null,
    val provider: String? = null,
    val model: String? = null,
    val aigc: AigcMetadata? = null,
)
