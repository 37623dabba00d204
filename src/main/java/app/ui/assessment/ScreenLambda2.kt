package app.ui.assessment

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.recipes.RecipeListState
import app.ui.recipes.RecipesScreenLambdas

/**
 * A text field's trailing slot; kind 9 (its one caller, the recipe search field) is the clear
 * button, shown while a query is typed, which hands onChange an empty query.
 */
class ScreenLambda2(
    private val state: RecipeListState,
    private val onChange: (String) -> Unit,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        if (state.searchQuery.isNotEmpty()) {
            IconButton(onClick = { onChange("") }) { RecipesScreenLambdas.clearIconLambda(currentComposer, 0) }
        }
    }
}
