/*
 * Creates the profile detail screen's ComposableLambda wrappers once at class load, each with a
 * fixed key and the tracked flag set to false. Three of them are exposed again under the names
 * other code reads.
 */
package app.ui.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// Singleton composable lambdas of the profile detail screen.
public abstract class ProfileComposables {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-389889917, false, CommonComposables2.profileDetailLambda1);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(137504133, false, CommonComposables2.profileDetailLambda2);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-2000204150, false, AuthActions.profileDetailLambda3);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(1248578981, false, AuthActions.profileDetailLambda4);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-257699591, false, AuthActions.profileDetailLambda5);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(326425688, false, BackArrowIcon3.instance);
    /**
     * Its key equals the trace key inside the edit icon lambda it wraps.
     */
    public static final ComposableLambda profileEditLambda = ComposableLambdaKt.composableLambdaInstance(990748287, false, ProfileEditIconLambda.instance);
    /** The names the screen lambdas and the dialog buttons read: the title, the back icon and the cancel label. */
    public static final ComposableLambda profileLambdaE = lambda5;
    public static final ComposableLambda profileLambdaF = lambda6;
    /**
     * These are the same objects as lambda5, lambda6 and lambda2, not copies. The label alias is
     * typed as a three-argument function, so lambda2 is read through that function type.
     */
    public static final kotlin.jvm.functions.Function3 textButtonLabel = lambda2;
}
