/*
 * Holds the composable content blocks of several screens in one Function2 class, with kind
 * choosing which block runs when Compose invokes it with a Composer and a changed-flags integer.
 * The three untyped fields carry that block's inputs, and each case casts them to the types it
 * needs, so the caller must pair each kind with matching argument types. Every case follows the
 * same pattern: it skips itself when Compose reports no change, wraps its work in optional trace
 * events, and caches click callbacks in remembered slots so the same instance survives
 * recomposition. Kind 0 switches the activity root between a help-document web view and the
 * navigation host.
 */
package com.prirozo.app;

import android.content.Context;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.focus.FocusManager;

import app.serialization.SwitchedAction;
import app.lazy.LazyInvoker;
import app.i18n.StateSetterAction;
import app.ui.achievements.ScreenContentLambda;
import app.ui.challenge.ChallengeActionCallback;
import app.ui.challenge.ChallengeVerdict;
import app.ui.challenge.ComposableSingletons;
import app.ui.food.ComposableSingletons$AIFoodQueryScreenKt;
import app.ui.privacy.NavigationHost;
import app.ui.progress.WeeklyComposableSingletons;
import app.ui.settings.ComposableLambdas;
import app.ui.settings.ComposableSingletons2;
import app.ui.settings.HelpDocType;
import app.ui.settings.ProfileComposables;
import app.ui.settings.ScreenLambda;
import app.ui.settings.SettingsComposables;
import app.ui.settings.SupportComposableSingletons;
import app.ui.settings.WeekLabelText;
import app.ui.settings.WeekPlan;
import app.ui.settings.WebViewScreenKt;

import com.prirozo.app.ui.challenge.ChallengeViewModel;
import com.prirozo.app.ui.settings.CustomerSupportViewModel;
import com.prirozo.app.ui.settings.InviteFriendsViewModel;
import com.prirozo.app.ui.settings.KOLViewModel;
import com.prirozo.app.ui.settings.ProfileDetailViewModel;
import com.prirozo.app.ui.settings.SettingsViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/* Composable content shared by several screens; kind selects which one is rendered. */
public final class TodayRecordHeader implements Function2 {
    /**
     * Case selector for invoke(): 0 to 9 have their own branch, and any other value runs the
     * settings-screen button block.
     */
    public final int kind;

    /**
     * Untyped input whose type depends on kind, for example the MainActivity for kind 0 or the
     * scroll behavior for kind 7; a wrong type fails with ClassCastException only when invoke()
     * runs.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * The parameter order is first, third, second, so a caller must pass the third field's value
     * in the second position.
     */
    public TodayRecordHeader(Object first, Object third, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * Fixes kind to 1 and takes typed arguments, so the challenge-screen button block cannot
     * receive mismatched inputs.
     */
    public TodayRecordHeader(ChallengeVerdict challengeRouter, ChallengeViewModel challengeViewModel, MutableState mutableState) {
        this.kind = 1;
        this.first = challengeRouter;
        this.second = challengeViewModel;
        this.third = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) rawComposer;
                int flags = ((Number) rawChanged).intValue();
                // When the low two bits equal 2, the caller reports no changed inputs; if the
                // composer is also skipping, the whole block is skipped and the previous output is
                // kept.
                if ((flags & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1661504167, flags, -1, "com.prirozo.app.MainActivity.onCreate.<anonymous>.<anonymous> (MainActivity.kt:119)");
                    }
                    MainActivity mainActivity = (MainActivity) first;
                    boolean darkTheme = DarkThemeKt.isSystemInDarkTheme(composer, 0);
                    mainActivity.SyncSystemBars(darkTheme, composer, 0);
                    MutableState mutableState = (MutableState) third;
                    // The state is read once here to pick the branch and again below, and that
                    // second read throws IllegalArgumentException if the value has become null in
                    // between. Each branch opens its own replace group with a distinct key, so
                    // remembered slots from the web-view branch are not reused by the
                    // navigation-host branch.
                    if (((HelpDocType) mutableState.getValue()) != null) {
                        composer.startReplaceGroup(-1353471463);
                        HelpDocType helpDocType = (HelpDocType) mutableState.getValue();
                        if (helpDocType == null) {
                            throw new IllegalArgumentException("Required value was null.");
                        }
                        composer.startReplaceGroup(-1290581882);
                        // Remember-once pattern: the callback is built only when the slot is still
                        // empty, so the same StateSetterAction is reused on every recomposition.
                        // Because the state object is not a key here, a different MutableState
                        // passed later would not rebuild it.
                        Object remembered = composer.rememberedValue();
                        if (remembered == Composer.Companion.getEmpty()) {
                            remembered = new StateSetterAction(mutableState, 15);
                            composer.updateRememberedValue(remembered);
                        }
                        composer.endReplaceGroup();
                        WebViewScreenKt.WebViewScreen(helpDocType, (Function0) remembered, composer, 48);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1353236669);
                        composer.startReplaceGroup(-1290576298);
                        Object remembered2 = composer.rememberedValue();
                        Composer.Companion companion = Composer.Companion;
                        if (remembered2 == companion.getEmpty()) {
                            remembered2 = new StateSetterAction(mutableState, 16);
                            composer.updateRememberedValue(remembered2);
                        }
                        Function0 composeNodeFactory = (Function0) remembered2;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(-1290573644);
                        Object rememberedKeyed = composer.rememberedValue();
                        if (rememberedKeyed == companion.getEmpty()) {
                            rememberedKeyed = new StateSetterAction(mutableState, 17);
                            composer.updateRememberedValue(rememberedKeyed);
                        }
                        Function0 composeNodeFactory2 = (Function0) rememberedKeyed;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(-1290570934);
                        // These two callbacks capture the activity, so changedInstance rebuilds
                        // them when a different MainActivity instance arrives, instead of keeping
                        // one bound to a stale activity.
                        boolean activityChanged = composer.changedInstance(mainActivity);
                        Object remembered3 = composer.rememberedValue();
                        if (activityChanged || remembered3 == companion.getEmpty()) {
                            remembered3 = new SwitchedAction(mainActivity, (MutableState) second, 8);
                            composer.updateRememberedValue(remembered3);
                        }
                        Function0 composeNodeFactory3 = (Function0) remembered3;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(-1290561784);
                        boolean activityChanged2 = composer.changedInstance(mainActivity);
                        Object remembered4 = composer.rememberedValue();
                        if (activityChanged2 || remembered4 == companion.getEmpty()) {
                            remembered4 = new LazyInvoker(mainActivity, 7);
                            composer.updateRememberedValue(remembered4);
                        }
                        Function0 composeNodeFactory4 = (Function0) remembered4;
                        composer.endReplaceGroup();
                        // The four callbacks are passed in the order they were remembered above:
                        // two StateSetterActions over the help-doc state, then the SwitchedAction
                        // and the LazyInvoker bound to the activity.
                        NavigationHost.Content(composeNodeFactory, composeNodeFactory2, composeNodeFactory3, composeNodeFactory4, composer, 54);
                        composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) rawComposer;
                int flags2 = ((Number) rawChanged).intValue();
                if ((flags2 & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-474259881, flags2, -1, "com.prirozo.app.ui.challenge.ChallengeScreen.<anonymous>.<anonymous> (ChallengeScreen.kt:271)");
                    }
                    composer2.startReplaceGroup(-1428742558);
                    // The callback is rebuilt when the verdict changes by equality or the view
                    // model changes by instance. The MutableState in third is captured but is not
                    // a key, so a new state object alone keeps the old callback.
                    boolean routerChanged = composer2.changed(first) | composer2.changedInstance(second);
                    Object remembered5 = composer2.rememberedValue();
                    if (routerChanged || remembered5 == Composer.Companion.getEmpty()) {
                        remembered5 = new ChallengeActionCallback((ChallengeVerdict) first, (ChallengeViewModel) second, (MutableState) third, 0);
                        composer2.updateRememberedValue(remembered5);
                    }
                    composer2.endReplaceGroup();
                    // The callback built above is the button's onClick, and a prebuilt singleton
                    // lambda supplies the button label.
                    ButtonKt.TextButton((Function0) remembered5, null, false, null, null, null, null, null, null, (Function3) ComposableSingletons.lambda23, composer2, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) rawComposer;
                int flags3 = ((Number) rawChanged).intValue();
                if ((flags3 & 3) != 2 || !composer3.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1966865183, flags3, -1, "com.prirozo.app.ui.components.CategoryChips.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CategoryChips.kt:50)");
                    }
                    // For this kind, first is a nullable category key, third is a lookup from key
                    // to display text, and second is the fallback label. For example, a key whose
                    // lookup returns null shows the second string, just as a null key does.
                    String categoryKey = (String) first;
                    String label;
                    // Falls back to the default label when there is no key or no text for it.
                    if (categoryKey == null || (label = (String) ((Function1) third).invoke(categoryKey)) == null) {
                        label = (String) second;
                    }
                    TextKt.Text__4IGK_g(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 3:
                Composer composer4 = (Composer) rawComposer;
                int flags4 = ((Number) rawChanged).intValue();
                if ((flags4 & 3) != 2 || !composer4.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1224204508, flags4, -1, "com.prirozo.app.ui.food.AIFoodQueryContent.<anonymous> (AIFoodQueryScreen.kt:195)");
                    }
                    // First is the back action, and third and second are the focus manager and
                    // action passed to the actions row. The arguments fill the bar's title,
                    // navigation-icon and actions slots in that order, and
                    // rememberComposableLambda keeps each slot lambda stable across recompositions
                    // under its key.
                    AppBarKt.TopAppBar_GHTll3U((Function2) ComposableSingletons$AIFoodQueryScreenKt.lambda1, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-45393066, true, new ScreenContentLambda(12, (Function0) first), composer4, 54), (Function3) ComposableLambdaKt.rememberComposableLambda(90518285, true, new ComposeScreenLambda((FocusManager) third, (Function0) second, 3), composer4, 54), 0.0f, null, null, null, composer4, 3462, 242);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 4:
                Composer composer5 = (Composer) rawComposer;
                int flags5 = ((Number) rawChanged).intValue();
                if ((flags5 & 3) != 2 || !composer5.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1908990704, flags5, -1, "com.prirozo.app.ui.progress.WeeklyReportScreen.<anonymous> (WeeklyReportScreen.kt:383)");
                    }
                    // Same bar layout as case 3, with the actions row built from a State in third
                    // and a Context in second, and the navigation icon invoking the Function0 in
                    // first.
                    AppBarKt.TopAppBar_GHTll3U((Function2) WeeklyComposableSingletons.lambda1, null, (Function2) ComposableLambdaKt.rememberComposableLambda(1777144042, true, new ScreenContentLambda(26, (Function0) first), composer5, 54), (Function3) ComposableLambdaKt.rememberComposableLambda(-424151583, true, new ComposeScreenLambda((State) third, (Context) second, 7), composer5, 54), 0.0f, null, null, null, composer5, 3462, 242);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 5:
                Composer composer6 = (Composer) rawComposer;
                int flags6 = ((Number) rawChanged).intValue();
                if ((flags6 & 3) != 2 || !composer6.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-611434473, flags6, -1, "com.prirozo.app.ui.settings.CreatorProgramScreen.<anonymous> (CreatorProgramScreen.kt:159)");
                    }
                    // The actions row receives the creator-program view model in third and a State
                    // in second, and the navigation icon wraps the Function0 in first.
                    AppBarKt.TopAppBar_GHTll3U((Function2) ComposableSingletons2.cachedLambda01, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-992535203, true, new ScreenLambda(4, (Function0) first), composer6, 54), (Function3) ComposableLambdaKt.rememberComposableLambda(-679229114, true, new ComposeScreenLambda((KOLViewModel) third, (State) second, 10), composer6, 54), 0.0f, null, null, null, composer6, 3462, 242);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            case 6:
                Composer composer7 = (Composer) rawComposer;
                int flags7 = ((Number) rawChanged).intValue();
                if ((flags7 & 3) != 2 || !composer7.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(872229409, flags7, -1, "com.prirozo.app.ui.settings.CustomerSupportScreen.<anonymous> (CustomerSupportScreen.kt:543)");
                    }
                    composer7.startReplaceGroup(557601055);
                    // The callback is keyed only on the view model instance in first, so replacing
                    // either MutableState without replacing the view model keeps the old callback.
                    boolean modelChanged = composer7.changedInstance(first);
                    Object remembered7 = composer7.rememberedValue();
                    if (modelChanged || remembered7 == Composer.Companion.getEmpty()) {
                        remembered7 = new ChallengeActionCallback((CustomerSupportViewModel) first, (MutableState) third, (MutableState) second, 11);
                        composer7.updateRememberedValue(remembered7);
                    }
                    composer7.endReplaceGroup();
                    ButtonKt.TextButton((Function0) remembered7, null, false, null, null, null, null, null, null, (Function3) SupportComposableSingletons.lambda5, composer7, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            case 7:
                Composer composer8 = (Composer) rawComposer;
                int flags8 = ((Number) rawChanged).intValue();
                if ((flags8 & 3) != 2 || !composer8.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(469720358, flags8, -1, "com.prirozo.app.ui.settings.GutBrainWeekDetailContent.<anonymous> (GutBrainTrainingScreen.kt:781)");
                    }
                    TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
                    MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                    int i2 = MaterialTheme.$stable;
                    // The same surface color is used for both the resting and the scrolled
                    // container, so the large bar keeps one background color as it collapses.
                    TopAppBarColors colors = topAppBarDefaults.largeTopAppBarColors_zjMxDiM(materialTheme.getColorScheme(composer8, i2).getSurface_0d7_KjU(), materialTheme.getColorScheme(composer8, i2).getSurface_0d7_KjU(), 0L, 0L, 0L, composer8, TopAppBarDefaults.$stable << 15, 28);
                    // First here is the scroll behavior, passed last to drive the bar's collapse,
                    // while third supplies the week plan for the title and second supplies the
                    // navigation-icon action.
                    AppBarKt.LargeTopAppBar_oKE7A98((Function2) ComposableLambdaKt.rememberComposableLambda(-51663347, true, new WeekLabelText((WeekPlan) third), composer8, 54), null, (Function2) ComposableLambdaKt.rememberComposableLambda(1035296203, true, new ScreenLambda(14, (Function0) second), composer8, 54), null, 0.0f, 0.0f, null, colors, (TopAppBarScrollBehavior) first, composer8, 390, 122);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            case 8:
                Composer composer9 = (Composer) rawComposer;
                int flags9 = ((Number) rawChanged).intValue();
                if ((flags9 & 3) != 2 || !composer9.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1872127671, flags9, -1, "com.prirozo.app.ui.settings.InviteFriendsScreen.<anonymous> (InviteFriendsScreen.kt:160)");
                    }
                    // Mirrors cases 3 to 5: Function0 in first for the navigation icon, and the
                    // invite view model in third with a State in second for the actions row.
                    AppBarKt.TopAppBar_GHTll3U((Function2) SettingsComposables.topBarLambda, null, (Function2) ComposableLambdaKt.rememberComposableLambda(795385341, true, new ScreenLambda(15, (Function0) first), composer9, 54), (Function3) ComposableLambdaKt.rememberComposableLambda(2122535142, true, new ComposeScreenLambda((InviteFriendsViewModel) third, (State) second, 12), composer9, 54), 0.0f, null, null, null, composer9, 3462, 242);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            case 9:
                Composer composer10 = (Composer) rawComposer;
                int flags10 = ((Number) rawChanged).intValue();
                if ((flags10 & 3) != 2 || !composer10.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1239975046, flags10, -1, "com.prirozo.app.ui.settings.ProfileDetailScreen.<anonymous> (ProfileDetailScreen.kt:210)");
                    }
                    composer10.startReplaceGroup(-1416831498);
                    // This key set covers the view model by instance and the MutableState in third
                    // by equality, so the callback is rebuilt when either one changes. The state
                    // in second is captured but is not a key.
                    boolean modelChanged2 = composer10.changedInstance(first) | composer10.changed(third);
                    Object remembered8 = composer10.rememberedValue();
                    if (modelChanged2 || remembered8 == Composer.Companion.getEmpty()) {
                        remembered8 = new ChallengeActionCallback((ProfileDetailViewModel) first, (MutableState) third, (MutableState) second, 14);
                        composer10.updateRememberedValue(remembered8);
                    }
                    composer10.endReplaceGroup();
                    ButtonKt.TextButton((Function0) remembered8, null, false, null, null, null, null, null, null, (Function3) ProfileComposables.lambda1, composer10, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit;
            default:
                // Reached for kind 1 only through its own branch, and for every kind above 9 or
                // below 0 through this default. The casts assume a SettingsViewModel in first and
                // MutableStates in third and second.
                Composer composer11 = (Composer) rawComposer;
                int flags11 = ((Number) rawChanged).intValue();
                if ((flags11 & 3) != 2 || !composer11.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2079157593, flags11, -1, "com.prirozo.app.ui.settings.SettingsScreen.<anonymous> (SettingsScreen.kt:298)");
                    }
                    composer11.startReplaceGroup(-995839011);
                    // As in case 6, only the view model instance is a key, so swapping either
                    // MutableState alone reuses the cached callback.
                    boolean modelChanged3 = composer11.changedInstance(first);
                    Object remembered9 = composer11.rememberedValue();
                    if (modelChanged3 || remembered9 == Composer.Companion.getEmpty()) {
                        remembered9 = new ChallengeActionCallback((SettingsViewModel) first, (MutableState) third, (MutableState) second, 17);
                        composer11.updateRememberedValue(remembered9);
                    }
                    composer11.endReplaceGroup();
                    ButtonKt.TextButton((Function0) remembered9, null, false, null, null, null, null, null, null, (Function3) ComposableLambdas.buttonContent, composer11, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer11.skipToGroupEnd();
                }
                return unit;
        }
    }
}
