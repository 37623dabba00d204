package app.ui.recipes

import androidx.datastore.preferences.core.edit
import app.challenge.AddFavoriteAction
import challenge.dataStore
import com.prirozo.app.ui.recipes.RecipeDetailViewModel

internal suspend fun RecipeDetailViewModel.saveRecipeDetailPrefs() {
    // AddFavoriteAction runs for recipeId inside one atomic DataStore edit.
    authRepository.context.dataStore.edit(AddFavoriteAction(recipeId))
}
