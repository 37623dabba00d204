/*
 * Wraps each content lambda of the feedback screen in a ComposableLambda with a fixed key, built
 * once when the class loads and shared by every caller.
 */
package app.ui.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// Singleton composable lambdas of the feedback screen.
public abstract class FeedbackComposables {

    /**
     * The second argument is the tracked flag, false for all six. Each key must stay stable, and
     * lambda2's key matches the trace key inside the back icon lambda it wraps.
     */
    public static final ComposableLambda lambda1 =
            ComposableLambdaKt.composableLambdaInstance(-354178734, false, AuthActions.feedbackLambda1);

    public static final ComposableLambda lambda2 =
            ComposableLambdaKt.composableLambdaInstance(-1571899821, false, FeedbackBackIconLambda.instance);

    public static final ComposableLambda lambda3 =
            ComposableLambdaKt.composableLambdaInstance(1569404242, false, AuthActions.feedbackLambda3);

    public static final ComposableLambda lambda4 =
            ComposableLambdaKt.composableLambdaInstance(-2108413769, false, ContactSupportIcon.instance);

    public static final ComposableLambda lambda5 =
            ComposableLambdaKt.composableLambdaInstance(1745396874, false, FeedbackScreenIconLambda.instance);

    public static final ComposableLambda lambda6 =
            ComposableLambdaKt.composableLambdaInstance(429659726, false, SettingsComposeLambda.feedbackOpenMailButton);
}
