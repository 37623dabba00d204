/*
 * Carries one day's usage snapshot: reset time and time zone as strings, plus quota counters for
 * three features.
 */
package com.prirozo.app.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class AIUsageResponse(
    val date: String,
    val resetAt: String,
    val timeZone: String,
    val foodQuery: AIQuotaUsage,
    val recipeRecommend: AIQuotaUsage,
    val foodPhoto: AIQuotaUsage,
)
