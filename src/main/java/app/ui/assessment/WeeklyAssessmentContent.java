/*
 * Composes one of two headers, picked by which constructor built the instance. Argument order
 * (State, Function0) selects the weekly assessment top app bar, and (Function0, State) selects the
 * recipes hero. Both paths share the same skip check and tracing bracket, and both pass the stored
 * callback down to a child composable.
 */
package app.ui.assessment;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.achievements.ScreenContentLambda;
import app.ui.recipes.RecipeListState;
import app.ui.recipes.RecipesScreenKt;

import com.prirozo.app.data.model.Recipe;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class WeeklyAssessmentContent implements Function2 {
    public final Function0 onAction;
    public final State uiState;
    /**
     * 0 for the app bar path, 1 for the recipes path; invoke treats every value other than 0 as
     * the recipes path.
     */
    public final int mode;

    public WeeklyAssessmentContent(State uiState, Function0 callback) {
        this.mode = 0;
        this.uiState = uiState;
        this.onAction = callback;
    }

    public WeeklyAssessmentContent(Function0 onAction, State recipesState) {
        this.mode = 1;
        this.onAction = onAction;
        this.uiState = recipesState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                int headerChanged = ((Number) changedArg).intValue();
                Composer $composer = (Composer) composerArg;
                // Both paths skip only when the low two bits of the flags are 2 and the composer
                // is skipping; tracing start and end stay paired inside the branch that is not
                // skipped.
                if ((headerChanged & 3) != 2 || !$composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(193354169, headerChanged, -1, "com.prirozo.app.ui.assessment.WeeklyAssessmentScreen.<anonymous> (WeeklyAssessmentScreen.kt:80)");
                    }
                    // The title and navigation slots are remembered composable lambdas under fixed
                    // keys, so the same instances survive recomposition. The title builds an
                    // AssessmentHeaderContent from uiState on each run, the navigation slot is a
                    // ScreenContentLambda built with 3 and onAction, and the bar's container
                    // colour is the theme surface.
                    AppBarKt.TopAppBar_GHTll3U((Function2) ComposableLambdaKt.rememberComposableLambda(-571356555, true, (Function2) (c, f) -> { new AssessmentHeaderContent(this.uiState).invoke((Composer) c, ((Number) f).intValue()); return Unit.INSTANCE; }, $composer, 54), null, (Function2) ComposableLambdaKt.rememberComposableLambda(-644941133, true, new ScreenContentLambda(3, this.onAction), $composer, 54), null, 0.0f, null, TopAppBarDefaults.INSTANCE.topAppBarColors_zjMxDiM(MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable).getSurface_0d7_KjU(), 0L, 0L, 0L, 0L, $composer, TopAppBarDefaults.$stable << 15, 30), null, $composer, 390, 186);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                int heroChanged = ((Number) changedArg).intValue();
                Composer $composer2 = (Composer) composerArg;
                if ((heroChanged & 3) != 2 || !$composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1298371218, heroChanged, -1, "com.prirozo.app.ui.recipes.RecipesScreen.<anonymous> (RecipesScreen.kt:176)");
                    }
                    int count = 0;
                    // Any state value that is not a RecipeListState is treated as absent.
                    Object value = this.uiState.getValue();
                    RecipeListState recipeListState = value instanceof RecipeListState ? (RecipeListState) value : null;
                    if (recipeListState != null) {
                        List<Recipe> list = recipeListState.getAll();
                        Iterable<Recipe> recipes = list;
                        if (list != null && list.isEmpty()) {
                            count = 0;
                        } else {
                            int counted = 0;
                            for (Recipe element : recipes) {
                                Recipe recipe = element;
                                if (recipe.isAvailable() && (count = counted + 1) < 0) {
                                    CollectionsKt.throwCountOverflow();
                                    throw null;
                                }
                                counted = count;
                            }
                        }
                    }
                    // RecipesHero gets onAction and 0 as its changed flags.
                    RecipesScreenKt.RecipesHero(this.onAction, $composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
