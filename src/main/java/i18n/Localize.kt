package i18n

import app.i18n.Localizer

/**
 * The forms of [Localizer.localize] that screens import from this package.
 */
fun localize(source: String, vararg args: Any?): String = Localizer.localize(source, *args)

object StringResources {
    fun localize(source: String, vararg args: Any?): String = Localizer.localize(source, *args)
}
