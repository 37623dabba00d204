package app.i18n

/**
 * The names under which Java screens reach [Localizer].
 */
object StringResources {
    @JvmStatic
    fun localize(source: String, vararg args: Any?): String = Localizer.localize(source, *args)

    @JvmStatic
    fun translate(source: String, vararg args: Any?): String = Localizer.localize(source, *args)
}

object StringLookup {
    @JvmStatic
    fun localize(source: String, vararg args: Any?): String = Localizer.localize(source, *args)
}
