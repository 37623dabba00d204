/*
 * Holds shared composable lambda instances for a group of settings screens. Each one wraps a
 * stateless body under a fixed key, so the same object is reused on every composition. The first
 * two bodies also back the delete-account top bar and appear again under the names at the end of
 * the class.
 */
package app.ui.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons3 {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1631740147, false, AuthActions.lambda1Content);

    /**
     * This key matches the one DeleteAccountBackIcon passes to its trace start, which ties the
     * lambda to that body; like the others, it is created with the tracked flag set to false.
     */
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1866169044, false, DeleteAccountBackIcon.instance);

    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-1379807761, false, DatePickerSurface.instance);

    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-201063954, false, AuthActions.lambda4Content);

    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(193614980, false, AuthActions.lambda5Content);

    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(990205766, false, FooterLambdaHolder.lambda6Content);

    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(1879344529, false, FooterLambdaHolder.lambda7Content);

    /** The delete-account top bar's title and back icon, under the names its bar reads. */
    public static final ComposableLambda deleteAccountTitle = lambda1;

    /**
     * Same object as lambda2, so both names refer to one back-icon instance.
     */
    public static final ComposableLambda deleteAccountNavigationIcon = lambda2;
}
