/*
 * A function object that fills a lazy list with the assessment result rows in a fixed order,
 * ending with a retry button. It matches the LazyListScope receiver-lambda type, so it can be used
 * wherever such list content is expected.
 */
package app.ui.assessment

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer

internal class AssessmentLazyColumn(
    private val score: Int?,
    private val summary: AssessmentResultUiState,
    private val dateMillis: Long,
    private val weekNumber: Int,
    private val title: String,
    private val subtitle: String,
    private val onOpen: () -> Unit,
    private val note: String,
    private val tip: String,
    private val onRetry: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The first row exists only for a non-null score, so a null score moves every later row up
        // by one index.
        score?.let {
            scope.item { with(ResultItemSurface(it, summary)) { invoke() } }
        }
        scope.item { ResultScoreItem(dateMillis, weekNumber, title, summary) }
        scope.item { ScreenContentLambda(subtitle, onOpen, summary)() }
        scope.item { ResultAdviceItem(note, onOpen)() }
        scope.item { ResultAdviceItem(tip, onOpen, variant = 1)() }
        // These two rows call shared lambdas directly, passing the current composer and 0 as their
        // third argument.
        scope.item { AssessmentResultLambdas.resultLambda6.invoke(this, currentComposer, 0) }

        scope.item { AssessmentResultLambdas.resultLambda7.invoke(this, currentComposer, 0) }
        scope.item { ActionButtonItem(onRetry)() }
    }
}
