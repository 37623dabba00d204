/*
 * Collects languageFlow, rerunning block for each new language tag and cancelling any
 * still-running previous run.
 */
package app.i18n

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class CollectLanguageLambda(private val block: suspend () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LanguageManager.languageFlow.collectLatest(SuspendBlock(block))
    }
}
