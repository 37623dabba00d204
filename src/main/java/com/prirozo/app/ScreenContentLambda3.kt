/*
 * Draws one of three composable contents, chosen by id: a splash screen that starts an auth check
 * once, a food category tile with a remembered click callback, or a recipe detail body picked by a
 * status string. The loading and state fields are cast to different types in each branch, so the
 * caller must pair each id with matching values or a ClassCastException is thrown. Each branch
 * brackets its work with trace start and end calls when tracing is on, and then returns.
 */
package com.prirozo.app

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.ui.components.SereneLoadingSkeleton
import app.ui.food.StringActionLambda
import app.ui.food.CategoryIconCell
import app.ui.recipes.CenteredText
import app.ui.recipes.RecipeBody
import app.ui.recipes.RecipeDetailUiState
import app.ui.recipes.RecipeLoadError
import app.ui.recipes.RecipeLoadSuccess
import com.prirozo.app.data.repository.AuthRepository
import androidx.navigation.NavHostController

// Composable content shared by the nav host splash route, the food category grid and the recipe detail screen;
// `id` selects which one runs.
class ScreenContentLambda3(
    val loading: Any?,
    val state: Any?,
    val id: Int
) {

    /**
     * Arguments are the composable's own (first, second); loading and state carry captured
     * values whose types differ per id branch.
     */
    @Composable
    operator fun invoke(first: Any?, second: Any?) {
        // The composer is read once and reused for change checks, remembered values and replace
        // groups in the category and recipe branches.
        val composer = currentComposer
        when (this.id) {
            0 -> {
                val changed = 0
                if (isTraceInProgress()) {
                    traceEventStart(
                        1941708535, changed, -1,
                        "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:426)"
                    )
                }
                // The splash UI is emitted before the check is launched, so it is on screen while
                // the check runs.
                AuthSplashScreen()
                // In this branch loading must hold an AuthRepository and state a
                // NavHostController; the first and second arguments are ignored.
                val authRepository = this.loading as AuthRepository
                val navController = this.state as NavHostController
                // Keyed on Unit, so the splash check starts once when this content enters
                // composition.
                LaunchedEffect(Unit) { SplashDelayCheck(authRepository, navController)() }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }
            1 -> {
                val cat = first as String
                val tileModifier = second as Modifier
                // Bit flags record whether cat changed since the last composition: 4 when it
                // changed, 2 when it did not.
                val dirty = if (composer.changed(cat)) 4 else 2
                run {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1520643973, dirty, -1,
                            "com.prirozo.app.ui.food.CategoryIconGrid.<anonymous> (FoodSearchScreen.kt:907)"
                        )
                    }
                    // loading holds the currently selected category and may be null; null never
                    // equals cat, so no tile is selected then.
                    val selected = cat == this.loading as String?
                    composer.startReplaceGroup(311573555)
                    val onSelect = this.state as (String) -> Unit
                    val callbackChanged = composer.changed(onSelect)
                    val catDirty = dirty and 0xe
                    // Example: a changed cat gives dirty 4, and 4 and 0xe is 4, so invalid is
                    // true; an unchanged cat gives 2 and 0xe = 2, so only a changed onSelect
                    // forces a rebuild.
                    val invalid = (catDirty == 4) or callbackChanged
                    var onClick = composer.rememberedValue()
                    // Composer.Empty means nothing is stored yet, as on first composition, so a
                    // callback is built even when nothing changed.
                    if (invalid || onClick === Composer.Empty) {
                        onClick = StringActionLambda(2, cat, onSelect)
                        // The new callback is stored, so later compositions reuse the same
                        // instance until cat or onSelect changes.
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    CategoryIconCell(cat, selected, onClick as () -> Unit, tileModifier)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return
            }
            else -> {
                // In this branch second is the load status string, and first is unused.
                val state = second as String
                val changed = 0
                if (isTraceInProgress()) {
                    traceEventStart(
                        191889103, changed, -1,
                        "com.prirozo.app.ui.recipes.RecipeDetailScreen.<anonymous>.<anonymous> (RecipeDetailScreen.kt:86)"
                    )
                }
                // "loading" shows the skeleton, "error" shows a message, and any other value takes
                // the success path.
                if (state == "loading") {
                    // Each outcome has its own group key, so switching between outcomes replaces
                    // the emitted content instead of reusing its slots.
                    composer.startReplaceGroup(1868882197)
                    SereneLoadingSkeleton(Modifier, this.loading as PaddingValues, true, 4)
                    composer.endReplaceGroup()
                } else {
                    val isError = state == "error"
                    val uiState = this.state as State<RecipeDetailUiState>
                    val innerPadding = this.loading as PaddingValues
                    if (isError) {
                        composer.startReplaceGroup(1868887974)
                        // The safe cast gives null when the state value is not a RecipeLoadError,
                        // for example if status and state disagree, and an empty message is then
                        // shown.
                        val error = uiState.value as? RecipeLoadError
                        val message = error?.message
                        CenteredText(innerPadding, message ?: "")
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(2101152732)
                        val success = uiState.value as? RecipeLoadSuccess
                        // When the value is not a RecipeLoadSuccess, the group stays empty and no
                        // recipe body is drawn.
                        if (success != null) {
                            RecipeBody(innerPadding, success.recipe)
                        }
                        composer.endReplaceGroup()
                    }
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }
        }
    }
}
