package app.ui.food

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.challenge.LazyItemRenderer
import app.ui.challenge.contentLambda

/**
 * One row of a recipe sheet's lists, as a compiled lazy-item lambda: kind 1 an ingredient with
 * its amount, any other kind a numbered step (an IndexedValue of the step text).
 */
class ListItemContent(private val items: List<*>, private val kind: Int) : (LazyItemScope, Int, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    private val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        // The first commit's list rows: LazyItemRenderer kind 1 is IngredientRow, kind 2 StepRow.
        LazyItemRenderer(items as List<Any>, kind)(this, index)
    }

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        contentLambda<(LazyItemScope, Int, Composer, Int) -> Unit>(content)(scope, index, composer, changed)
    }
}
