/*
 * Holds an article's narration limits and maps its language tag to an audio language.
 */
package com.prirozo.app.data.remote

/** 文章朗讀範圍：總段落數、可播放段落數與是否鎖定。 */
data class ArticleAudioScope(
    val articleId: String,
    val language: String,
    val totalSections: Int,
    val allowedSections: Int,
    val locked: Boolean,
    val title: String? = null,
) {
    /**
     * "zh-Hant" maps to "zh-Hant-TW", and any other unlisted tag, such as "ja", falls back to
     * "en".
     */
    val audioLanguage: String
        get() = when (language) {
            "zh-Hans" -> "zh-Hans"
            "zh-Hant", "zh-Hant-TW" -> "zh-Hant-TW"
            else -> "en"
        }
}
