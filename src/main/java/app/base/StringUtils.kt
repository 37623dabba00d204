package app.base

/** Text checks the Java screens call. */
object StringUtils {
    /** True for null, empty or whitespace-only text. */
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()
}
