/*
 * Holds seven composable lambdas as static fields, each created once when the class loads by
 * wrapping a content block from ButtonContentHolder or ComposableContentHolder. Every caller
 * therefore shares the same instance instead of allocating a new lambda on each composition.
 */
package com.prirozo.app;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    /**
     * Each first argument is a different integer key, and all seven entries pass false as the
     * tracked argument.
     */
    public static final ComposableLambda primaryLambda = ComposableLambdaKt.composableLambdaInstance(2113636140, false, ButtonContentHolder.primaryContent);

    public static final ComposableLambda secondaryLambda = ComposableLambdaKt.composableLambdaInstance(1568763566, false, ButtonContentHolder.secondaryContent);

    public static final ComposableLambda tertiaryLambda = ComposableLambdaKt.composableLambdaInstance(440917333, false, ButtonContentHolder.tertiaryContent);

    public static final ComposableLambda quaternaryLambda = ComposableLambdaKt.composableLambdaInstance(1772109404, false, ComposableContentHolder.quaternaryContent);

    public static final ComposableLambda quinaryLambda = ComposableLambdaKt.composableLambdaInstance(1417426687, false, ButtonContentHolder.quinaryContent);

    public static final ComposableLambda senaryLambda = ComposableLambdaKt.composableLambdaInstance(-721980520, false, ComposableContentHolder.senaryContent);

    public static final ComposableLambda septenaryLambda = ComposableLambdaKt.composableLambdaInstance(988670327, false, ComposableContentHolder.septenaryContent);
}
