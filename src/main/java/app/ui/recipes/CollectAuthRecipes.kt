/*
 * Collects the access-token flow into a RecipesStateCollector for this view model, passing on only
 * tokens that differ from the previous one.
 */
package app.ui.recipes

import com.prirozo.app.ui.recipes.RecipesViewModel
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun RecipesViewModel.collectAuthRecipes() {
    authRepository.accessTokenFlow.distinctUntilChanged()
        .collect(RecipesStateCollector(this, 0))
}
