/*
 * Translates source strings into the effective language using JSON catalogs bundled in assets, one
 * per language, loaded lazily and cached, and fills numbered placeholders. appContext must be set
 * before the first lookup of a language.
 */
package app.i18n

import android.content.Context
import android.util.Log
import androidx.compose.runtime.mutableLongStateOf
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

object Localizer {
    @JvmField @Volatile var appContext: Context? = null
    private val catalogCache = ConcurrentHashMap<String, Map<String, String>>()

    private val placeholderRegex = Regex("""\{(\d+)\}""")
    val versionState = mutableLongStateOf(0L)

    @JvmStatic
    fun localize(source: String, vararg args: Any?): String {
        // Read so that composition observes language changes.
        versionState.longValue
        val language = LanguageManager.getEffectiveLanguage()
        // zh-Hans returns the source itself; other languages look it up and fall back to the
        // source. A failed or context-less load caches an empty map, so that language is not
        // retried.
        var result =
            if (language == "zh-Hans") source
            else catalogCache.getOrPut(language) { loadCatalog(language) }[source] ?: source
        // Each {n} takes args[n] as a string; for localize("{0} of {2}", 3) the result is "3 of "
        // since index 2 is missing.
        result = placeholderRegex.replace(result) { match -> args.getOrElse(match.destructured.component1().toInt()) { "" }.toString() }
        return result
    }

    /** The text in the current language with its placeholders filled, as the Java screens call it. */
    @JvmStatic
    fun format(source: String, vararg args: Any?): String = localize(source, *args)

    private fun loadCatalog(language: String): Map<String, String> {
        val context = appContext ?: return emptyMap()
        return try {
            val text = context.assets.open("localization/ui_$language.json").bufferedReader(Charsets.UTF_8).use { it.readText() }
            val json = JSONObject(text)
            json.keys().asSequence().associateWith { json.getString(it) }
        } catch (e: Exception) {
            Log.e("L10n", "Could not load bundled $language catalog", e)
            emptyMap()
        }
    }
}
