/*
 * Collects languageFlow wrapped in MappedFlow with latest-value semantics, handing each emitted
 * value to an InvokeLambdaContinuation built from block.
 */
package app.i18n

import app.challenge.MappedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObserveLanguageLambda(private val block: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MappedFlow(LanguageManager.languageFlow, 17).collectLatest(InvokeLambdaContinuation(block, null) as suspend (Any?) -> Unit)
    }
}
