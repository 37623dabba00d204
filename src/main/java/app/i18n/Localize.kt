package app.i18n

/**
 * The top-level forms of [Localizer.localize] that screens import.
 */
fun localize(source: String, vararg args: Any?): String = Localizer.localize(source, *args)

fun localized(source: String, vararg args: Any?): String = Localizer.localize(source, *args)

val String.localized: String get() = Localizer.localize(this)

fun String.localized(): String = Localizer.localize(this)

@JvmName("localizeString")
fun String.localize(vararg args: Any?): String = Localizer.localize(this, *args)
