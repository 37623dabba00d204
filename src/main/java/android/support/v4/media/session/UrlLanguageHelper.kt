package android.support.v4.media.session

import app.i18n.Localizer

/** The app's audio-language helpers: which recording language an app language uses, and whether a URL fits it. */
object UrlLanguageHelper {
    /** "zh-Hant" and "zh-Hant-TW" use the "zh-Hant-TW" recordings; any other language but "zh-Hans" uses "en". */
    @JvmStatic
    fun shortLang(language: String): String = when (language) {
        "zh-Hans" -> "zh-Hans"
        "zh-Hant", "zh-Hant-TW" -> "zh-Hant-TW"
        else -> "en"
    }

    /** The URL must name the asset, and a recording language given with it must be the one [language] uses. */
    @JvmStatic
    fun isUrlForLanguage(url: String, assetId: String, language: String, audioLanguage: String?): Boolean =
        url.contains(assetId) && (audioLanguage == null || audioLanguage == shortLang(language))

    /** The label naming the recording language shown under an audio title. */
    @JvmStatic
    fun audioLanguageLabel(language: String): String = when (shortLang(language)) {
        "zh-Hans" -> Localizer.localize("语音：普通话")
        "zh-Hant-TW" -> Localizer.localize("语音：国语（台湾）")
        else -> Localizer.localize("语音：英语")
    }
}
