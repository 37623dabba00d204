/*
 * Creates eight shared ComposableLambda objects at class load, each with a fixed key and tracking
 * off, so screens can pass the same content instances on every composition. Three wrap items read
 * from ComposableSingletons.INSTANCE. The rest wrap singleton content classes, four of them
 * defined in this package.
 */
package app.ui.recipes;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/* compiled from: RecipesScreen.kt */
public abstract class RecipesScreenLambdas {
    public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(-1197076576, false, ComposableSingletons.INSTANCE.getRetryButtonLabel());
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(1346861267, false, ComposableSingletons.INSTANCE.getUpgradeButtonLabel());
    public static final ComposableLambda thirdLambda = ComposableLambdaKt.composableLambdaInstance(-486611713, false, ComposableSingletons.INSTANCE.getCancelGenerateLabel());
    /**
     * ArrowBackIconContent.INSTANCE is also wrapped in AiResultScreenLambdas; this is a separate
     * ComposableLambda with its own key.
     */
    public static final ComposableLambda fourthLambda = ComposableLambdaKt.composableLambdaInstance(-1882067977, false, ArrowBackIconContent.INSTANCE);
    public static final ComposableLambda clearIconLambda = ComposableLambdaKt.composableLambdaInstance(685299517, false, ClearIconContent.INSTANCE);
    public static final ComposableLambda favoriteIconLambda = ComposableLambdaKt.composableLambdaInstance(1893151072, false, FavoriteIconContent2.INSTANCE);
    public static final ComposableLambda clearLabelLambda = ComposableLambdaKt.composableLambdaInstance(99027729, false, ClearSearchLabelContent.INSTANCE);
    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(2026629622, false, RecipesSpacerItem.INSTANCE);
}
