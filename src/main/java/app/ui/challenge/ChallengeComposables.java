/*
 * Holds four process-wide composable lambda singletons for the challenge screens. Each has a fixed
 * integer key so Compose can match it across recompositions, and each is created with false as the
 * tracking argument.
 */
package app.ui.challenge;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ChallengeComposables {
    public static final ComposableLambda lambdaOne = ComposableLambdaKt.composableLambdaInstance(-241446620, false, ArticleDetailsItem.INSTANCE);
    public static final ComposableLambda lambdaTwo = ComposableLambdaKt.composableLambdaInstance(-475875517, false, BackIcon.INSTANCE);
    public static final ComposableLambda lambdaThree = ComposableLambdaKt.composableLambdaInstance(1290276964, false, ArticleFooterItem.INSTANCE);
    /**
     * The fourth entry is a lazy-list item whose content is just the empty-history view; it
     * ignores its item scope and changed flags.
     */
    public static final ComposableLambda lambdaFour = ComposableLambdaKt.composableLambdaInstance(2018946016, false, (kotlin.jvm.functions.Function3<androidx.compose.foundation.lazy.LazyItemScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (scope, composer, changed) -> { EmptyHistoryContentKt.EmptyHistoryContent(composer, 0); return kotlin.Unit.INSTANCE; });
}
