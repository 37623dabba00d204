/*
 * One-argument callback that writes into a shared MutableState, with `$type` choosing how the
 * argument is cast, trimmed or used. Most types store a String, some capped in length, while type
 * 4 adds three items to a LazyListScope.
 */
package app.ui.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer

class StateUpdateHandler(
    val `$state`: MutableState<Any?>,
    val `$type`: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (`$type`) {
            0 -> `$state`.value = p1 as String
            1 -> `$state`.value = p1 as String
            2 -> `$state`.value = p1 as String
            // Input is cut to the length of confirmDeleteLabel(), so the stored text never grows
            // past that label's length.
            3 -> `$state`.value = (p1 as String).take(confirmDeleteLabel().length)
            4 -> {
                val scope = p1 as LazyListScope
                scope.item { PreviewLambdas.lambda3.invoke(this, currentComposer, 0) }
                scope.item { EatingOutListItemLambda(`$state` as MutableState<EatingOutState>).invoke(this, currentComposer, 0) }
                scope.item { EatingOutItem(`$state` as MutableState<EatingOutState>) }
            }
            5 -> `$state`.value = p1 as EatingOutState
            // A 1200-character paste keeps only its first 1000 characters, and type 7 below caps
            // at 20.
            6 -> `$state`.value = (p1 as String).take(1000)
            7 -> `$state`.value = (p1 as String).take(20)
            else -> `$state`.value = p1 as String
        }
    }
}
