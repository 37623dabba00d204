/*
 * Feeds every user-preferences emission to a RecipesStateCollector for this view model.
 */
package app.ui.recipes

import com.prirozo.app.ui.recipes.RecipesViewModel

internal suspend fun RecipesViewModel.collectAuthState() {
    authRepository.userPreferencesFlow.collect(RecipesStateCollector(this, 2))
}
