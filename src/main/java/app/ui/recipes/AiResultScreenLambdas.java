/*
 * Holds two content functions as shared ComposableLambda objects, each created once at class load
 * with tracking off. The keys 47994166 and -1169726921 match the numbers the wrapped classes pass
 * when tracing.
 */
package app.ui.recipes;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/* compiled from: AiRecipeResultScreen.kt */
public abstract class AiResultScreenLambdas {
    public static final ComposableLambda titleLambda = ComposableLambdaKt.composableLambdaInstance(47994166, false, AiResultTitleContent.INSTANCE);
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(-1169726921, false, ArrowBackIconContent.INSTANCE);
}
