package app.ui.recipes

import app.ui.achievements.ItemContentLambda

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import app.lazy.ChartLambda
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.components.SereneLoadingSkeleton
import com.prirozo.app.data.model.RecipeIngredient
import app.i18n.localize
import com.prirozo.app.data.model.Recipe
import com.prirozo.app.ui.recipes.RecipeDetailViewModel

/** Recipe detail: title, meta, ingredients, steps and tips, with a favourite toggle. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RecipeDetailScreen(
    onBack: () -> Unit,
    viewModel: RecipeDetailViewModel = hiltViewModel(),
) {
    val state = viewModel.state.collectAsState()
    val favorite = viewModel.isFavorite.collectAsState()
    Scaffold(
        topBar = { RecipeScreenSlot(onBack, state, viewModel, favorite).invoke(currentComposer, 0) }
    ) { padding -> ItemContentLambda(state, 20)(padding) }
}

/** A message centred in the page, in the error colour. */
@Composable
fun CenteredText(padding: PaddingValues, text: String) {
    Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
        Text(text, color = MaterialTheme.colorScheme.error)
    }
}

/**
 * The loaded recipe: the first commit's recipe list content (ChartLambda kind 15: hero, meta row,
 * ingredients, numbered steps, tips and the source page).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun RecipeDetailContent(recipe: Recipe, modifier: Modifier) {
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = remember(recipe) { ChartLambda(recipe, 15) } as LazyListScope.() -> Unit,
    )
}

/** Prep time, cook time and servings side by side. */
@Composable
fun MetaRow(recipe: Recipe) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        MetaCell(localize("准备"), localize("{0} 分钟", recipe.prepMinutes))
        MetaCell(localize("烹饪"), localize("{0} 分钟", recipe.cookMinutes))
        MetaCell(localize("份量"), localize("{0} 人份", recipe.servings))
    }
}

@Composable
fun RowScope.MetaCell(label: String, value: String) {
    Surface(Modifier.weight(1f), shape = RoundedCornerShape(12.dp), color = MaterialTheme.colorScheme.surfaceContainerLow) {
        MetaCellContent(label, value)
    }
}

/** The recipe's tips on the secondary container colour. */
@Suppress("UNCHECKED_CAST")
@Composable
fun TipBlock(tips: String) {
    Surface(
        Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.secondaryContainer,
        content = TipText(tips) as @Composable () -> Unit,
    )
}

/** Section heading of the recipe detail. */
@Composable
fun SectionTitle(text: String) {
    Text(text, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(top = 8.dp))
}

/** One ingredient of the recipe detail: name, then the amount. */
@Composable
fun IngredientRow(ingredient: RecipeIngredient) {
    Row(Modifier.fillMaxWidth()) {
        Text(ingredient.name, Modifier.weight(1f))
        Text(ingredient.amount, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/** One numbered step of the recipe detail; level is the step's number. */
@Composable
fun StepRow(step: String, level: Int) {
    Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
        Surface(Modifier.size(24.dp), shape = CircleShape, color = MaterialTheme.colorScheme.primary) {
            StepNumberContent(level)
        }
        Text(step, Modifier.weight(1f))
    }
}

/** The recipe while it loads: the app's loading skeleton with a header and four rows. */
@Composable
fun RecipeLoadingCard() = SereneLoadingSkeleton(showHeader = true, rowCount = 4)

/** The load error's message, centred. */
@Composable
fun RecipeErrorCard(message: String) = CenteredText(PaddingValues(), message)

/** The loaded recipe inside the scaffold's padding. */
@Composable
fun RecipeBody(padding: PaddingValues, recipe: Recipe) = RecipeDetailContent(recipe, Modifier.padding(padding))
