/*
 * Serializable quota error carrying a code, a feature and an optional usage snapshot.
 */
package com.prirozo.app.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class AIQuotaError(
    val code: String = "",
    val feature: String = "",
    val usage: AIQuotaUsage? = null,
)
