/*
 * Holds four composable lambda singletons for the weekly assessment screen, created once at class
 * initialisation and shared by reference. The first two wrap BackIconComposable and
 * BaselineNoticeComposable under the same keys those classes trace with, so a key change must be
 * made in both places.
 */
package app.ui.assessment;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public abstract class WeeklyAssessmentLambdas {
    public static final ComposableLambda weeklyLambda1 = ComposableLambdaKt.composableLambdaInstance(751282230, false, BackIconComposable.instance);
    public static final ComposableLambda weeklyLambda2 = ComposableLambdaKt.composableLambdaInstance(-1837796473, false, BaselineNoticeComposable.instance);
    /**
     * The getter is called each time this lambda runs, and the scope, composer and flags are
     * forwarded unchanged.
     */
    public static final ComposableLambda weeklyLambda3 = ComposableLambdaKt.composableLambdaInstance(1558058210, false, (Function3<Object, Composer, Integer, Unit>) (scope, composer, changed) -> { ((Function3) WeeklySpacerItemKt.getWeeklySpacerItem()).invoke(scope, composer, changed); return Unit.INSTANCE; });
    public static final ComposableLambda weeklyLambda4 = ComposableLambdaKt.composableLambdaInstance(-1339439668, false, (Function3<Object, Composer, Integer, Unit>) (scope, composer, changed) -> { ((Function3) AssessmentComposablesKt.getCompleteButtonContent()).invoke(scope, composer, changed); return Unit.INSTANCE; });
}
