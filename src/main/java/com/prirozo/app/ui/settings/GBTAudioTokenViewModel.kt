/*
 * Fetches signed audio URLs for an asset in a chosen language and exposes either the URL or a
 * localized error. Every fetch bumps requestSerial, and results are written only if no newer fetch
 * or clearToken has happened and the app locale is unchanged, so a slow, stale response cannot
 * replace a newer one. Successful URLs are cached in memory per signed-in token and per asset and
 * language until shortly before they expire. The tracking methods only forward to the analytics
 * repository.
 */
package com.prirozo.app.ui.settings

import android.support.v4.media.session.UrlLanguageHelper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirozo.app.data.analytics.ContentAnalyticsRepository
import com.prirozo.app.data.remote.ApiService
import com.prirozo.app.data.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import app.i18n.LanguageManager
import app.i18n.Localizer
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.ui.settings.CachedToken

@HiltViewModel
class GBTAudioTokenViewModel @Inject constructor(
    private val api: ApiService,
    private val authRepository: AuthRepository,
    private val contentAnalytics: ContentAnalyticsRepository
) : ViewModel() {
    private val _tokenState = MutableStateFlow<String?>(null)
    val tokenState: StateFlow<String?> = _tokenState.asStateFlow()

    private val _tokenError = MutableStateFlow<String?>(null)
    val tokenError: StateFlow<String?> = _tokenError.asStateFlow()

    /**
     * Entries live as long as this view model. An expired entry is overwritten by the next
     * successful fetch for the same key rather than being removed.
     */
    private val tokenCache = mutableMapOf<String, CachedToken>()
    /**
     * Counter only ever increased. A fetch compares the id it claimed against it to tell whether
     * it is still the latest request.
     */
    private var requestSerial = 0L
    private var requestJob: kotlinx.coroutines.Job? = null

    /**
     * Both the request id and the locale version captured when the fetch started must still match.
     */
    private fun isCurrentRequest(requestId: Long, localeVersion: Long): Boolean {
        return requestId == requestSerial && localeVersion == LanguageManager.localeVersion
    }

    fun clearToken() {
        // Bumping the serial makes any running fetchTokenSuspend stop publishing, even before
        // cancellation reaches it.
        requestSerial++
        requestJob?.cancel()
        requestJob = null
        _tokenState.value = null
        _tokenError.value = null
    }

    fun fetchToken(assetId: String, language: String = LanguageManager.getEffectiveLanguage()) {
        // Serial example: starting from 3, clearToken makes it 4 and fetchTokenSuspend then claims
        // 5 as its id. Errors are already turned into tokenError inside the suspend call;
        // runCatching only keeps anything thrown from escaping the job.
        clearToken()
        requestJob = viewModelScope.launch {
            runCatching { fetchTokenSuspend(assetId, language) }
        }
    }

    suspend fun fetchTokenSuspend(
        assetId: String,
        language: String = LanguageManager.getEffectiveLanguage()
    ): String? {
        // Claiming a new id takes away the right to publish from any fetch that is still running.
        val requestId = requestSerial + 1
        requestSerial = requestId
        val localeV = LanguageManager.localeVersion
        _tokenState.value = null
        _tokenError.value = null
        try {
            val token = authRepository.accessToken.first()
            // Rechecked after each suspension point, because a newer request or a locale change
            // can happen while waiting.
            if (!isCurrentRequest(requestId, localeV)) return null
            if (token.isNullOrBlank()) {
                _tokenError.value = Localizer.localize("请先登录")
                return null
            }

            val audioLanguage = UrlLanguageHelper.shortLang(language)
            // Cache entries are scoped to the signed-in token via its SHA-256 hex digest
            val tokenHashSeg = MessageDigest.getInstance("SHA-256")
                .digest(token.toByteArray())
                .joinToString("") { "%02x".format(it) }
            // The 64-character hex digest stands in for the token, so the raw token is not kept in
            // the map key.
            val cacheKey = "$tokenHashSeg:$assetId:$audioLanguage"
            val cached = tokenCache[cacheKey]
            // A cache hit returns at once without calling the API. Expiry is compared in
            // wall-clock milliseconds.
            if (cached != null && System.currentTimeMillis() < cached.expiresAtMs) {
                _tokenState.value = cached.url
                return cached.url
            }

            val response = api.audioToken(
                "Bearer $token",
                assetId,
                audioLanguage
            )
            if (!isCurrentRequest(requestId, localeV)) return null
            // A response that fails the language check is reported as an error and is not cached.
            if (!UrlLanguageHelper.isUrlForLanguage(response.url, assetId, language, response.audioLanguage)) {
                _tokenError.value = Localizer.localize("目前无法载入所选语言的音讯，请稍后再试。")
                return null
            }

            // Expire cached entries 60 seconds before the server-side expiry
            val ttl = response.expiresIn.coerceIn(1, 900)
            // Examples: expiresIn 300 caches for 240 s, and 3600 is capped to 900 and caches for
            // 840 s. Any value of 60 or less gives zero buffer, so the entry is already expired at
            // the next lookup.
            val bufferSeconds = (ttl - 60).coerceAtLeast(0)
            tokenCache[cacheKey] = CachedToken(
                response.url,
                System.currentTimeMillis() + bufferSeconds * 1000L
            )
            _tokenState.value = response.url
            return response.url
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that clearToken or scope cancellation stops the
            // coroutine instead of being reported as a load error.
            throw e
        } catch (e: Exception) {
            // Stale requests fail silently. For the current request, a message containing 401 or
            // 404 gets its own text, and anything else shows the exception's class name.
            if (isCurrentRequest(requestId, localeV)) {
                _tokenError.value = when {
                    e.message?.contains("401") == true -> Localizer.localize("登录已过期，请重新登录")
                    e.message?.contains("404") == true -> Localizer.localize("音频文件不存在")
                    else -> Localizer.localize("音频加载失败（{0}）", e.javaClass.simpleName)
                }
            }
            return null
        }
    }

    fun trackAudioPlay(id: String, title: String?, kind: String) =
        contentAnalytics.trackAudioPlay(id, title, kind)

    /**
     * Completion is recorded as an audio_complete content event with the value 1.
     */
    fun trackAudioComplete(id: String, title: String?, kind: String) =
        contentAnalytics.trackContent("audio_complete", id, title, kind, 1f)
}
