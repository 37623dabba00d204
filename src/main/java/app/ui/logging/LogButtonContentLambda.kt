/*
 * Wraps the LogButtonContent composable as a (RowScope, Composer, Int) function so it can be
 * passed where a button's row content is expected.
 */
package app.ui.logging

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda

/** LogButtonContent as a button's content lambda (the support consent dialog's confirm label is mode 2). */
class LogButtonContent(
    private val state: State<*>,
    private val mode: Int,
    private val isEditing: Boolean,
) : (RowScope, Composer, Int) -> Unit {
    private val content: @Composable RowScope.() -> Unit = { LogButtonContent(mode, isEditing, state) }
    /**
     * The cast to ComposableLambda lets the RowScope receiver, composer and changed flags go
     * straight through.
     */
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) =
        (content as Any as ComposableLambda).invoke(scope, composer, changed) as Unit
}
