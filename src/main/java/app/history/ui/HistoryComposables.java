/*
 * Holds the history screen's shared composable lambdas, each created once in the static
 * initializer around a stateless singleton content function.
 */
package app.history.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class HistoryComposables {
    public static final ComposableLambda topBar;
    public static final ComposableLambda backIcon;
    public static final ComposableLambda spacerItem;

    static {
        // Each instance gets its own fixed key, and false marks it as untracked.
        topBar = ComposableLambdaKt.composableLambdaInstance(150369595, false, HistoryTopBarLambda.INSTANCE);
        backIcon = ComposableLambdaKt.composableLambdaInstance(734494874, false, LogHistoryBackIconLambda.INSTANCE);
        spacerItem = ComposableLambdaKt.composableLambdaInstance(1425549792, false, SpacerItemLambda.INSTANCE);
    }
}
