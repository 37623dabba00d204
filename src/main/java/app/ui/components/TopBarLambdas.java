/*
 * Holds the top bar's shared composable lambdas, each created once with a fixed key and marked
 * untracked by the false argument.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TopBarLambdas {
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(-447353544, false, EmptyRowContentKt.getEmptyRowContent());
    /**
     * Its key is the same one BackIconLambda reports in its trace event.
     */
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(43853972, false, BackIconLambda.INSTANCE);
}
