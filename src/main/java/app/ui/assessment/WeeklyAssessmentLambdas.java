package app.ui.assessment;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Lambdas for the weekly assessment screen. Each key equals the traceEventStart key of its block,
 * so change both together.
 */
public abstract class WeeklyAssessmentLambdas {
    public static final ComposableLambda weeklyLambda1 = ComposableLambdaKt.composableLambdaInstance(751282230, false, BackIconComposable.instance);
    public static final ComposableLambda weeklyLambda2 = ComposableLambdaKt.composableLambdaInstance(-1837796473, false, BaselineNoticeComposable.instance);
    public static final ComposableLambda weeklyLambda3 = ComposableLambdaKt.composableLambdaInstance(1558058210, false, WeeklySpacerItemKt.getWeeklySpacerItem());
    public static final ComposableLambda weeklyLambda4 = ComposableLambdaKt.composableLambdaInstance(-1339439668, false, AssessmentComposablesKt.getCompleteButtonContent());
}
