package app.ui.food

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.prirozo.app.data.model.RecipeIngredient

/**
 * One row of a recipe sheet's lists, as a compiled lazy-item lambda: kind 1 an ingredient with
 * its amount, any other kind a numbered step (an IndexedValue of the step text).
 */
class ListItemContent(private val items: List<*>, private val kind: Int) : (LazyItemScope, Int, Composer, Int) -> Unit {
    private val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val text = when (kind) {
            1 -> (items[index] as RecipeIngredient).let { "${it.name}  ${it.amount}" }
            else -> (items[index] as IndexedValue<*>).let { "${it.index + 1}. ${it.value}" }
        }
        Text(text, Modifier.padding(horizontal = 16.dp, vertical = 6.dp), style = MaterialTheme.typography.bodyMedium)
    }

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        (content as Any as (LazyItemScope, Int, Composer, Int) -> Unit)(scope, index, composer, changed)
    }
}
