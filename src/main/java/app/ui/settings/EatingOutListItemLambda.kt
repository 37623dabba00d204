/*
 * Supplies a lazy-list item that shows the eating-out scene grid, bound to a shared selection
 * state, with a vertical spacer after it. invoke forwards the caller's composer and change flags
 * to the stored composable body, so the caller controls recomposition.
 */
package app.ui.settings

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import theme.spacing

class EatingOutListItemLambda(val selectedState: MutableState<EatingOutState>) : (LazyItemScope, Composer, Int) -> Unit {

    /**
     * The handler is remembered so one instance survives recompositions. It receives the selection
     * state widened to MutableState<Any?> together with the constant 5.
     */
    private val content: @Composable LazyItemScope.() -> Unit = {
        SceneGrid(
            scenes = defaultScenes(),
            selected = selectedState.value,
            onSelect = remember { StateUpdateHandler(selectedState as MutableState<Any?>, 5) },
            modifier = androidx.compose.ui.Modifier.padding(horizontal = androidx.compose.material3.MaterialTheme.spacing.horizontalPadding)
        )
        androidx.compose.foundation.layout.Spacer(androidx.compose.ui.Modifier.height(androidx.compose.material3.MaterialTheme.spacing.itemSpacing))
    }

    // Runs the composable body with the caller's composer and change flags.
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (content as Any as androidx.compose.runtime.internal.ComposableLambda).invoke(scope, composer, changed)
    }
}
