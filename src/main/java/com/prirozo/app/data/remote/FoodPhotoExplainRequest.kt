/*
 * Serializable payload holding a dish name, its ingredients, a user phase and a list of tolerated
 * items.
 */
package com.prirozo.app.data.remote

import app.i18n.LanguageManager
import kotlinx.serialization.Serializable

/**
 * Language is taken from LanguageManager each time an instance is built, unless a value is passed
 * in.
 */
@Serializable
data class FoodPhotoExplainRequest(
    val language: String = LanguageManager.getEffectiveLanguage(),
    val dishName: String,
    val ingredients: List<ExplainIngredient>,
    val userPhase: String = "elimination",
    val tolerated: List<String> = emptyList(),
)
