/*
 * Holds shared composable lambda singletons, each built once at class load by
 * composableLambdaInstance from a fixed key and a content block. The blocks come from
 * CommonComposables2, SettingsLambdaHolder or the SettingsDialogLambda classes. A second group of
 * fields exposes some of these lambdas again under other names, and most of those are wrapped in
 * ComposableBlock3 and typed as Function3. The class is abstract and has only static members, so
 * it is used without an instance.
 */
package app.ui.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas {
    /**
     * Each call passes false for the tracked flag. The keys differ across all eighteen lambda
     * fields.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(866992740, false, CommonComposables2.lambda1Content);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1530995098, false, CommonComposables2.lambda2Content);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1779519723, false, com.prirozo.app.ui.settings.SettingsLambdaHolder.lambda3Content);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(180400586, false, CommonComposables2.lambda4Content);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(994455560, false, CommonComposables2.lambda5Content);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-451047645, false, com.prirozo.app.ui.settings.SettingsLambdaHolder.lambda6Content);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(598691433, false, com.prirozo.app.ui.settings.SettingsLambdaHolder.lambda7Content);
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(761510533, false, CommonComposables2.lambda8Content);
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(1384292675, false, CommonComposables2.lambda9Content);
    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(362797766, false, CommonComposables2.lambda10Content);
    public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(-557172418, false, com.prirozo.app.ui.settings.SettingsLambdaHolder.lambda11Content);
    public static final ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(-424564490, false, SettingsDialogLambda12.INSTANCE);
    public static final ComposableLambda lambda13 = ComposableLambdaKt.composableLambdaInstance(-94531110, false, SettingsDialogLambda13.INSTANCE);
    public static final ComposableLambda lambda14 = ComposableLambdaKt.composableLambdaInstance(-1458692120, false, com.prirozo.app.ui.settings.SettingsLambdaHolder.lambda14Content);
    public static final ComposableLambda lambda15 = ComposableLambdaKt.composableLambdaInstance(-715862683, false, CommonComposables2.lambda15Content);
    public static final ComposableLambda lambda16 = ComposableLambdaKt.composableLambdaInstance(-68869009, false, SettingsDialogLambda16.INSTANCE);
    public static final ComposableLambda lambda17 = ComposableLambdaKt.composableLambdaInstance(-1592213786, false, CommonComposables2.lambda17Content);
    public static final ComposableLambda lambda18 = ComposableLambdaKt.composableLambdaInstance(-1823230547, false, com.prirozo.app.ui.settings.SettingsLambdaHolder.lambda18Content);

    /**
     * The names the first commit's callers read: entry n is lambdaA0n (ScreenLambda 24 and 25,
     * TextButtonContent); the nickname dialog's save is buttonContent (TodayRecordHeader) and the
     * advance-week dialog's confirm is buttonTextLine386 (SettingsButtonContent variant 5). The
     * button words go through ComposableBlock3, so a Kotlin caller's cast to a RowScope block holds.
     */
    public static final kotlin.jvm.functions.Function3 lambdaA02 = new ComposableBlock3(lambda2);
    /**
     * Static fields initialize in textual order, so these must stay below the lambda fields they
     * read. A use placed above its declaration is rejected as an illegal forward reference.
     */
    public static final kotlin.jvm.functions.Function3 lambdaA05 = new ComposableBlock3(lambda5);
    /**
     * lambda7 is exposed as it is rather than wrapped, so this name carries the two-argument
     * Composer form.
     */
    public static final kotlin.jvm.functions.Function2 lambdaA07 = lambda7;
    public static final kotlin.jvm.functions.Function3 lambdaA09 = new ComposableBlock3(lambda9);
    public static final kotlin.jvm.functions.Function3 lambdaA10 = new ComposableBlock3(lambda10);
    public static final kotlin.jvm.functions.Function3 lambdaA17 = new ComposableBlock3(lambda17);
    /**
     * buttonContent and buttonTextLine386 wrap lambda4 and lambda8, so their names do not follow
     * the lambdaA numbering.
     */
    public static final kotlin.jvm.functions.Function3 buttonContent = new ComposableBlock3(lambda4);
    public static final kotlin.jvm.functions.Function3 buttonTextLine386 = new ComposableBlock3(lambda8);

    /**
     * Both getters return the same shared instances as the public fields.
     */
    public static ComposableLambda getLambda11() {
        return lambda11;
    }

    public static ComposableLambda getLambda6() {
        return lambda6;
    }
}
