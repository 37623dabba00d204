/*
 * Serializable challenge record where only subtype is required and the other fields default.
 */
package com.prirozo.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class FodmapChallengeInfo(
    val subtype: String,
    val gramsPerServing: Double = 0.0,
    val doseTier: String = "low",
    val targetDay: Int = 1,
)
