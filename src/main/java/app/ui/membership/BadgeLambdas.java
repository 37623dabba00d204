/*
 * Holds one shared composable body, created once with a fixed key and tracking off, that renders
 * ContinueButtonLabel in the given RowScope with flags 0, ignoring its own changed argument.
 */
package app.ui.membership;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class BadgeLambdas {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-2004812810, false, (kotlin.jvm.functions.Function3<androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (scope, composer, changed) -> { ContinueButtonLabelKt.ContinueButtonLabel(scope, composer, 0); return kotlin.Unit.INSTANCE; });
}
