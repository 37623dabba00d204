/*
 * Supplies the composable content for two navigation destinations as a four-argument Kotlin
 * function taking an AnimatedContentScope, the NavBackStackEntry, the Composer and the changed
 * flags. The variant field is fixed by whichever constructor is used, and it chooses between the
 * login screen and the register screen. For each screen the code builds the navigation callbacks
 * and caches them in remember slots of the composition. They keep their identity until the
 * NavHostController, or for one callback the invite code, changes, and are then passed into the
 * screen. The login branch feeds the register branch: its register callback encodes email,
 * codeSent and inviteCode into the register route, and the register branch reads those arguments
 * back from the back stack entry.
 */
package com.prirozo.app;

import android.net.Uri;
import android.os.BaseBundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.auth.LoginScreenKt;
import app.ui.auth.RegisterScreenKt;
import kotlin.Unit;
import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;


/**
 * Holds no mutable state: the three fields are set once in a constructor and only read on each
 * invocation.
 */
public final class AppRouteContent implements kotlin.jvm.functions.Function4 {

    /**
     * 0 selects the login branch and any other value the register branch; the constructors only
     * ever assign 0 or 1.
     */
    public final int variant;
    /**
     * May be null. In the login branch it is appended to the register route query; in the register
     * branch it is only the fallback when the back stack entry gives no usable inviteCode.
     */
    public final String inviteCode;
    public final NavHostController navController;

    /**
     * The two constructors differ only in parameter order. This one takes the String first and
     * makes the register variant, so swapping the arguments at a call site silently switches
     * screens.
     */
    public AppRouteContent(String str, NavHostController appNavController) {
        this.variant = 1;
        this.inviteCode = str;
        this.navController = appNavController;
    }

    /**
     * Taking the controller first yields variant 0, the login screen.
     */
    public AppRouteContent(NavHostController appNavController, String str) {
        this.variant = 0;
        this.navController = appNavController;
        this.inviteCode = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Any variant other than 0 falls through to the register branch under default.
        switch (this.variant) {
            case 0:
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int changedFlags = ((Number) obj4).intValue();
                // Trace start and end are both guarded by the same check, so a trace section is
                // opened and closed only while tracing is active; the key and label are passed
                // through as they stand.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1604359278, changedFlags, -1, "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:448)");
                }
                // Each callback sits in its own replace group with a fixed key and reads the next
                // remembered slot. The groups must keep this order and each start needs its
                // matching end, or the composer would hand back a slot cached for another
                // callback.
                composer.startReplaceGroup(1168808832);
                NavHostController appNavController = this.navController;
                boolean changedInstance = composer.changedInstance(appNavController);
                Object rememberedValue = composer.rememberedValue();
                // The cached NavAction is rebuilt when the controller instance differs from the
                // last composition, or on first composition while the slot is still empty.
                // Otherwise the same object is returned, so LoginScreen receives stable callbacks.
                // Id 3 navigates to today.
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new NavAction(appNavController, 3);
                    composer.updateRememberedValue(rememberedValue);
                }
                kotlin.jvm.functions.Function0 nodeFactory = (kotlin.jvm.functions.Function0) rememberedValue;
                composer.endReplaceGroup();
                composer.startReplaceGroup(1168815608);
                boolean changed1 = composer.changedInstance(appNavController);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed1 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    // Id 4 navigates to onboarding.
                    rememberedValue2 = new NavAction(appNavController, 4);
                    composer.updateRememberedValue(rememberedValue2);
                }
                kotlin.jvm.functions.Function0 factory = (kotlin.jvm.functions.Function0) rememberedValue2;
                composer.endReplaceGroup();
                composer.startReplaceGroup(1168822117);
                boolean changed2 = composer.changedInstance(appNavController);
                String str = this.inviteCode;
                // The register lambda captures both the controller and inviteCode, so it is also
                // rebuilt when the invite code changes. The non-short-circuit OR makes both
                // changed checks run, and each one records its input in the slot table.
                boolean changed = changed2 | composer.changed(str);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed || rememberedValue3 == Composer.Companion.getEmpty()) {
                    // Register opens with the typed email, whether a code was sent, and the invite code.
                    rememberedValue3 = (kotlin.jvm.functions.Function2<String, Boolean, Unit>) (email, codeSent) -> {
                        appNavController.navigate("register?email=" + Uri.encode(email) + "&codeSent=" + codeSent + "&inviteCode=" + (str == null ? "" : Uri.encode(str)));
                        return Unit.INSTANCE;
                    };
                    composer.updateRememberedValue(rememberedValue3);
                }
                kotlin.jvm.functions.Function2 factory2 = (kotlin.jvm.functions.Function2) rememberedValue3;
                composer.endReplaceGroup();
                composer.startReplaceGroup(1168830057);
                boolean changed3 = composer.changedInstance(appNavController);
                Object rememberedValue4 = composer.rememberedValue();
                if (changed3 || rememberedValue4 == Composer.Companion.getEmpty()) {
                    // Id 5 opens forgot_password, id 6 opens web_view/TERMS and id 7 opens
                    // web_view/PRIVACY.
                    rememberedValue4 = new NavAction(appNavController, 5);
                    composer.updateRememberedValue(rememberedValue4);
                }
                kotlin.jvm.functions.Function0 factory3 = (kotlin.jvm.functions.Function0) rememberedValue4;
                composer.endReplaceGroup();
                composer.startReplaceGroup(1168832746);
                boolean changed4 = composer.changedInstance(appNavController);
                Object rememberedValue5 = composer.rememberedValue();
                if (changed4 || rememberedValue5 == Composer.Companion.getEmpty()) {
                    rememberedValue5 = new NavAction(appNavController, 6);
                    composer.updateRememberedValue(rememberedValue5);
                }
                kotlin.jvm.functions.Function0 factory4 = (kotlin.jvm.functions.Function0) rememberedValue5;
                composer.endReplaceGroup();
                composer.startReplaceGroup(1168835468);
                boolean changed5 = composer.changedInstance(appNavController);
                Object rememberedValue6 = composer.rememberedValue();
                if (changed5 || rememberedValue6 == Composer.Companion.getEmpty()) {
                    rememberedValue6 = new NavAction(appNavController, 7);
                    composer.updateRememberedValue(rememberedValue6);
                }
                kotlin.jvm.functions.Function0 factory5 = (kotlin.jvm.functions.Function0) rememberedValue6;
                composer.endReplaceGroup();
                // The six callbacks are passed by position, so their order here must match
                // LoginScreen's parameters; the trailing null and two ints are forwarded as they
                // stand.
                LoginScreenKt.LoginScreen(
                        nodeFactory,
                        factory,
                        factory2,
                        factory3,
                        factory4,
                        factory5,
                        null,
                        composer,
                        0,
                        64);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            default:
                AnimatedContentScope animatedContentScope2 = (AnimatedContentScope) obj;
                NavBackStackEntry backStackEntry2 = (NavBackStackEntry) obj2;
                Composer composer2 = (Composer) obj3;
                int changedFlags2 = ((Number) obj4).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1988673425, changedFlags2, -1, "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:477)");
                }
                // Resolves the invite code: a non-blank inviteCode argument wins, while a missing
                // bundle, a missing key or a blank value falls back to the constructor's code.
                // Example: argument "  " with fallback ABC gives ABC; argument XYZ gives XYZ.
                BaseBundle arguments = backStackEntry2.getArguments();
                String fallbackInviteCode = this.inviteCode;
                String code = null;
                if (arguments != null) {
                    code = arguments.getString("inviteCode");
                    if (code != null) {
                        if (kotlin.text.StringsKt.isBlank(code)) {
                            code = null;
                        }
                        if (code == null) {
                            code = fallbackInviteCode;
                        }
                    } else {
                        code = fallbackInviteCode;
                    }
                } else {
                    code = fallbackInviteCode;
                }
                BaseBundle arguments2 = backStackEntry2.getArguments();
                // Without arguments, email is null and codeSent is false; getBoolean also yields
                // false when the key is absent. These keys match the query that the login branch
                // writes.
                String email = arguments2 != null ? arguments2.getString("email") : null;
                BaseBundle arguments3 = backStackEntry2.getArguments();
                boolean codeSent = arguments3 != null && arguments3.getBoolean("codeSent");
                composer2.startReplaceGroup(1168854080);
                NavHostController appNavController2 = this.navController;
                boolean changedInstance2 = composer2.changedInstance(appNavController2);
                Object rememberedValue7 = composer2.rememberedValue();
                if (changedInstance2 || rememberedValue7 == Composer.Companion.getEmpty()) {
                    // NavCallback 27 navigates to onboarding, 28 returns to login or opens it, and
                    // 29 falls to NavCallback's default, which navigates to today.
                    rememberedValue7 = new NavCallback(appNavController2, 27);
                    composer2.updateRememberedValue(rememberedValue7);
                }
                kotlin.jvm.functions.Function0 factory6 = (kotlin.jvm.functions.Function0) rememberedValue7;
                composer2.endReplaceGroup();
                composer2.startReplaceGroup(1168870061);
                boolean changed6 = composer2.changedInstance(appNavController2);
                Object rememberedValue8 = composer2.rememberedValue();
                if (changed6 || rememberedValue8 == Composer.Companion.getEmpty()) {
                    rememberedValue8 = new NavCallback(appNavController2, 28);
                    composer2.updateRememberedValue(rememberedValue8);
                }
                kotlin.jvm.functions.Function0 factory7 = (kotlin.jvm.functions.Function0) rememberedValue8;
                composer2.endReplaceGroup();
                composer2.startReplaceGroup(1168862579);
                boolean changed7 = composer2.changedInstance(appNavController2);
                Object rememberedValue9 = composer2.rememberedValue();
                if (changed7 || rememberedValue9 == Composer.Companion.getEmpty()) {
                    rememberedValue9 = new NavCallback(appNavController2, 29);
                    composer2.updateRememberedValue(rememberedValue9);
                }
                kotlin.jvm.functions.Function0 factory8 = (kotlin.jvm.functions.Function0) rememberedValue9;
                composer2.endReplaceGroup();
                composer2.startReplaceGroup(1168887402);
                boolean changed8 = composer2.changedInstance(appNavController2);
                Object rememberedValue10 = composer2.rememberedValue();
                if (changed8 || rememberedValue10 == Composer.Companion.getEmpty()) {
                    // MenuNavigationAction ids 0 and 1 are cached in the same way as the callbacks
                    // above.
                    rememberedValue10 = new MenuNavigationAction(appNavController2, 0);
                    composer2.updateRememberedValue(rememberedValue10);
                }
                kotlin.jvm.functions.Function0 factory9 = (kotlin.jvm.functions.Function0) rememberedValue10;
                composer2.endReplaceGroup();
                composer2.startReplaceGroup(1168890124);
                boolean changed9 = composer2.changedInstance(appNavController2);
                Object rememberedValue11 = composer2.rememberedValue();
                if (changed9 || rememberedValue11 == Composer.Companion.getEmpty()) {
                    rememberedValue11 = new MenuNavigationAction(appNavController2, 1);
                    composer2.updateRememberedValue(rememberedValue11);
                }
                kotlin.jvm.functions.Function0 factory10 = (kotlin.jvm.functions.Function0) rememberedValue11;
                composer2.endReplaceGroup();
                // Argument order matters: the three NavCallbacks come first, then the resolved
                // code, email and codeSent, then the two menu actions.
                RegisterScreenKt.RegisterScreen(factory6, factory7, factory8, code, email, codeSent, factory9, factory10, null, composer2, 0, 256);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
