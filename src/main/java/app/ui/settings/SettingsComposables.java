/*
 * Holds eight composable lambda singletons: topBarLambda plus seven numbered fields. Each is
 * created once at class load from a key and a body supplied by AuthActions, CommonComposables2 or
 * an INSTANCE singleton. Callers read the static fields by name, and the abstract class is never
 * instantiated directly.
 */
package app.ui.settings;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SettingsComposables {
    /**
     * Every call here passes false as the tracked flag. All eight keys are distinct, and a new
     * field needs a key that is not already in use.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda topBarLambda = ComposableLambdaKt.composableLambdaInstance(-362146949, false, AuthActions.inviteFriendsLambda1);
    public static final androidx.compose.runtime.internal.ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1500857434, false, InviteBackIconLambda.INSTANCE);
    public static final androidx.compose.runtime.internal.ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-90034194, false, RefreshIcon.INSTANCE);
    public static final androidx.compose.runtime.internal.ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(696127316, false, CommonComposables2.inviteFriendsLambda4);
    public static final androidx.compose.runtime.internal.ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-1844150132, false, CopyInviteCodeButtonContent.INSTANCE);
    public static final androidx.compose.runtime.internal.ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-472384374, false, ShareToFriendsButtonContent.INSTANCE);
    public static final androidx.compose.runtime.internal.ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(24462498, false, InviteFriendsInfoContent.INSTANCE);
    public static final androidx.compose.runtime.internal.ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(-13408761, false, InviteFriendsSurfaceItem.INSTANCE);
}
