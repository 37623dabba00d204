/*
 * Maps the build flavor to a distribution channel, then uses it to tag outgoing OkHttp requests
 * with platform, channel, version and build headers. It also decides whether a version-check
 * response may show an update prompt. The prompt needs a response that does not switch it off,
 * names this same channel, and gives a link that updateUrl accepts.
 */
package com.prirozo.app.data.remote

import java.net.URI
import okhttp3.Request

class ClientMetadata(flavor: String, val versionName: String, val versionCode: Int) {
    /**
     * Unknown flavors throw at construction, so every instance holds one of these two channels.
     */
    val channel: String = when (flavor) {
        "domestic" -> "domestic"
        "international" -> "google_play"
        else -> throw IllegalArgumentException("Unknown Android flavor: $flavor")
    }

    fun acceptsVersionChannel(responseChannel: String?): Boolean = responseChannel == channel

    fun acceptsVersionPrompt(response: VersionCheckResponse): Boolean {
        // A null showPrompt still allows the prompt; only an explicit false stops it.
        if (response.showPrompt == false) return false
        if (!acceptsVersionChannel(response.channel)) return false
        return updateUrl(response.storeUrl, response.playStoreUrl) != null
    }

    fun addHeaders(builder: Request.Builder): Request.Builder {
        builder.header("X-Client-Platform", "android")
        builder.header("X-Client-Channel", channel)
        builder.header("X-Client-Version", versionName)
        builder.header("X-Client-Build", versionCode.toString())
        return builder
    }

    // Outside Google Play, only an https link that does not point to a Play Store host is accepted.
    fun updateUrl(storeUrl: String?, legacyPlayStoreUrl: String? = null): String? {
        // Google Play builds ignore the server's links and always return the fixed store listing.
        if (channel == "google_play") return PLAY_STORE_URL
        val candidate = storeUrl?.takeIf { it.isNotBlank() } ?: legacyPlayStoreUrl ?: return null
        val normalized = candidate.substringBefore(',').trim()
        val uri = runCatching { URI(normalized) }.getOrNull() ?: return null
        // Trailing dots are removed, so "play.google.com." still matches the host checks below. A
        // URI with no host is rejected.
        val host = uri.host?.let { it.trimEnd('.') }?.takeIf { it.isNotBlank() } ?: return null
        if (!uri.scheme.equals("https", ignoreCase = true)) return null
        if (
            host.equals("play.google.com", ignoreCase = true) ||
            host.endsWith(".play.google.com", ignoreCase = true) ||
            host.equals("market.android.com", ignoreCase = true) ||
            host.endsWith(".market.android.com", ignoreCase = true)
        ) return null
        return normalized
    }

    companion object {
        private const val PLAY_STORE_URL =
            "https://play.google.com/store/apps/details?id=com.prirozo.app"
    }
}
