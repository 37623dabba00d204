package com.prirozo.app.data.remote

import app.i18n.LanguageManager
import kotlinx.serialization.Serializable

/**
 * AI 推荐请求体。
 */
@Serializable
data class AiRecipeRequest(
    val language: String = LanguageManager.getEffectiveLanguage(),
    val phase: String = "elimination",
    val activeChallenge: AiChallengeContext? = null,
    val tolerated: List<String> = emptyList(),
    val userInput: String
)
