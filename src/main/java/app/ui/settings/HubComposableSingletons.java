/*
 * Wraps seven composable content bodies as ComposableLambda instances once, when the class
 * initializes. Callers then reuse the same objects instead of allocating a wrapper on each
 * composition.
 */
package app.ui.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class HubComposableSingletons {
    /**
     * Each wrapper has its own key and is created with tracking set to false. The third argument
     * is the body that actually runs.
     */
    public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(1370484075, false, AuthActions.headerContent);
    public static final ComposableLambda itemLambda = ComposableLambdaKt.composableLambdaInstance(-1725256340, false, AboutBackIconLambda.INSTANCE);
    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(-777676043, false, AboutScreenImageLambda.INSTANCE);
    public static final ComposableLambda emptyLambda = ComposableLambdaKt.composableLambdaInstance(608153574, false, AboutScreenHeaderLambda.INSTANCE);
    public static final ComposableLambda errorLambda = ComposableLambdaKt.composableLambdaInstance(-425859004, false, AuthActions.errorContent);
    public static final ComposableLambda dialogLambda = ComposableLambdaKt.composableLambdaInstance(402129103, false, SettingsComposeLambda.INSTANCE);
    public static final ComposableLambda iconLambda = ComposableLambdaKt.composableLambdaInstance(-1424928916, false, AboutCopyrightText.INSTANCE);
}
