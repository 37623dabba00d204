/*
 * One class serves two different top bars, chosen by the kind field set in the constructor that
 * was used. Kind 0 builds the recipe detail title bar, titled with the loaded recipe's title or a
 * fallback string, with the back callback and an action slot built from the recipe view model and
 * a second state. Any other kind builds a Material3 TopAppBar from a shared title lambda, a slot
 * built around onBack, and a slot holding the screen state, support view model and a mutable
 * state. invoke casts the two Object fields back according to kind, so they must be filled exactly
 * as each constructor does.
 */
package app.ui.recipes;

import androidx.compose.material3.AppBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.prirozo.app.ComposeScreenLambda;
import com.prirozo.app.R;
import com.prirozo.app.ui.recipes.RecipeDetailViewModel;
import com.prirozo.app.ui.settings.CustomerSupportViewModel;

import app.ui.common.ColorUtils;
import app.ui.assessment.ScreenContentLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import app.ui.settings.SupportComposableSingletons;
import app.ui.settings.ScreenLambda;

import kotlin.Unit;

public final class RecipeScreenSlot implements Function2 {
    public final int kind;
    public final Function0 onBack;
    public final State $state$delegate;
    // kind 0: the recipe view model; kind 1: a mutable state
    public final Object viewModelOrState;
    // kind 0: a state; kind 1: the support view model
    public final Object stateOrViewModel;

    public RecipeScreenSlot(Function0 composeNodeFactory, State state, RecipeDetailViewModel recipeDetailViewModel, State state2) {
        this.kind = 0;
        this.onBack = composeNodeFactory;
        this.$state$delegate = state;
        this.viewModelOrState = recipeDetailViewModel;
        this.stateOrViewModel = state2;
    }

    /**
     * The casts in the default branch of invoke depend on this placement: the support view model
     * must be in stateOrViewModel and the mutable state in viewModelOrState.
     */
    public RecipeScreenSlot(Function0 composeNodeFactory, State state, CustomerSupportViewModel customerSupportViewModel, MutableState mutableState) {
        this.kind = 1;
        this.onBack = composeNodeFactory;
        this.$state$delegate = state;
        this.stateOrViewModel = customerSupportViewModel;
        this.viewModelOrState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 is matched explicitly, so any other kind value, not just 1, falls through to the
        // support bar.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-108651440, intValue, -1, "com.prirozo.app.ui.recipes.RecipeDetailScreen.<anonymous> (RecipeDetailScreen.kt:58)");
                    }
                    // The state is read through its delegate, so this bar recomposes when the
                    // detail state changes. Only RecipeLoadSuccess carries a recipe; any other
                    // state leaves the title null.
                    RecipeDetailUiState recipeDetailUiState = (RecipeDetailUiState) this.$state$delegate.getValue();
                    RecipeLoadSuccess success = recipeDetailUiState instanceof RecipeLoadSuccess ? (RecipeLoadSuccess) recipeDetailUiState : null;
                    String title = success != null ? success.getRecipe().getTitle() : null;
                    // The group brackets the conditional stringResource call, which runs only when
                    // title is null. This keeps the composer's slots aligned between compositions
                    // that take different branches.
                    composer.startReplaceGroup(2041772301);
                    String q = title == null ? StringResources_androidKt.stringResource(R.string.recipe_detail_title, composer, 0) : title;
                    composer.endReplaceGroup();
                    // rememberComposableLambda keeps one lambda instance across recompositions
                    // under the same key, so the trailing slot is not rebuilt each time. The 9 is
                    // passed to ComposeScreenLambda as is.
                    ColorUtils.TitleBar(q, this.onBack, (Function3) ComposableLambdaKt.rememberComposableLambda(-96746202, true, new ComposeScreenLambda((RecipeDetailViewModel) this.viewModelOrState, (State) this.stateOrViewModel, 9), composer, 54), composer, 384, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1802286024, intValue2, -1, "com.prirozo.app.ui.settings.CustomerSupportScreen.<anonymous> (CustomerSupportScreen.kt:392)");
                    }
                    // TopAppBar takes the title, the modifier (null here), the navigation icon and
                    // the actions in that order. The onBack lambda goes into the navigation slot
                    // and the state-holding lambda into the actions slot.
                    AppBarKt.TopAppBar_GHTll3U((Function2) SupportComposableSingletons.lambda1, null, (Function2) ComposableLambdaKt.rememberComposableLambda(1936580238, true, new ScreenLambda(5, this.onBack), composer2, 54), (Function3) ComposableLambdaKt.rememberComposableLambda(-1043923273, true, new ScreenContentLambda(this.$state$delegate, (CustomerSupportViewModel) this.stateOrViewModel, (MutableState) this.viewModelOrState, 6), composer2, 54), 0.0f, null, null, null, composer2, 3462, 242);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
