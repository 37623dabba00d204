package app.base

import androidx.compose.runtime.Composable
import app.ui.settings.SubpageTopBar

/** Text checks the Java screens call, and the titled top bar with a back button. */
object StringUtils {
    /** True for null, empty or whitespace-only text. */
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

    /** A top bar showing [text], with a back button that calls [onBack] (a help document's page). */
    @Composable
    fun TitleBar(text: String, onBack: () -> Unit) = SubpageTopBar(text, onBack)
}
