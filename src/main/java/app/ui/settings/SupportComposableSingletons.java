/*
 * Holds twenty-two numbered composable lambda singletons plus textButtonContent, each created once
 * at class load from a distinct key and a body block. lambda2, lambda3, lambda4 and lambda8 wrap
 * the BackIconComposable, DeleteIconComposable, RefreshIconComposable and PrivacyTipIconComposable
 * singletons. The other bodies come from AuthActions, SettingsComposeLambda,
 * EmptySupportRecordItem or a ComposableBlock3. Callers read the fields by name.
 */
package app.ui.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SupportComposableSingletons {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1813298572, false, AuthActions.customerSupportLambda1);
    /**
     * Key 1720290091 equals the key BackIconComposable passes to traceEventStart, and that body's
     * trace label names lambda-2, matching this field's number.
     */
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(1720290091, false, BackIconComposable.INSTANCE);
    /**
     * Key 1681160127 is also the key DeleteIconComposable traces, and its trace label names
     * lambda-3.
     */
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1681160127, false, DeleteIconComposable.INSTANCE);
    /**
     * Key 1175925434 pairs with RefreshIconComposable's traced key, and its trace label names
     * lambda-4.
     */
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(1175925434, false, RefreshIconComposable.INSTANCE);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-1446202490, false, SettingsComposeLambda.customerSupportBackToListButton);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-307188909, false, AuthActions.customerSupportLambda6);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(-487253391, false, SettingsComposeLambda.customerSupportDiscardSendButton);
    /**
     * Key 1406388420 pairs with PrivacyTipIconComposable's traced key, and its trace label names
     * lambda-8.
     */
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(1406388420, false, PrivacyTipIconComposable.INSTANCE);
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(-1395055693, false, SettingsComposeLambda.customerSupportStartConsultButton);
    /**
     * This field refers to the EmptySupportRecordItem singleton directly rather than a field of a
     * shared holder.
     */
    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(1647742238, false, EmptySupportRecordItem.INSTANCE);
    public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(638210047, false, SettingsComposeLambda.customerSupportLoadMoreButton);
    public static final ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(865918948, false, SettingsComposeLambda.customerSupportLoadEarlierButton);
    public static final ComposableLambda lambda13 = ComposableLambdaKt.composableLambdaInstance(700794518, false, SettingsComposeLambda.customerSupportDeleteButton);
    public static final ComposableLambda lambda14 = ComposableLambdaKt.composableLambdaInstance(1368176408, false, SettingsComposeLambda.customerSupportCancelButton);
    public static final ComposableLambda lambda15 = ComposableLambdaKt.composableLambdaInstance(-1012015907, false, AuthActions.customerSupportLambda15);
    public static final ComposableLambda lambda16 = ComposableLambdaKt.composableLambdaInstance(1469158686, false, AuthActions.customerSupportLambda16);
    public static final ComposableLambda lambda17 = ComposableLambdaKt.composableLambdaInstance(-2132841188, false, SettingsComposeLambda.customerSupportCancelDialogButton);
    public static final ComposableLambda lambda18 = ComposableLambdaKt.composableLambdaInstance(-759409210, false, AuthActions.customerSupportLambda18);
    public static final ComposableLambda lambda19 = ComposableLambdaKt.composableLambdaInstance(423344542, false, SettingsComposeLambda.customerSupportAbandonButton);
    public static final ComposableLambda lambda20 = ComposableLambdaKt.composableLambdaInstance(1827213728, false, SettingsComposeLambda.customerSupportKeepMessageButton);
    public static final ComposableLambda lambda21 = ComposableLambdaKt.composableLambdaInstance(-614999515, false, AuthActions.customerSupportLambda21);
    /**
     * All twenty-three keys in this class, including textButtonContent's, are distinct. A new
     * field needs a key that is not already used here.
     */
    public static final ComposableLambda lambda22 = ComposableLambdaKt.composableLambdaInstance(86935078, false, AuthActions.customerSupportLambda22);
    /** The support top bar's health-consent text button label (TopBarContent variant 2). */
    public static final ComposableLambda textButtonContent = ComposableLambdaKt.composableLambdaInstance(-1850713541, false, new ComposableBlock3<>(AuthActions.customerSupportConsentButton));
}
