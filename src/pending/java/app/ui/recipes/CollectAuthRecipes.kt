package app.ui.recipes

import com.prirozo.app.ui.recipes.RecipesViewModel

internal suspend fun RecipesViewModel.collectAuthRecipes() {
    // Access-token updates go to RecipesStateCollector with selector 0.
    y2.W_2.k(authRepository.accessTokenFlow)
        .collect(RecipesStateCollector(this, 0))
}
