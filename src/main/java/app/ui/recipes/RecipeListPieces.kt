package app.ui.recipes

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prirozo.app.data.model.Recipe

/** A text already localized by the caller. */
@Composable
fun LocalizeStr(text: String) {
    Text(text)
}

/** How many recipes the filters leave: the first commit's list header, CenteredColumnPolicy. */
@Composable
internal fun LazyItemScope.RecipeCountHeader(state: RecipeListState) {
    CenteredColumnPolicy(state).content(this)
}

/**
 * One recipe row, as the recipe list's items call it: the shared list item's recipe form (kind 2),
 * which staggers the row in and draws it with [ReportContent].
 */
@Composable
internal fun LazyItemScope.LazyItemContent(
    recipes: List<Recipe>,
    index: Int,
    state: RecipeListState,
    onRecipeClick: (String) -> Unit,
    toleratedSubtypes: Set<String>,
    onToggleFavorite: (String) -> Unit,
) {
    app.ui.components.LazyItemContent(recipes, state, onRecipeClick as (Any?) -> Unit, toleratedSubtypes, onToggleFavorite as (Any?) -> Unit)(this, index)
}

/**
 * One recipe row: the RecipeCard content in a card that opens the recipe; its button toggles the
 * favourite, and a recipe that the tolerated subtypes unlock is marked as recommended.
 */
class ReportContent(
    private val recipe: Recipe,
    private val onRecipeClick: (Any?) -> Unit,
    private val toleratedSubtypes: Set<*>,
    private val state: RecipeListState,
    private val onToggleFavorite: (Any?) -> Unit,
) {
    @Composable
    operator fun invoke() {
        val unlocked = recipe.unlockedFromChallenge
        Surface(
            onClick = { onRecipeClick(recipe.id) },
            enabled = recipe.isAvailable,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            color = MaterialTheme.colorScheme.surfaceContainerLowest,
        ) {
            RecipeCard(
                onClick = { onToggleFavorite(recipe.id) },
                recipe = recipe,
                showNew = !unlocked.isNullOrEmpty() && unlocked.all { it in toleratedSubtypes },
                showIcon = recipe.id in state.favoriteIds,
            ).content()
        }
    }
}

/** The recipe's thumbnail: its cover emoji. */
class RecipeThumbnailLambda(private val recipe: Recipe) {
    val content: @Composable () -> Unit = {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(recipe.coverEmoji, fontSize = 28.sp)
        }
    }
}
