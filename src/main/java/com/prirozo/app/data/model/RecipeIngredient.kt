/*
 * Serializable recipe ingredient with a free-text amount; a missing note decodes as empty.
 */
package com.prirozo.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class RecipeIngredient(
    val name: String,
    val amount: String,
    val note: String = "",
)
