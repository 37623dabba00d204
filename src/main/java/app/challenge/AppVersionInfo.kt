/*
 * Holds version-check results and picks a release note in the user's effective language.
 */
package app.challenge

import app.i18n.LanguageManager
import app.i18n.Localizer

data class AppVersionInfo(
    val latest: String,
    val current: String,
    val releaseNotesByLanguage: LinkedHashMap<String, String>,
    val playStoreUrl: String?,
    val forceUpdate: Boolean
) {
    fun getReleaseNote(): String {
        val language = LanguageManager.getEffectiveLanguage()
        // A missing or blank note falls back to a localized default.
        return releaseNotesByLanguage[language]?.takeIf { it.isNotBlank() }
            ?: Localizer.localize("建议更新到最新版本，以获得更好的使用体验。")
    }
}
