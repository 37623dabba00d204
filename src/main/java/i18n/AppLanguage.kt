package i18n

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.i18n.LanguageManager
import app.i18n.MappedFlow
import kotlinx.coroutines.flow.Flow

/** The app language as composition state, for keying text that is built once per language. */
object AppLanguage {
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun current(): String = remember { MappedFlow(LanguageManager.versionStateReader, 0) as Flow<String> }
        .collectAsState(LanguageManager.getEffectiveLanguage()).value
}
