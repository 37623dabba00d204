/*
 * Checks Localizer's placeholder filling and LanguageManager's choice of catalog language; the
 * Robolectric qualifiers on each test set the device locale it runs under.
 */
package app.i18n

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The placeholder rule of Localizer and the language-tag mapping it looks catalogs up by. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalizerTest {
    @Test
    fun placeholdersTakeArgsByIndexAndMissingOnesBecomeEmpty() {
        // A {n} placeholder takes argument n, so "{1}/{0}" with 1 and 2 gives "2/1"; a placeholder
        // with no matching argument becomes empty. Both the top-level localize and
        // Localizer.localize are exercised.
        assertEquals("第 3 周", localize("第 {0} 周", 3))
        assertEquals("2/1", Localizer.localize("{1}/{0}", 1, 2))
        assertEquals("3/", Localizer.localize("{0}/{1}", 3))
    }

    @Test
    @Config(qualifiers = "zh-rTW")
    fun traditionalRegionsMapToHant() {
        assertEquals("zh-Hant", LanguageManager.getEffectiveLanguage())
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    fun mainlandChineseMapsToHans() {
        assertEquals("zh-Hans", LanguageManager.getEffectiveLanguage())
        // The source text is the zh-Hans text itself.
        assertEquals("今日饮食", "今日饮食".localized)
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    fun otherLanguagesFallBackToEnglish() {
        // A language with no catalog of its own, French here, falls back to en.
        assertEquals("en", LanguageManager.getEffectiveLanguage())
    }
}
