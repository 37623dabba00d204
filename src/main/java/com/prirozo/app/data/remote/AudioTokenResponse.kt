/*
 * Serializable audio URL response; a missing expiresIn decodes as 900 and a missing audioLanguage
 * as null.
 */
package com.prirozo.app.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class AudioTokenResponse(
    val url: String,
    val expiresIn: Int = 900,
    val audioLanguage: String? = null,
)
