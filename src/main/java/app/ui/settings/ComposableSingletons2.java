/*
 * Holds sixteen composable lambda instances created once when the class is initialised, so screens
 * can pass the same content objects on every composition instead of allocating new ones. Each is
 * registered with a fixed key and an untracked flag. Each wraps a content function that is a
 * shared static field, a singleton INSTANCE, or a small adapter calling a composable function. All
 * the work happens in the static initialiser, none at composition time.
 */
package app.ui.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The class is abstract and has only static members, so it is never instantiated and serves only
 * as a holder for the shared lambdas.
 */
public abstract class ComposableSingletons2 {
    /**
     * Each field is final and assigned exactly once in the static block below. Reading any one of
     * them triggers initialisation of all sixteen.
     */
    public static final ComposableLambda cachedLambda01;
    public static final ComposableLambda cachedLambda02;
    public static final ComposableLambda cachedLambda03;
    public static final ComposableLambda cachedLambda04;
    public static final ComposableLambda cachedLambda05;
    public static final ComposableLambda cachedLambda06;
    public static final ComposableLambda cachedLambda07;
    public static final ComposableLambda cachedLambda08;
    public static final ComposableLambda cachedLambda09;
    public static final ComposableLambda cachedLambda10;
    public static final ComposableLambda cachedLambda11;
    public static final ComposableLambda cachedLambda12;
    public static final ComposableLambda cachedLambda13;
    public static final ComposableLambda cachedLambda14;
    public static final ComposableLambda cachedLambda15;
    public static final ComposableLambda cachedLambda16;

    static {
        // The integer is the group key that identifies this lambda in the composition. false is
        // the tracked flag, left off because the block holds no captured values that could change
        // between calls.
        ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(-1012076325, false, AuthActions.creatorProgramContent);
        cachedLambda01 = composableLambda;
        ComposableLambda composableLambda2 = ComposableLambdaKt.composableLambdaInstance(-989171526, false, BackIconLambda.INSTANCE);
        cachedLambda02 = composableLambda2;
        ComposableLambda composableLambda3 = ComposableLambdaKt.composableLambdaInstance(-1697238962, false, RefreshIconLambda.INSTANCE);
        cachedLambda03 = composableLambda3;
        ComposableLambda composableLambda4 = ComposableLambdaKt.composableLambdaInstance(1683576378, false, PlaceholderLambda.INSTANCE);
        cachedLambda04 = composableLambda4;
        // These Java lambdas adapt composable functions to the Function3 shape of LazyItemScope,
        // Composer and changed flags, used for lazy-list item content. They return Unit because
        // Kotlin function types expect a value.
        ComposableLambda composableLambda5 = ComposableLambdaKt.composableLambdaInstance(-1884939507, false, (Function3<LazyItemScope, Composer, Integer, Unit>) (scope, composer, changed) -> { FoodItemRowKt.FoodItemRow(scope, composer, changed); return Unit.INSTANCE; });
        cachedLambda05 = composableLambda5;
        // Four consecutive entries wrap fields of SettingsComposeLambda and fill slots six to
        // nine.
        ComposableLambda composableLambdaInstance = ComposableLambdaKt.composableLambdaInstance(-599440906, false, SettingsComposeLambda.creatorProgramTargetItem);
        cachedLambda06 = composableLambdaInstance;
        ComposableLambda composableLambdaInstance2 = ComposableLambdaKt.composableLambdaInstance(347726037, false, SettingsComposeLambda.creatorProgramDutiesItem);
        cachedLambda07 = composableLambdaInstance2;
        ComposableLambda composableLambdaInstance3 = ComposableLambdaKt.composableLambdaInstance(1294892980, false, SettingsComposeLambda.creatorProgramBenefitsItem);
        cachedLambda08 = composableLambdaInstance3;
        ComposableLambda composableLambdaInstance4 = ComposableLambdaKt.composableLambdaInstance(-2052907373, false, SettingsComposeLambda.creatorProgramConditionsItem);
        cachedLambda09 = composableLambdaInstance4;
        ComposableLambda composableLambda6 = ComposableLambdaKt.composableLambdaInstance(859690572, false, EmailApplyButtonLambda.INSTANCE);
        cachedLambda10 = composableLambda6;
        ComposableLambda composableLambda7 = ComposableLambdaKt.composableLambdaInstance(-928080751, false, ContentCopyIcon.INSTANCE);
        cachedLambda11 = composableLambda7;
        // The Function2 adapters take only the Composer and changed flags, for content with no
        // receiver scope.
        ComposableLambda composableLambda8 = ComposableLambdaKt.composableLambdaInstance(-2062788900, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> { EmptyEarningsPlaceholder.INSTANCE.invoke(composer, changed); return Unit.INSTANCE; });
        cachedLambda12 = composableLambda8;
        // SurfaceContainerItem is reached through its Companion accessor rather than through a
        // static INSTANCE field.
        ComposableLambda composableLambda9 = ComposableLambdaKt.composableLambdaInstance(1247886785, false, (Function3<LazyItemScope, Composer, Integer, Unit>) (scope, composer, changed) -> { SurfaceContainerItem.Companion.getINSTANCE().invoke(scope, composer, changed); return Unit.INSTANCE; });
        cachedLambda13 = composableLambda9;
        ComposableLambda composableLambda10 = ComposableLambdaKt.composableLambdaInstance(493297668, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> { WithdrawNoteContentKt.WithdrawNoteContent(composer, changed); return Unit.INSTANCE; });
        cachedLambda14 = composableLambda10;
        ComposableLambda composableLambda11 = ComposableLambdaKt.composableLambdaInstance(-954240727, false, (Function3<LazyItemScope, Composer, Integer, Unit>) (scope, composer, changed) -> { SurfaceItemContentKt.SurfaceItemContent(scope, composer, changed); return Unit.INSTANCE; });
        cachedLambda15 = composableLambda11;
        // This is the last entry. Adding another means a new field plus an assignment here with
        // its own distinct key.
        ComposableLambda composableLambda12 = ComposableLambdaKt.composableLambdaInstance(-1838976534, false, (Function3<LazyItemScope, Composer, Integer, Unit>) (scope, composer, changed) -> { SpacerItem.INSTANCE.invoke(scope, composer, changed); return Unit.INSTANCE; });
        cachedLambda16 = composableLambda12;
    }
}
