/*
 * Holds one composable lambda, created once under a fixed key, around LanguageRowLambda's body,
 * which emits no UI.
 */
package app.i18n;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda languageRowLambda = ComposableLambdaKt.composableLambdaInstance(298554780, false,
            LanguageRowLambda.INSTANCE);
}
