/*
 * Holds five shared composable bodies, each wrapped once with a fixed key and tracking off, so
 * every composition using one gets the same instance.
 */
package app.ui.membership;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class RenewalReminderLambdas {
    /**
     * Uses the same key, -1200567851, that CloseIconLambda passes to traceEventStart, and wraps
     * that class's single shared instance.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1200567851, false, CloseIconLambda.instance);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(1131652332, false, MealLogTopBarContent.renewalReminderLambda2);
    /**
     * lambda3 and lambda4 fetch their content through a getter on each call, cast it to Function3
     * and invoke it with the RowScope, the composer and flags 0, dropping the incoming flags.
     */
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(905001234, false, (kotlin.jvm.functions.Function3<androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (scope, composer, changed) -> { ((kotlin.jvm.functions.Function3) RenewalContinueButtonContentKt.getRenewalContinueButtonContent()).invoke(scope, composer, 0); return kotlin.Unit.INSTANCE; });
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(1941829456, false, (kotlin.jvm.functions.Function3<androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (scope, composer, changed) -> { ((kotlin.jvm.functions.Function3) PauseSubscriptionButtonContentKt.getPauseSubscriptionButtonContent()).invoke(scope, composer, 0); return kotlin.Unit.INSTANCE; });
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-800435291, false, MealLogTopBarContent.renewalReminderLambda5);
}
