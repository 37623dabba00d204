/*
 * Coroutine body for launch that applies the given language selection through
 * LanguageManager.setLanguage, ignoring the scope.
 */
package app.i18n

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class SetLanguageLambda(private val context: Context, private val selection: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LanguageManager.setLanguage(context, selection)
    }
}
