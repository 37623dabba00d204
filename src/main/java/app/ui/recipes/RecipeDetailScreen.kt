package app.ui.recipes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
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
    val state by viewModel.state.collectAsState()
    val favorite by viewModel.isFavorite.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.recipe_detail_title)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = localize("返回"))
                    }
                },
                actions = {
                    IconButton(onClick = viewModel::toggleFavorite) { FavoriteIcon(favorite).invoke() }
                }
            )
        }
    ) { padding ->
        when (val s = state) {
            RecipeDetailLoading -> Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            is RecipeLoadError -> CenteredText(padding, s.message)
            is RecipeLoadSuccess -> RecipeBody(padding, s.recipe)
        }
    }
}

/** A message centred in the page, in the error colour. */
@Composable
fun CenteredText(padding: PaddingValues, text: String) {
    Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
        Text(text, color = MaterialTheme.colorScheme.error)
    }
}

/** The loaded recipe: title, meta, ingredients, steps and tips. */
@Composable
fun RecipeBody(padding: PaddingValues, recipe: Recipe) {
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(padding),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        item {
            Text("${recipe.coverEmoji} ${recipe.title}", style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.SemiBold)
            Text(recipe.subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Text(
                localize("准备 {0} 分钟 · 烹饪 {1} 分钟 · {2} 人份", recipe.prepMinutes, recipe.cookMinutes, recipe.servings),
                style = MaterialTheme.typography.bodySmall
            )
        }
        item(content = ComposableSingletons.DetailItemTwo)
        itemsIndexed(recipe.ingredients) { _, ingredient ->
            Row(Modifier.fillMaxWidth()) {
                Text(ingredient.name, Modifier.weight(1f))
                Text(ingredient.amount, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
        item(content = ComposableSingletons.DetailItemThree)
        itemsIndexed(recipe.steps) { index, step -> Text("${index + 1}. $step") }
        if (recipe.tips.isNotBlank()) {
            item { Text(recipe.tips, style = MaterialTheme.typography.bodySmall) }
        }
    }
}

/** Section heading of the recipe detail. */
@Composable
fun SectionTitle(text: String) {
    Text(text, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(top = 8.dp))
}
