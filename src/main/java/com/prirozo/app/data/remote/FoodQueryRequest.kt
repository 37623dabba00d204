/*
 * Serializable request body whose language defaults to LanguageManager's effective language, read
 * each time an instance is built.
 */
package com.prirozo.app.data.remote

import app.i18n.LanguageManager
import kotlinx.serialization.Serializable

@Serializable
data class FoodQueryRequest(
    val language: String = LanguageManager.getEffectiveLanguage(),
    val q: String,
    val userId: String? = null
)
