/*
 * Holds the app's language choice among system, simplified Chinese, traditional Chinese and
 * English, persists it, and turns it into an effective tag that is always zh-Hans, zh-Hant or en.
 * setLanguage stores the choice in shared preferences and, on API 33+, also in the platform
 * LocaleManager, which then becomes the value read back; it then calls applyLocale. applyLocale
 * sets the default Locale and bumps two counters: versionState feeds languageFlow, and
 * Localizer.versionState invalidates Compose reads. appContext must be set before reads reflect a
 * saved choice.
 */
package app.i18n

import android.app.Activity
import android.app.LocaleManager
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import android.os.SystemClock
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

object LanguageManager {
    @Volatile var appContext: Context? = null
    @Volatile var currentLocale: String? = null
    @Volatile var changeStartTime = 0L
    @Volatile var localeVersion = 0L

    val supportedSelections = listOf("system", "zh-Hans", "zh-Hant", "en")
    private val versionState = MutableStateFlow(0L)
    val versionStateReader = versionState.asStateFlow()
    val changingState = MutableStateFlow(false)
    val changingStateReader = changingState.asStateFlow()
    /**
     * Recomputes the tag on each version bump; distinctUntilChanged drops repeats, because
     * applyLocale bumps the version even when the tag is unchanged.
     */
    val languageFlow = versionStateReader.map { resolveLocale().toLanguageTag() }.distinctUntilChanged()

    fun wrapContext(context: Context): Context =
        context.createConfigurationContext(Configuration(context.resources.configuration).apply { setLocales(LocaleList(resolveLocale())) })

    suspend fun setLanguage(context: Context, selection: String) {
        require(selection in supportedSelections)
        // Choosing the current selection again does nothing, so neither the changing flag nor a
        // recreate happens.
        if (selection == getSavedSelection()) return
        changeStartTime = SystemClock.elapsedRealtime()
        changingState.value = true
        delay(180L)
        require(selection in supportedSelections)
        val app = appContext ?: context.applicationContext
        // commit writes synchronously, so on pre-33 devices applyLocale below already reads the
        // new choice.
        app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(KEY_SELECTION, selection).commit()
        // On API 33+ getSavedSelection reads this value instead of the preference, so it must be
        // set before applyLocale; an empty list means follow the system.
        if (Build.VERSION.SDK_INT >= 33) {
            app.getSystemService(LocaleManager::class.java)!!.applicationLocales =
                if (selection == "system") LocaleList.getEmptyLocaleList() else LocaleList.forLanguageTags(selection)
        }
        applyLocale()
        // Older versions recreate the Activity found by unwrapping ContextWrappers; nothing
        // happens if the context leads to none.
        if (Build.VERSION.SDK_INT < 33) context.findActivity()?.recreate()
    }

    /**
     * Synchronized so the compare-and-update of currentLocale and localeVersion happens as one
     * step across threads.
     */
    @Synchronized
    fun applyLocale() {
        val tag = getEffectiveLanguage()
        val changed = currentLocale != tag
        if (changed) {
            currentLocale = tag
            localeVersion++
        }
        Locale.setDefault(resolveLocale())
        versionState.value = versionState.value + 1
        // Invalidates composables that read localized strings.
        if (changed) Localizer.versionState.longValue++
    }

    fun getSavedSelection(): String {
        // Without appContext every read yields system.
        val app = appContext ?: return "system"
        if (Build.VERSION.SDK_INT >= 33) {
            val locales = app.getSystemService(LocaleManager::class.java)!!.applicationLocales
            // Platform locales are normalized, e.g. zh-TW gives zh-Hant, so the result stays
            // within the supported values.
            if (!locales.isEmpty) return locales[0].toLanguageTag().normalizeLanguageTag()
        } else {
            val saved = app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_SELECTION, "system")
            if (saved != null && saved in supportedSelections) return saved
        }
        return "system"
    }

    fun getEffectiveLanguage(): String {
        val saved = getSavedSelection()
        if (saved != "system") return saved
        val app = appContext
        val systemLocales = if (Build.VERSION.SDK_INT >= 33 && app != null) {
            app.getSystemService(LocaleManager::class.java)!!.systemLocales
        } else {
            Resources.getSystem().configuration.locales
        }
        // With no system locale the fallback is en; otherwise only the first system locale counts.
        if (systemLocales.isEmpty) return "en"
        return systemLocales[0].toLanguageTag().normalizeLanguageTag()
    }

    fun resolveLocale(): Locale = Locale.forLanguageTag(getEffectiveLanguage())

    /**
     * Any non-Chinese tag maps to en; Chinese is decided by script first, then by region: zh_HK
     * becomes zh-HK, has no script, and HK gives zh-Hant, while zh-CN gives zh-Hans.
     */
    private fun String.normalizeLanguageTag(): String {
        val locale = Locale.forLanguageTag(replace('_', '-'))
        return when {
            locale.language != "zh" -> "en"
            locale.script.contentEquals("Hant", ignoreCase = true) -> "zh-Hant"
            locale.script.contentEquals("Hans", ignoreCase = true) -> "zh-Hans"
            locale.country.uppercase(Locale.ROOT) in setOf("TW", "HK", "MO") -> "zh-Hant"
            else -> "zh-Hans"
        }
    }

    private fun Context.findActivity(): Activity? =
        when (this) {
            is Activity -> this
            is ContextWrapper -> baseContext.findActivity()
            else -> null
        }

    private const val PREFS_NAME = "app_language_v1"
    private const val KEY_SELECTION = "selection"
}
