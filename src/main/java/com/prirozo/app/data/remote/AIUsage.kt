package com.prirozo.app.data.remote

import kotlinx.serialization.json.Json

private val quotaJson = Json { ignoreUnknownKeys = true }

/**
 * Null unless a 429 body parses and names AI_QUOTA_EXHAUSTED for this same feature.
 */
fun parseAIQuotaError(status: Int, body: String?, feature: String): AIQuotaUsage? {
    if (status != 429 || body == null) return null
    return runCatching { quotaJson.decodeFromString(AIQuotaError.serializer(), body) }
        .getOrNull()
        ?.takeIf { it.code == "AI_QUOTA_EXHAUSTED" && it.feature == feature }
        ?.usage
}
