/*
 * Runs AddFavoriteAction for this recipeId, with null as its second argument, as the transform of
 * one atomic edit of the context's preferences DataStore, suspending until the edit is written.
 */
package app.ui.recipes

import androidx.datastore.preferences.core.edit
import app.challenge.AddFavoriteAction
import androidx.datastore.preferences.core.MutablePreferences
import com.prirozo.app.data.repository.dataStore
import com.prirozo.app.ui.recipes.RecipeDetailViewModel

internal suspend fun RecipeDetailViewModel.saveRecipeDetailPrefs() {
    authRepository.context.dataStore.edit(AddFavoriteAction(recipeId, null) as suspend (MutablePreferences) -> Unit)
}
