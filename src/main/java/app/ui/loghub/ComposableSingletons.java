/*
 * Holds one shared composable lambda instance wrapping LogHubTip.INSTANCE, created once when the
 * class loads.
 */
package app.ui.loghub;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda logHubLambda = ComposableLambdaKt.composableLambdaInstance(-437891420, false, LogHubTip.INSTANCE);
}
