/*
 * Describes an article's audio as returned by the server, and checks it before use. validate
 * compares the fields with an ArticleAudioScope in a fixed order. The first failed test throws
 * ArticleAudioInvalidResponse. The object key is rebuilt from the scope and the revision and must
 * match exactly. The URL is parsed only when the caller asks for it.
 */
package com.prirozo.app.data.remote

import java.net.URI
import java.util.regex.Pattern
import kotlinx.serialization.Serializable

@Serializable
data class ArticleAudioResource(
    val available: Boolean = false,
    val articleId: String = "",
    val audioLanguage: String = "",
    val revision: String? = null,
    val objectKey: String? = null,
    val isPreview: Boolean? = null,
    val visibleSections: Int? = null,
    val durationSeconds: Double? = null,
    val url: String? = null,
    val expiresIn: Int? = null,
) {
    // Checks the response against the requested scope; returns the signed URL when one is required.
    fun validate(scope: ArticleAudioScope, requiresURL: Boolean): String? {
        check(available && articleId == scope.articleId && audioLanguage == scope.audioLanguage)
        check(Pattern.compile("[A-Za-z0-9_-]{1,160}").matcher(scope.articleId).matches())
        check(scope.totalSections > 0 && scope.allowedSections in 1..scope.totalSections)
        val current = revision
        check(current != null && Pattern.compile("[A-Za-z0-9_-]{1,80}").matcher(current).matches())
        val preview = isPreview ?: throw ArticleAudioInvalidResponse()
        val visible = visibleSections ?: throw ArticleAudioInvalidResponse()
        // A full response must expose every section; only a preview may expose fewer.
        check(visible in 1..scope.totalSections && (preview || visible == scope.totalSections))
        // A locked scope accepts only a preview that shows no more than allowedSections.
        check(!scope.locked || (preview && visible <= scope.allowedSections))
        val duration = durationSeconds
        check(duration != null && duration.isFinite() && duration > 0.0)
        val previewSuffix = if (preview) ".preview-$visible" else ""
        // For example, language "en", article "a1", revision "r2" and a preview of 3 sections give
        // "articles/en/a1/r2.preview-3.m4a".
        val expectedObjectKey = "articles/${scope.audioLanguage}/${scope.articleId}/$current$previewSuffix.m4a"
        check(objectKey == expectedObjectKey)
        // When no URL is required, url and expiresIn stay unchecked.
        if (!requiresURL) return null
        val rawURL = url ?: throw ArticleAudioInvalidResponse()
        val parsed = try {
            URI(rawURL)
        } catch (_: Exception) {
            throw ArticleAudioInvalidResponse()
        }
        // Requiring the path to equal the key rejects URLs that point at other objects, even on a
        // valid https host.
        check(
            parsed.scheme == "https" &&
                !parsed.host.isNullOrBlank() &&
                parsed.userInfo == null &&
                parsed.fragment == null &&
                parsed.path == "/$expectedObjectKey" &&
                expiresIn != null &&
                expiresIn in 1..900
        )
        return rawURL
    }

    /**
     * Failed conditions raise the same error as the direct throws, so callers handle a single
     * exception type.
     */
    private fun check(condition: Boolean) {
        if (!condition) throw ArticleAudioInvalidResponse()
    }
}
