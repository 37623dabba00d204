/*
 * Holds eight composable lambdas built once at class initialisation, each pairing a fixed key with
 * a body that is either an INSTANCE singleton, such as BackIconLambda, CloseIconLambda or
 * SearchIconLambda, or a LogScreenLambdaBodies field.
 */
package app.ui.logging;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MealLogLambdas {
    /**
     * Keys for mealLambda1, mealLambda3 and mealLambda8 equal the keys their bodies pass to
     * traceEventStart, so changing one key here leaves its trace key behind.
     */
    public static final ComposableLambda mealLambda1 = ComposableLambdaKt.composableLambdaInstance(1087713017, false, BackIconLambda.INSTANCE);
    public static final ComposableLambda mealLambda2 = ComposableLambdaKt.composableLambdaInstance(362370942, false, MealLogAddFoodLabel.INSTANCE);
    public static final ComposableLambda mealLambda3 = ComposableLambdaKt.composableLambdaInstance(1055777112, false, CloseIconLambda.INSTANCE);
    public static final ComposableLambda mealLambda4 = ComposableLambdaKt.composableLambdaInstance(76266825, false, LogScreenLambdaBodies.mealLambda4Content);
    public static final ComposableLambda mealLambda5 = ComposableLambdaKt.composableLambdaInstance(-1343057206, false, LogScreenLambdaBodies.mealLambda5Content);
    public static final ComposableLambda mealLambda6 = ComposableLambdaKt.composableLambdaInstance(1175906381, false, PlaybackJob.INSTANCE);
    public static final ComposableLambda mealLambda7 = ComposableLambdaKt.composableLambdaInstance(-856141024, false, LogScreenLambdaBodies.mealLambda7Content);
    public static final ComposableLambda mealLambda8 = ComposableLambdaKt.composableLambdaInstance(-778019935, false, SearchIconLambda.INSTANCE);
}
