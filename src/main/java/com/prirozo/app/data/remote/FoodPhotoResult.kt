/*
 * Serializable food photo result; every field has a default, so fields absent from the input
 * decode as empty, zero, null or low risk.
 */
package com.prirozo.app.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class FoodPhotoResult(
    val notFood: Boolean = false,
    val dishName: String = "",
    val confidence: Float = 0f,
    val ingredients: List<FoodIngredient> = emptyList(),
    val overallRisk: String = "low",
    val suggestedMealType: String? = null,
    val warning: String? = null,
)
