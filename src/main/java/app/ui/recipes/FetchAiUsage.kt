/*
 * Calls the AI usage endpoint with a bearer header and returns its recipeRecommend field.
 */
package app.ui.recipes

import com.prirozo.app.ui.recipes.RecipesViewModel

class FetchAiUsage(
    private val viewModel: RecipesViewModel,
    private val bearer: String,
) {
    suspend operator fun invoke() =
        viewModel.apiService.aiUsage("Bearer $bearer").recipeRecommend
}
