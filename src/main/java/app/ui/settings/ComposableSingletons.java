/*
 * Holds shared ComposableLambda wrappers that are created once, when the class initializes, so
 * screens pass the same lambda objects on every composition. Each field pairs a fixed integer key
 * with a content function and has tracking turned off. Some entries wrap a shared instance that
 * already has the composer and changed-flags signature. Others adapt a call that needs a receiver
 * scope through an inline lambda that forwards scope, composer and flags and then returns Unit.
 * Only lambdas 26 through 30 have static getters.
 */
package app.ui.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Abstract with only static members, so it acts as a holder and is never instantiated.
 */
public abstract class ComposableSingletons {
    /**
     * Wraps the title lambda instance directly, because it already takes the composer and changed
     * flags.
     */
    public static final ComposableLambda lambda01 = ComposableLambdaKt.composableLambdaInstance(-1936540624, false, GutBrainTrainingTitleLambda.INSTANCE);
    public static final ComposableLambda lambda02 = ComposableLambdaKt.composableLambdaInstance(-1352415345, false, GutBackIconLambda.INSTANCE);
    /**
     * Function3 adapters like this one receive the receiver scope first, here a LazyItemScope for
     * a lazy list item. They forward all three arguments unchanged and return Unit, as the Kotlin
     * function type requires.
     */
    public static final ComposableLambda lambda03 = ComposableLambdaKt.composableLambdaInstance(-661360427, false, (Function3<LazyItemScope, Composer, Integer, Unit>) (scope, composer, changed) -> { GutBrainTrainingScreenLambdas.heroCardItem.invoke(scope, composer, changed); return Unit.INSTANCE; });
    public static final ComposableLambda lambda04 = ComposableLambdaKt.composableLambdaInstance(-622970292, false, (Function3<LazyItemScope, Composer, Integer, Unit>) (scope, composer, changed) -> { TrainingDescriptionItem.INSTANCE.invoke(scope, composer, changed); return Unit.INSTANCE; });
    /**
     * Looks up the instance through Companion.getINSTANCE on every invocation instead of capturing
     * it once at class initialization.
     */
    public static final ComposableLambda lambda05 = ComposableLambdaKt.composableLambdaInstance(335679468, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> { PlayIconContent.Companion.getINSTANCE().invoke(composer, changed); return Unit.INSTANCE; });
    public static final ComposableLambda lambda06 = ComposableLambdaKt.composableLambdaInstance(216124292, false, SingletonLabelLambda.INSTANCE);
    /**
     * Has a FlowRowScope receiver, so this content can only be emitted inside a flow row.
     */
    public static final ComposableLambda lambda07 = ComposableLambdaKt.composableLambdaInstance(1901096956, false, (Function3<FlowRowScope, Composer, Integer, Unit>) (scope, composer, changed) -> { GutBrainTrainingScreenLambdas.phaseChips.invoke(scope, composer, changed); return Unit.INSTANCE; });
    /**
     * Passes the content instance straight through, with no adapter.
     */
    public static final ComposableLambda lambda08 = ComposableLambdaKt.composableLambdaInstance(-1627737289, false, Lambda8Content.INSTANCE);
    public static final ComposableLambda lambda09 = ComposableLambdaKt.composableLambdaInstance(1807007537, false, GutBrainTrainingLabelLambda.INSTANCE);
    /**
     * Has a ColumnScope receiver and forwards to the Content method rather than to invoke.
     */
    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(-1999955568, false, (Function3<ColumnScope, Composer, Integer, Unit>) (scope, composer, changed) -> { ToolCardContent.INSTANCE.Content(scope, composer, changed); return Unit.INSTANCE; });
    /**
     * Calls a top-level composable function directly with the composer and changed flags.
     */
    public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(-764196115, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> { VipBadgeComposableKt.VipBadgeComposable(composer, changed); return Unit.INSTANCE; });
    public static final ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(559924238, false, BackArrowIconComposable.INSTANCE);
    public static final ComposableLambda lambda13 = ComposableLambdaKt.composableLambdaInstance(-1818581206, false, (Function3<LazyItemScope, Composer, Integer, Unit>) (scope, composer, changed) -> { GutBrainTrainingScreenLambdas.sharedAudioNoteItem.invoke(scope, composer, changed); return Unit.INSTANCE; });
    /**
     * Takes its content from a static field on AuthActions rather than from an INSTANCE.
     */
    public static final ComposableLambda lambda14 = ComposableLambdaKt.composableLambdaInstance(2039749203, false, AuthActions.lambda14Content);
    public static final ComposableLambda lambda15 = ComposableLambdaKt.composableLambdaInstance(1023708018, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> { MemberBadge.INSTANCE.invoke(composer, changed); return Unit.INSTANCE; });
    public static final ComposableLambda lambda16 = ComposableLambdaKt.composableLambdaInstance(1638283995, false, ComingSoonLabel2.INSTANCE);
    public static final ComposableLambda lambda17 = ComposableLambdaKt.composableLambdaInstance(-1487079125, false, ArrowIconComposable.INSTANCE);
    /**
     * Passes the content instance straight through, with no adapter.
     */
    public static final ComposableLambda lambda18 = ComposableLambdaKt.composableLambdaInstance(403086759, false, Lambda18Content.INSTANCE);
    public static final ComposableLambda lambda19 = ComposableLambdaKt.composableLambdaInstance(-385198759, false, AcuteToolkitTitleLambda.INSTANCE);
    public static final ComposableLambda lambda20 = ComposableLambdaKt.composableLambdaInstance(542815706, false, GutTrainingBackIconLambda.INSTANCE);
    public static final ComposableLambda lambda21 = ComposableLambdaKt.composableLambdaInstance(-1926510725, false, (Function3<FlowRowScope, Composer, Integer, Unit>) (scope, composer, changed) -> { GutBrainTrainingScreenLambdas.triggerTagChips.invoke(scope, composer, changed); return Unit.INSTANCE; });
    public static final ComposableLambda lambda22 = ComposableLambdaKt.composableLambdaInstance(-1657069834, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> { GutBrainTrainingContentComposable.INSTANCE.Content(composer, changed); return Unit.INSTANCE; });
    public static final ComposableLambda lambda23 = ComposableLambdaKt.composableLambdaInstance(1971404507, false, (Function3<LazyItemScope, Composer, Integer, Unit>) (scope, composer, changed) -> { GutBrainTrainingCardItem.INSTANCE.invoke(scope, composer, changed); return Unit.INSTANCE; });
    public static final ComposableLambda lambda24 = ComposableLambdaKt.composableLambdaInstance(-954180654, false, (Function3<LazyItemScope, Composer, Integer, Unit>) (scope, composer, changed) -> { GutBrainNoteItem.INSTANCE.invoke(scope, composer, changed); return Unit.INSTANCE; });
    /**
     * Forwards the lazy item scope to a top-level composable function.
     */
    public static final ComposableLambda lambda25 = ComposableLambdaKt.composableLambdaInstance(1105741843, false, (Function3<LazyItemScope, Composer, Integer, Unit>) (scope, composer, changed) -> { GutBrainSpacerComposableKt.GutBrainSpacerComposable(scope, composer, changed); return Unit.INSTANCE; });
    public static final ComposableLambda lambda26 = ComposableLambdaKt.composableLambdaInstance(1985094889, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> { UpgradeMemberLabelComposableKt.UpgradeMemberLabelComposable(composer, changed); return Unit.INSTANCE; });
    public static final ComposableLambda lambda27 = ComposableLambdaKt.composableLambdaInstance(-383042782, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> { TrainingStatusContent.INSTANCE.invoke(composer, changed); return Unit.INSTANCE; });
    public static final ComposableLambda lambda28 = ComposableLambdaKt.composableLambdaInstance(-1090825818, false, RetryButtonText.INSTANCE);
    public static final ComposableLambda lambda29 = ComposableLambdaKt.composableLambdaInstance(1402301608, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> { Replay10IconLambda.INSTANCE.invoke(composer, changed); return Unit.INSTANCE; });
    /**
     * Calls the getter once, here during class initialization, and wraps the value it returns at
     * that moment.
     */
    public static final ComposableLambda lambda30 = ComposableLambdaKt.composableLambdaInstance(1270443487, false, Forward10IconLambdaKt.getForward10IconLambda());
    public static final ComposableLambda lambda31 = ComposableLambdaKt.composableLambdaInstance(938914135, false, AutoAdvanceHintText.INSTANCE);
    /**
     * The last wrapper; like the others, it is built once and shared.
     */
    public static final ComposableLambda lambda32 = ComposableLambdaKt.composableLambdaInstance(-1761202250, false, ComingSoonLabel.INSTANCE);

    /**
     * Returns the same object as the public field. Only numbers 26 through 30 have getters, and
     * the rest are read through their fields.
     */
    public static ComposableLambda getLambda26() {
        return lambda26;
    }

    public static ComposableLambda getLambda27() {
        return lambda27;
    }

    public static ComposableLambda getLambda28() {
        return lambda28;
    }

    public static ComposableLambda getLambda29() {
        return lambda29;
    }

    public static ComposableLambda getLambda30() {
        return lambda30;
    }
}
