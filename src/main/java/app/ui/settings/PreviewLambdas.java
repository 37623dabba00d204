/*
 * Keeps three composable lambdas, created once at class load with fixed group keys.
 */
package app.ui.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public abstract class PreviewLambdas {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(308036043, false, AuthActions.previewLambda1);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(660304076, false, BackArrowIcon2.instance);
    /**
     * Adapts EatingOutTipsItem into a three-argument lambda over LazyItemScope that forwards the
     * scope, composer and change flags and returns Unit, so it fits lazy list item content.
     */
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-18130618, false, (Function3<LazyItemScope, Composer, Integer, Unit>) (scope, composer, changed) -> { EatingOutTipsItem.INSTANCE.invoke(scope, composer, changed); return Unit.INSTANCE; });
}
