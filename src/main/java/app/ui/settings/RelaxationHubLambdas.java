/*
 * Creates eight composable lambdas once, at class initialization, and marks them untracked. Each
 * one wraps a fixed block from another holder under its own group key. Callers share these
 * instances instead of building new lambdas on every composition.
 */
package app.ui.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class RelaxationHubLambdas {
    public static final ComposableLambda introLambda = ComposableLambdaKt.composableLambdaInstance(1267674235, false, SettingsLambdaHolder.introContent);
    public static final ComposableLambda breathLambda = ComposableLambdaKt.composableLambdaInstance(157152636, false, RelaxationBackIcon.INSTANCE);
    public static final ComposableLambda brainLambda = ComposableLambdaKt.composableLambdaInstance(569439492, false, SettingsLambdaHolder.brainContent);
    /**
     * Key -46927965 matches the trace key inside BackIconContent, so the group and its trace event
     * refer to the same block.
     */
    public static final ComposableLambda backLambda = ComposableLambdaKt.composableLambdaInstance(-46927965, false, BackIconContent.INSTANCE);
    public static final ComposableLambda tipLambda = ComposableLambdaKt.composableLambdaInstance(-1798387488, false, CommonComposables2.tipContent);
    public static final ComposableLambda cardLambda = ComposableLambdaKt.composableLambdaInstance(-638977169, false, CommonComposables2.cardContent);
    public static final ComposableLambda summaryLambda = ComposableLambdaKt.composableLambdaInstance(509216614, false, CommonComposables2.summaryContent);
    public static final ComposableLambda doneLambda = ComposableLambdaKt.composableLambdaInstance(-2130310010, false, CommonComposables2.doneContent);
}
