/*
 * Holds the coachmark overlay's shared composable lambdas, one wrapping CloseIconLambda.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CoachmarkLambdas {
    public static final ComposableLambda closeIconLambda = ComposableLambdaKt.composableLambdaInstance(-846429927, false, CloseIconLambda.INSTANCE);
    /**
     * The cast goes through Object, so a value that is not a ComposableLambda throws
     * ClassCastException when this class initializes.
     */
    public static final ComposableLambda secondaryLambda = (ComposableLambda) (Object) CoachmarkConfirmLabelKt.getCoachmarkConfirmLabel();
}
