/*
 * Holds one item's display text, duration and availability so kotlinx.serialization can encode or
 * decode it.
 */
package com.prirozo.app.data.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * A missing audioUrl or config decodes as null; config stays raw JSON.
 */
@Serializable
data class RelaxItem(
    val id: String,
    val type: String,
    val title: String,
    val subtitle: String,
    val emoji: String,
    val durationMinutes: Int,
    val isAvailable: Boolean,
    val description: String,
    val audioUrl: String? = null,
    val config: JsonElement? = null
)
