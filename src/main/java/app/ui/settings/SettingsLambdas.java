/*
 * Static table of ComposableLambda wrappers, each built once when the class loads, with a fixed
 * key and tracking turned off. Four of them, lambda1, lambda2, lambda3 and lambda7, wrap singleton
 * function objects directly. The rest adapt other composables through Java lambdas that pass on
 * the composer and change mask and return Unit. lambda4 is the only one with three arguments, and
 * it takes the LazyItemScope of a lazy-list item. Getters exist only for lambda5 through lambda9;
 * the others are read as fields.
 */
package app.ui.settings;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class SettingsLambdas {

    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1312738794, false, BreathingListTitleLambda.INSTANCE);

    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-214282133, false, BreathingListBackIconLambda.INSTANCE);

    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(876750506, false, SelectBreathingHintLambda.INSTANCE);

    /**
     * The three-argument shape matches lazy-list item content: the item scope is passed through to
     * BreathingTechniqueCardItem together with the composer and the mask.
     */
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-453966875, false, (Function3<LazyItemScope, Composer, Integer, Unit>) (scope, composer, changed) -> { ArticleBadgeContentKt.BreathingTechniqueCardItem(scope, composer, changed); return Unit.INSTANCE; });

    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-1037444414, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> { CloseIconLambda.INSTANCE.invoke(composer, changed); return Unit.INSTANCE; });

    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-1102985224, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> { BreathingTechniqueHeaderComposable.INSTANCE.Content(composer, changed); return Unit.INSTANCE; });

    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(-342661777, false, BreathingTechniqueStopLabel.INSTANCE);

    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(1120976240, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> { RetryButtonContent.INSTANCE.invoke(composer, changed); return Unit.INSTANCE; });

    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(1747872409, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> { BackLabelComposableKt.BackLabelComposable(composer, changed); return Unit.INSTANCE; });

    /**
     * Each getter returns the same static instance on every call.
     */
    public static ComposableLambda getLambda5() {
        return lambda5;
    }

    public static ComposableLambda getLambda6() {
        return lambda6;
    }

    public static ComposableLambda getLambda7() {
        return lambda7;
    }

    public static ComposableLambda getLambda8() {
        return lambda8;
    }

    public static ComposableLambda getLambda9() {
        return lambda9;
    }
}
