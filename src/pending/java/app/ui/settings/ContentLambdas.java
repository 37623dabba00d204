package app.ui.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Each lambda is created once per process. Its integer key gives the lambda a stable identity and
 * must stay unchanged.
 */
public abstract class ContentLambdas {
    public static final ComposableLambda replay10Lambda = ComposableLambdaKt.composableLambdaInstance(-159960612, false, Replay10IconComposable.instance);
    public static final ComposableLambda forward10Lambda = ComposableLambdaKt.composableLambdaInstance(917607941, false, Forward10IconComposable.instance);
    public static final ComposableLambda closeLambda = ComposableLambdaKt.composableLambdaInstance(386401834, false, CloseIconComposable.instance);
    public static final ComposableLambda audioPlayerRetryLambda = ComposableLambdaKt.composableLambdaInstance(1259859444, false, SettingsComposeLambda.audioPlayerRetryButton);
}
