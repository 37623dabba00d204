package com.prirozo.app.data.remote

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

private val quotaJson = Json { ignoreUnknownKeys = true }

/** The quota body's decoder settings (FunctionDispatch1, selector 15): fields the app does not declare are skipped. */
fun configureQuotaJson(builder: JsonBuilder) {
    builder.ignoreUnknownKeys = true
}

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
