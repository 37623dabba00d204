/*
 * Holds sixteen composable lambda singletons, each built once when the class loads and then shared
 * by every composition that reads it. Each field pairs a distinct integer key with a body taken
 * from AuthActions, CommonComposables2 or MoreSettingsBackIconComposable. Because the class is
 * abstract and has only static fields, callers read the fields by name and never create an
 * instance.
 */
package app.ui.settings;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MoreSettingsComposableSingletons {
    /**
     * composableLambdaInstance wraps a block as a ComposableLambda under the given key, here with
     * the tracked flag set to false. All sixteen keys in this class are distinct, and a new field
     * needs a key that none of the others uses.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(867873914, false, AuthActions.moreSettingsLambda1);
    /**
     * Key -787172997 is the same value that MoreSettingsBackIconComposable passes to
     * traceEventStart, so its trace events line up with this field. If either key changes, the
     * other has to change with it.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-787172997, false, MoreSettingsBackIconComposable.INSTANCE);
    public static final androidx.compose.runtime.internal.ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-1238763216, false, CommonComposables2.moreSettingsLambda3);
    public static final androidx.compose.runtime.internal.ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-856089746, false, CommonComposables2.moreSettingsLambda4);
    public static final androidx.compose.runtime.internal.ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(797545609, false, AuthActions.moreSettingsLambda5);
    public static final androidx.compose.runtime.internal.ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-1158601304, false, AuthActions.moreSettingsLambda6);
    public static final androidx.compose.runtime.internal.ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(1854310402, false, CommonComposables2.moreSettingsLambda7);
    public static final androidx.compose.runtime.internal.ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(540255264, false, CommonComposables2.moreSettingsLambda8);
    public static final androidx.compose.runtime.internal.ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(1576005561, false, AuthActions.moreSettingsLambda9);
    public static final androidx.compose.runtime.internal.ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(-1848140136, false, AuthActions.moreSettingsLambda10);
    public static final androidx.compose.runtime.internal.ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(-1487769655, false, CommonComposables2.moreSettingsLambda11);
    public static final androidx.compose.runtime.internal.ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(1489065479, false, CommonComposables2.moreSettingsLambda12);
    public static final androidx.compose.runtime.internal.ComposableLambda lambda13 = ComposableLambdaKt.composableLambdaInstance(-2054681688, false, CommonComposables2.moreSettingsLambda13);
    public static final androidx.compose.runtime.internal.ComposableLambda lambda14 = ComposableLambdaKt.composableLambdaInstance(504842272, false, AuthActions.moreSettingsLambda14);
    public static final androidx.compose.runtime.internal.ComposableLambda lambda15 = ComposableLambdaKt.composableLambdaInstance(1673373575, false, CommonComposables2.moreSettingsLambda15);
    /**
     * Static fields initialize in declaration order on first access to the class, from lambda1
     * through lambda16.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda lambda16 = ComposableLambdaKt.composableLambdaInstance(596996320, false, AuthActions.moreSettingsLambda16);
}
