/*
 * Holds the two shared ComposableLambda instances for the result title and body, each wrapping a
 * ChoiceLabelContent constant.
 */
package app.ui.onboarding;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ResultComposables {
    public static final ComposableLambda titleContent = ComposableLambdaKt.composableLambdaInstance(571183746, false, ChoiceLabelContent.RESULT_TITLE);
    public static final ComposableLambda bodyContent = ComposableLambdaKt.composableLambdaInstance(-1908685553, false, ChoiceLabelContent.RESULT_BODY);
}
