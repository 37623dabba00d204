/*
 * Builds three shared ComposableLambda objects at class load. Each wraps a ComposableBlock3 around
 * a different item from ComposableSingletons.INSTANCE, under its own fixed key with tracking off.
 * The fields are static and final, so every reader gets the same three objects.
 */
package app.ui.recipes;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.settings.ComposableBlock3;

public abstract class RecipeSheetLambdas {
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(-400046065, false, new ComposableBlock3(ComposableSingletons.INSTANCE.getDetailItemOne()));
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(301888528, false, new ComposableBlock3(ComposableSingletons.INSTANCE.getDetailItemTwo()));
    public static final ComposableLambda thirdLambda = ComposableLambdaKt.composableLambdaInstance(66221618, false, new ComposableBlock3(ComposableSingletons.INSTANCE.getDetailItemThree()));
}
