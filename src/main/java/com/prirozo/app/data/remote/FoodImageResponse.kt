/*
 * Carries one decoded JSON reply: the ok flag plus optional result, usage, error, message,
 * provider, model and aigc fields.
 */
package com.prirozo.app.data.remote

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys absent from the JSON decode to false or null instead of
 * failing.
 */
@Serializable
data class FoodImageResponse(
    val ok: Boolean = false,
    val result: FoodPhotoResult? = null,
    val usage: FoodPhotoUsage? = null,
    val error: String? = null,
    val message: String? = null,
    val provider: String? = null,
    val model: String? = null,
    val aigc: AigcMetadata? = null
)
