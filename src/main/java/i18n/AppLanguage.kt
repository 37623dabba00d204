package i18n

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.i18n.LanguageManager

/** The app language as composition state, for keying text that is built once per language. */
object AppLanguage {
    @Composable
    fun current(): String = LanguageManager.languageFlow.collectAsState(LanguageManager.getEffectiveLanguage()).value
}
