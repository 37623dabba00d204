/*
 * Holds eight composable lambda singletons for the assessment result screen. Each is built once
 * when the class is initialised and then shared by every composition that reads the field. Each is
 * registered through ComposableLambdaKt.composableLambdaInstance under its own fixed integer key
 * with tracking off, so callers can pass these static fields as slot content without making a new
 * lambda on each recomposition.
 */
package app.ui.assessment;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public abstract class AssessmentResultLambdas {
    public static final ComposableLambda resultLambda1 = ComposableLambdaKt.composableLambdaInstance(1503135617, false, AssessmentResultSingletons.lambda1);
    public static final ComposableLambda resultLambda2 = ComposableLambdaKt.composableLambdaInstance(1999534786, false, BackIconLambda.INSTANCE);
    /**
     * The key here is the same as the trace key RefreshIconComposable reports, so change both
     * together; keys must stay unique among these groups.
     */
    public static final ComposableLambda resultLambda3 = ComposableLambdaKt.composableLambdaInstance(232792595, false, RefreshIconComposable.instance);
    /**
     * The getter is called on every invocation, so the content is looked up each time this slot
     * runs rather than captured at class initialisation; scope, composer and changed flags are
     * passed through unchanged.
     */
    public static final ComposableLambda resultLambda4 = ComposableLambdaKt.composableLambdaInstance(-2122256197, false, (Function3<Object, Composer, Integer, Unit>) (scope, composer, changed) -> { ((Function3) AssessmentComposablesKt.getStartButtonContent()).invoke(scope, composer, changed); return Unit.INSTANCE; });
    public static final ComposableLambda resultLambda5 = ComposableLambdaKt.composableLambdaInstance(-1607808963, false, AssessmentResultSingletons.lambda5);
    public static final ComposableLambda resultLambda6 = ComposableLambdaKt.composableLambdaInstance(-106742254, false, (Function3<Object, Composer, Integer, Unit>) (scope, composer, changed) -> { ((Function3) AssessmentComposablesKt.getEmergencyWarningItem()).invoke(scope, composer, changed); return Unit.INSTANCE; });
    public static final ComposableLambda resultLambda7 = ComposableLambdaKt.composableLambdaInstance(1403279571, false, (Function3<Object, Composer, Integer, Unit>) (scope, composer, changed) -> { ((Function3) AssessmentComposablesKt.getNextStepsItem()).invoke(scope, composer, changed); return Unit.INSTANCE; });
    public static final ComposableLambda resultLambda8 = ComposableLambdaKt.composableLambdaInstance(1824572806, false, (Function3<Object, Composer, Integer, Unit>) (scope, composer, changed) -> { ((Function3) RefreshButtonContentKt.getRefreshButtonContent()).invoke(scope, composer, changed); return Unit.INSTANCE; });
}
