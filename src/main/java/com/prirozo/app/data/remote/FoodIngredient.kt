/*
 * Decodes one ingredient entry from JSON, with missing keys falling back to defaults and
 * fodmapRisk to "low".
 */
package com.prirozo.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FoodIngredient(
    val name: String = "",
    @SerialName("fodmapRisk")
    val fodmapRisk: String = "low"
)
