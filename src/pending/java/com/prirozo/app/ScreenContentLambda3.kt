package com.prirozo.app

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.ui.components.SereneLoadingSkeleton
import app.ui.food.StringActionLambda
import app.ui.food.categoryIconCell
import app.ui.recipes.CenteredText
import app.ui.recipes.RecipeBody
import app.ui.recipes.RecipeDetailUiState
import app.ui.recipes.RecipeLoadError
import app.ui.recipes.RecipeLoadSuccess
import com.prirozo.app.data.repository.AuthRepository
import kotlinx.coroutines.CoroutineScope
import navigation.AppNavController

// Composable content shared by the nav host splash route, the food category grid and the recipe detail screen;
// `id` selects which one runs.
class ScreenContentLambda3(
    val loading: Any?,
    val state: Any?,
    val id: Int
) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Arguments are (first, second, composer, changed flags); loading and state carry captured
     * values whose types differ per id branch.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        when (this.id) {
            0 -> {
                val composer = third as Composer
                val changed = (fourth as Number).toInt()
                if (isTraceInProgress()) {
                    traceEventStart(
                        1941708535, changed, -1,
                        "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:426)"
                    )
                }
                AuthSplashScreen(composer, 0)
                composer.startReplaceGroup(1168779119)
                val authRepository = this.loading as AuthRepository
                val authChanged = composer.changedInstance(authRepository)
                val navController = this.state as AppNavController
                // The effect lambda is rebuilt only when the repository or nav controller instance
                // changes. Otherwise the remembered one is reused.
                val invalid = authChanged or composer.changedInstance(navController)
                var effect = composer.rememberedValue()
                if (invalid || effect === Composer.Empty) {
                    effect = AuthSplashEffect(authRepository, navController, null)
                    composer.updateRememberedValue(effect)
                }
                composer.endReplaceGroup()
                // Keyed on Unit, so the effect starts once when this content enters composition. A
                // later rebuilt lambda does not restart it.
                LaunchedEffect(Unit, effect as suspend CoroutineScope.() -> Unit, composer, 6)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }
            1 -> {
                val cat = first as String
                val tileModifier = second as Modifier
                val composer = third as Composer
                val changed = (fourth as Number).toInt()
                var dirty: Int
                // Bits 1-2 describe cat. When the caller left them unset, compare here: 4 marks
                // changed and 2 marks unchanged.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(cat)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                // Same rule for tileModifier in bits 4-5: 32 marks changed and 16 marks unchanged.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(tileModifier)) 32 else 16)
                }
                // Skip only when the masked flags equal 146 (cat unchanged 2, tileModifier
                // unchanged 16, plus bit 128 with the low bit clear) and the composer permits
                // skipping.
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1520643973, dirty, -1,
                            "com.prirozo.app.ui.food.CategoryIconGrid.<anonymous> (FoodSearchScreen.kt:907)"
                        )
                    }
                    // A null selection matches no category, so every tile is unselected.
                    val selected = cat == this.loading as String?
                    composer.startReplaceGroup(311573555)
                    val onSelect = this.state as (String) -> Unit
                    val callbackChanged = composer.changed(onSelect)
                    val catDirty = dirty and 0xe
                    // The click callback is recreated when cat changed (4) or onSelect changed, so
                    // it never fires with a stale category or handler.
                    val invalid = (catDirty == 4) or callbackChanged
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = StringActionLambda(2, cat, onSelect)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    // Cat's flags pass through as they are. TileModifier's flags move six bits up,
                    // so 32 becomes 2048 within 0x1c00.
                    categoryIconCell(cat, selected, onClick as () -> Unit, tileModifier, composer, catDirty or ((dirty shl 6) and 0x1c00))
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            else -> {
                // Second is a status tag: "loading", "error", or anything else for loaded content.
                val state = second as String
                val composer = third as Composer
                val changed = (fourth as Number).toInt()
                if (isTraceInProgress()) {
                    traceEventStart(
                        191889103, changed, -1,
                        "com.prirozo.app.ui.recipes.RecipeDetailScreen.<anonymous>.<anonymous> (RecipeDetailScreen.kt:86)"
                    )
                }
                if (state == "loading") {
                    // Each branch opens its own group key, so switching status replaces the slots
                    // instead of reusing another branch's.
                    composer.startReplaceGroup(1868882197)
                    SereneLoadingSkeleton(null, this.loading as PaddingValues, true, 4, composer, 3456, 1)
                    composer.endReplaceGroup()
                } else {
                    val isError = state == "error"
                    val uiState = this.state as State<RecipeDetailUiState>
                    val innerPadding = this.loading as PaddingValues
                    if (isError) {
                        composer.startReplaceGroup(1868887974)
                        // If the state is not a RecipeLoadError, the message is null and an empty
                        // string is shown.
                        val error = uiState.value as? RecipeLoadError
                        val message = error?.message
                        CenteredText(innerPadding, message ?: "", composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(2101152732)
                        val success = uiState.value as? RecipeLoadSuccess
                        // Without a RecipeLoadSuccess nothing is drawn, but the group is still
                        // closed to keep the slot table balanced.
                        if (success != null) {
                            RecipeBody(innerPadding, success.recipe, composer, 0)
                        }
                        composer.endReplaceGroup()
                    }
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }
        }
    }
}
