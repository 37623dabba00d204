/*
 * Body for registering a push token; the language is read from LanguageManager whenever an
 * instance is built without one.
 */
package com.prirozo.app.data.model

import app.i18n.LanguageManager
import kotlinx.serialization.Serializable

@Serializable
data class RegisterFcmTokenRequest(
    val language: String = LanguageManager.getEffectiveLanguage(),
    val token: String,
    val platform: String = "android"
)
