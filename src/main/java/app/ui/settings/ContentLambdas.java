/*
 * Holds four composable lambdas created once at class initialization and shared by all callers.
 * Two wrap icon singletons directly. The other two are adapters that forward to a close icon and
 * to the audio player's retry text, then return Unit.
 */
package app.ui.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class ContentLambdas {
    public static final ComposableLambda replay10Lambda = ComposableLambdaKt.composableLambdaInstance(-159960612, false, Replay10IconComposable.INSTANCE);
    public static final ComposableLambda forward10Lambda = ComposableLambdaKt.composableLambdaInstance(917607941, false, Forward10IconComposable.INSTANCE);
    public static final ComposableLambda closeLambda = ComposableLambdaKt.composableLambdaInstance(386401834, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> { CloseIconComposable.INSTANCE.invoke(composer, changed); return Unit.INSTANCE; });
    /**
     * Takes a RowScope as its first argument, so it can only be invoked from a row-scoped slot,
     * and passes it straight through.
     */
    public static final ComposableLambda audioPlayerRetryLambda = ComposableLambdaKt.composableLambdaInstance(1259859444, false, (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> { AudioPlayerScreenLambdas.retryButtonText.invoke(scope, composer, changed); return Unit.INSTANCE; });
}
