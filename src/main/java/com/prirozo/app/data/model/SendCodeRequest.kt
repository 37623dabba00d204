/*
 * Serializable request to send a code; `lang` and `language` each default to `LanguageManager`'s
 * effective language when built.
 */
package com.prirozo.app.data.model

import app.i18n.LanguageManager
import kotlinx.serialization.Serializable

@Serializable
data class SendCodeRequest(
    val channel: String,
    val target: String,
    val purpose: String,
    val lang: String = LanguageManager.getEffectiveLanguage(),
    val language: String = LanguageManager.getEffectiveLanguage(),
)
