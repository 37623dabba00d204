/*
 * Static ComposableLambda wrappers for screen fragments, each created once when the class is
 * initialized, with a fixed key and tracking turned off. The key lets the composer match the
 * lambda's group across recompositions. Because the fields are static, every screen that reads one
 * shares the same instance.
 */
package app.ui.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CreatorProgramLambdas {

    /**
     * The second argument, false, creates the wrapper without tracking, so it is built once and
     * never updated.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-937060308, false, AuthActions.content);

    /**
     * The key 259114733 is the same one BackArrowIcon passes to traceEventStart.
     */
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(259114733, false, BackArrowIcon.INSTANCE);

    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(27362186, false, ChangePasswordLambdaSingletonKt.getChangePasswordLambdaSingleton());

    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(540346995, false, AuthActions.passwordHint);

    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-1594912403, false, SettingsComposeLambda.changePasswordMismatchText);

    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(607595414, false, SettingsComposeLambda.changePasswordSameAsOldText);

    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(489958645, false, SettingsComposeLambda.changePasswordMinLengthText);

    /** The creator page's empty commission card (SurfaceContainerItem's content). */
    public static final ComposableLambda surfaceContent = ComposableSingletons2.cachedLambda12;
}
