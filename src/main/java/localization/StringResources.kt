package localization

import app.i18n.Localizer

/**
 * The names under which the settings and today screens reach [Localizer].
 */
object StringResources {
    @JvmStatic
    fun localize(source: String, vararg args: Any?): String = Localizer.localize(source, *args)
}

object StringLookup {
    @JvmStatic
    fun localize(source: String, vararg args: Any?): String = Localizer.localize(source, *args)
}
