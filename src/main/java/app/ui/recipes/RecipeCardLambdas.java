/*
 * Keeps one shared ComposableLambda around AiHelperTitleContent.INSTANCE, created at class load
 * under key 1026803173 with tracking off.
 */
package app.ui.recipes;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/* compiled from: RecipeCard.kt */
public abstract class RecipeCardLambdas {
    public static final ComposableLambda recommendLabelLambda = ComposableLambdaKt.composableLambdaInstance(1026803173, false, AiHelperTitleContent.INSTANCE);
}
