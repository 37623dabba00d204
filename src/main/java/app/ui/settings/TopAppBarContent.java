/*
 * Builds the top app bar for one of two screens, chosen by variant: 0 gives a standard TopAppBar
 * and any other value gives a LargeTopAppBar. Both take the shared scroll behaviour, a title from
 * a shared singleton lambda, and a navigation icon built from onNavigateBack. Both use the theme's
 * surface colour for the bar.
 */
package app.ui.settings;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TopAppBarContent implements Function2 {
    public final /* synthetic */ int variant;
    public final /* synthetic */ TopAppBarScrollBehavior scrollBehavior;
    public final /* synthetic */ Function0 onNavigateBack;

    /**
     * The arguments are scroll behaviour, back callback, then variant.
     */
    public /* synthetic */ TopAppBarContent(TopAppBarScrollBehavior topAppBarScrollBehavior, Function0 function0, int i) {
        this.variant = i;
        this.scrollBehavior = topAppBarScrollBehavior;
        this.onNavigateBack = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit text;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(758194222, intValue, -1, "com.prirozo.app.ui.settings.BreathingTechniqueListScreen.<anonymous> (BreathingTechniqueListScreen.kt:175)");
                    }
                    MaterialTheme theme = MaterialTheme.INSTANCE;
                    int themeStable = MaterialTheme.$stable;
                    // The first two colours are the container and scrolled-container colours.
                    // Giving both the surface colour keeps the bar the same colour when content
                    // scrolls under it. The 0L entries leave the icon and title colours at their
                    // defaults.
                    TopAppBarColors topAppBarColors = TopAppBarDefaults.INSTANCE.topAppBarColors_zjMxDiM(theme.getColorScheme(composer, themeStable).getSurface_0d7_KjU(), theme.getColorScheme(composer, themeStable).getSurface_0d7_KjU(), 0L, 0L, 0L, composer, TopAppBarDefaults.$stable << 15, 28);
                    // rememberComposableLambda keeps one lambda object across recompositions under
                    // this key and updates its block, so the navigation icon content is not
                    // reallocated on each run. scrollBehavior is passed through so the bar
                    // responds to the screen's scroll state.
                    AppBarKt.TopAppBar_GHTll3U((Function2) SettingsLambdas.lambda1, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-761494360, true, new ScreenLambda(1, this.onNavigateBack), composer, 54), null, 0.0f, null, topAppBarColors, this.scrollBehavior, composer, 390, 58);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                text = Unit.INSTANCE;
                return text;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(620743410, intValue2, -1, "com.prirozo.app.ui.settings.GBTAcuteToolsScreen.<anonymous> (GutBrainTrainingScreen.kt:1154)");
                    }
                    MaterialTheme theme = MaterialTheme.INSTANCE;
                    int themeStable = MaterialTheme.$stable;
                    // The large-bar colours follow the same pattern, with surface for both the
                    // expanded and the collapsed container.
                    TopAppBarColors largeTopAppBarColors_zjMxDiM = TopAppBarDefaults.INSTANCE.largeTopAppBarColors_zjMxDiM(theme.getColorScheme(composer2, themeStable).getSurface_0d7_KjU(), theme.getColorScheme(composer2, themeStable).getSurface_0d7_KjU(), 0L, 0L, 0L, composer2, TopAppBarDefaults.$stable << 15, 28);
                    // LargeTopAppBar takes one more float argument than TopAppBar, so the argument
                    // lists differ in length. ScreenLambda receives 11 here instead of 1, under
                    // its own key.
                    AppBarKt.LargeTopAppBar_oKE7A98((Function2) ComposableSingletons.lambda19, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1253126121, true, new ScreenLambda(11, this.onNavigateBack), composer2, 54), null, 0.0f, 0.0f, null, largeTopAppBarColors_zjMxDiM, this.scrollBehavior, composer2, 390, 122);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                text = Unit.INSTANCE;
                return text;
        }
    }
}
