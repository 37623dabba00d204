/*
 * Builds three recipes and checks RecipeListState.filteredRecipes on them: unavailable recipes
 * hidden except among favourites, the personalized phase needing every unlocking group tolerated,
 * category matching, and case-insensitive search. Robolectric is used because search localizes
 * category keys.
 */
package app.ui.recipes

import android.app.Application
import com.prirozo.app.data.model.Recipe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The recipe list filters: favourites, phase, category and search (search localizes category keys). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecipeFilterRulesTest {

    /**
     * Only id, category, phases, availability and unlocking groups vary; the title is "Title "
     * plus the id, so search can reach a recipe by its id.
     */
    private fun recipe(id: String, category: String, phase: List<String>, available: Boolean = true, unlocked: List<String>? = null) =
        Recipe(id, "Title $id", "", category, phase, 5, 5, 1, "easy", "low", "🍲", emptyList(), emptyList(), emptyList(), "", available,
            unlockedFromChallenge = unlocked)

    /**
     * draft is unavailable, and soup unlocks only through fructans.
     */
    private val all = listOf(
        recipe("porridge", "早餐", listOf("elimination", "challenge")),
        recipe("soup", "汤品", listOf("challenge", "personalized"), unlocked = listOf("fructans")),
        recipe("draft", "早餐", listOf("elimination"), available = false),
    )

    private fun ids(state: RecipeListState) = state.filteredRecipes().map { it.id }

    @Test
    fun unavailableRecipesShowOnlyAmongFavourites() {
        // The default state drops draft and keeps the list order.
        assertEquals(listOf("porridge", "soup"), ids(RecipeListState(all)))
        // With favourites only, the unavailable draft is shown because it is a favourite.
        assertEquals(listOf("draft"), ids(RecipeListState(all, favoriteIds = setOf("draft"), showFavoritesOnly = true)))
    }

    @Test
    fun personalizedPhaseNeedsEveryUnlockingGroupTolerated() {
        val personalized = RecipeListState(all, phaseFilterEnabled = true, currentPhase = "personalized")
        // With no tolerated subtypes, personalized shows nothing: porridge lacks that phase, and
        // soup needs fructans tolerated.
        assertEquals(emptyList<String>(), ids(personalized))
        assertEquals(listOf("soup"), ids(personalized.copy(toleratedSubtypes = setOf("fructans"))))
    }

    @Test
    fun categoryThenCaseInsensitiveSearch() {
        assertEquals(listOf("porridge"), ids(RecipeListState(all, selectedCategory = "早餐")))
        // "title SOUP" matches "Title soup", since case is ignored.
        assertEquals(listOf("soup"), ids(RecipeListState(all, searchQuery = "title SOUP")))
    }
}
