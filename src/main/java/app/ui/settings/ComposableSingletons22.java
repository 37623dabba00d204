/*
 * Holds eight composable lambdas created once when the class loads. Each wraps an icon or
 * notification-list body under its own fixed group key, so every use shares one lambda object
 * instead of getting a new one on each recomposition.
 */
package app.ui.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons22 {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1441180618, false, ContactSupportIcon.instance);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(969744145, false, ClearHistoryIcon.instance);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(2107234248, false, NotificationBellIcon.INSTANCE);
    /**
     * Lambdas four and eight take their bodies from fields of other holder classes, not from a
     * singleton instance of a body class.
     */
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(526312070, false, ComposeLambdaSet.notificationLambda4);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(44703554, false, NotificationSpacerItem.INSTANCE);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(327594811, false, NotificationDeleteLabelBlock.INSTANCE);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(1931879478, false, NotificationSwipeBackground.Instance);
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(808117929, false, AuthActions.notificationLambda8);
}
