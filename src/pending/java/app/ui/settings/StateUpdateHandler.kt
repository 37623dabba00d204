package app.ui.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

class StateUpdateHandler(
    val `$state`: MutableState<Any?>,
    val `$type`: Int,
) : (Any?) -> Unit {
    /**
     * Each type expects a fixed argument type. A p1 of any other type fails its cast with a
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (`$type`) {
            0 -> `$state`.value = p1 as String
            1 -> `$state`.value = p1 as String
            2 -> `$state`.value = p1 as String
            3 -> `$state`.value = s2.n_2.i1(confirmDeleteText.length, p1 as String)
            // Type 4 fills a lazy list instead of writing state. Both restaurant items share this
            // same state holder.
            4 -> {
                val scope = p1 as LazyListScope
                scope.item { RestaurantHeader() }
                scope.item { EatingOutRestaurantItem(`$state`) }
                scope.item { EatingOutRestaurantItem(`$state`) }
            }
            5 -> `$state`.value = p1 as EatingOutState
            6 -> `$state`.value = s2.n_2.i1(1000, p1 as String)
            7 -> `$state`.value = s2.n_2.i1(20, p1 as String)
            else -> `$state`.value = p1 as String
        }
    }
}
