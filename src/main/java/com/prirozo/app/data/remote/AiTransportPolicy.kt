package com.prirozo.app.data.remote

import okhttp3.Request

object AiTransportPolicy {
    val paths = setOf(
        "/api/food-query",
        "/api/recipe-recommend",
        "/api/ai/food-photo",
        "/api/ai/food-photo-explain"
    )

    /**
     * Covers the whole call end to end, so it stays above the read timeout.
     */
    const val CALL_TIMEOUT_SECONDS = 80L
    const val READ_TIMEOUT_SECONDS = 70L

    // A trailing slash does not change which endpoint is targeted.
    fun isAiRequest(request: Request): Boolean {
        return paths.contains(request.url.encodedPath.trimEnd('/'))
    }
}
