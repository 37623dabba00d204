/*
 * Serializable photo usage count and limit; used and limit must be present, while the other fields
 * fall back to defaults.
 */
package com.prirozo.app.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class FoodPhotoUsage(
    val used: Int,
    val limit: Int,
    val remaining: Int? = null,
    val isMember: Boolean = false,
    val unlimited: Boolean = false,
)
