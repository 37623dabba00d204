/*
 * Picks one of three OkHttp clients for each request; both variants come from the standard
 * client's newBuilder, sharing its pool and dispatcher while dropping redirects and automatic
 * retries.
 */
package com.prirozo.app.data.remote

import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

class ApiCallFactory(private val standard: OkHttpClient) : Call.Factory {
    /**
     * The 80-second call timeout bounds the whole call, so a single 70-second read still fits
     * inside it.
     */
    internal val aiClient: OkHttpClient = standard.newBuilder()
        .readTimeout(70, TimeUnit.SECONDS)
        .callTimeout(80, TimeUnit.SECONDS)
        .followRedirects(false)
        .followSslRedirects(false)
        .retryOnConnectionFailure(false)
        .build()

    // Account deletion follows no redirects and is never retried automatically.
    internal val accountDeletionClient: OkHttpClient = standard.newBuilder()
        .followRedirects(false)
        .followSslRedirects(false)
        .retryOnConnectionFailure(false)
        .build()

    override fun newCall(request: Request): Call {
        val client = when {
            AiTransportPolicy.isAiRequest(request) -> aiClient
            // Matched on method and encoded path only, so the host and query string are ignored.
            request.method == "DELETE" && request.url.encodedPath == "/api/auth/me" -> accountDeletionClient
            else -> standard
        }
        return client.newCall(request)
    }
}
