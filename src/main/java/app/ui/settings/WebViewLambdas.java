/*
 * Holds one composable lambda, keyed 893730961 with tracking off, wrapping the
 * WebViewDisclaimerText singleton.
 */
package app.ui.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class WebViewLambdas {
    public static final ComposableLambda disclaimerLambda = ComposableLambdaKt.composableLambdaInstance(893730961, false, WebViewDisclaimerText.INSTANCE);
}
