/*
 * Suspending wrapper that delegates to the view model's refreshRecipeQuota.
 */
package app.ui.recipes

import com.prirozo.app.ui.recipes.RecipesViewModel

class RefreshRecipeQuota(private val viewModel: RecipesViewModel) {
    suspend operator fun invoke() {
        viewModel.refreshRecipeQuota()
    }
}
