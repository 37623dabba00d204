/*
 * Holds an immutable snapshot of the recipe list screen and derives the visible recipes from it.
 * filteredRecipes narrows all in four stages: favorites or availability, phase, category, then
 * text search. Each stage can only remove recipes. phaseLabel turns the phase key into display
 * text.
 */
package app.ui.recipes

import app.i18n.Localizer
import com.prirozo.app.data.model.Recipe

data class RecipeListState(
    val all: List<Recipe>,
    val categories: List<String> = all.map { it.category }.distinct(),
    val selectedCategory: String? = null,
    val searchQuery: String = "",
    val phaseFilterEnabled: Boolean = false,
    val currentPhase: String = "elimination",
    val toleratedSubtypes: Set<String> = emptySet(),
    val favoriteIds: Set<String> = emptySet(),
    val showFavoritesOnly: Boolean = false,
) : RecipesUiState.Content {

    fun filteredRecipes(): List<Recipe> {
        // Favorites mode keeps favorites even when isAvailable is false; otherwise unavailable
        // recipes are dropped.
        val baseRecipes = if (showFavoritesOnly) {
            all.filter { it.id in favoriteIds }
        } else {
            all.filter(Recipe::isAvailable)
        }

        val phaseFiltered = if (phaseFilterEnabled) {
            baseRecipes.filter { recipe ->
                recipe.suitsPhase(currentPhase, toleratedSubtypes)
            }
        } else {
            baseRecipes
        }

        // A null category skips this stage.
        val categoryFiltered = selectedCategory?.let { category ->
            phaseFiltered.filter { recipe -> recipe.category == category }
        } ?: phaseFiltered

        // A blank query such as "  " skips search. Otherwise "soup" matches "Tomato Soup" by
        // title, by category label (or the localized category when the label is null), or by tips,
        // ignoring case.
        return if (searchQuery.isBlank()) {
            categoryFiltered
        } else {
            categoryFiltered.filter { recipe ->
                recipe.title.contains(searchQuery, ignoreCase = true) ||
                    (recipe.categoryLabel ?: Localizer.localize(recipe.category))
                        .contains(searchQuery, ignoreCase = true) ||
                    recipe.tips.contains(searchQuery, ignoreCase = true)
            }
        }
    }

    /** The label of the phase the list is for (the filter chip's). */
    val selectedPhaseName: String get() = phaseLabel()

    // Known phase keys map to localized labels. Any other value is returned as is.
    fun phaseLabel(): String = when (currentPhase) {
        "challenge" -> Localizer.localize("挑战期")
        "elimination" -> Localizer.localize("排除期")
        "personalized" -> Localizer.localize("个性化期")
        else -> currentPhase
    }

    // Reported as the "Success" state of the recipes screen.
    override fun toString(): String =
        "Success(all=$all, categories=$categories, selectedCategory=$selectedCategory, " +
            "searchQuery=$searchQuery, phaseFilterEnabled=$phaseFilterEnabled, currentPhase=$currentPhase, " +
            "toleratedSubtypes=$toleratedSubtypes, favoriteIds=$favoriteIds, showFavoritesOnly=$showFavoritesOnly)"
}
