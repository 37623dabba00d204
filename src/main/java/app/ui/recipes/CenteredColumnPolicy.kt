/*
 * Builds the header row of the recipe list, showing the selected category and the number of
 * recipes that pass the current filter. Both values are read from the shared RecipeListState each
 * time the header composes.
 */
package app.ui.recipes

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import app.i18n.Localizer

/**
 * A null category falls back to a fixed localized label. The label and the filtered count fill the
 * {0} and {1} slots of a localized template. The count calls filteredRecipes() on every
 * recomposition, so it matches the list at the moment it is read.
 */
class CenteredColumnPolicy(
    private val state: RecipeListState
) {
    // List header: the selected category (or "all") and how many recipes are shown
    val content: @Composable LazyItemScope.() -> Unit = {
        val appContext = Localizer.appContext
        val category = state.selectedCategory
        val header = Localizer.localize(
            "{0} \u00b7 {1} \u9053",
            Localizer.localize(category ?: "\u5168\u90e8"),
            state.filteredRecipes().size
        )
        Text(
            text = header,
            modifier = Modifier.padding(top = 4.dp),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
