/*
 * Supplies the screen content for twenty-six navigation destinations through one Function4 object.
 * The navigation host calls invoke with the animated content scope, the back-stack entry, the
 * composer and a boxed change mask. invoke then picks one private method by the case index fixed
 * at construction. Most methods open an optional trace section, build their callbacks in replace
 * groups, call one screen composable, close the trace and return Unit. Each callback is remembered
 * and rebuilt only when the NavHostController instance changes. Some methods first read bundle
 * arguments or another entry's saved state, and the default case launches a one-time effect
 * instead of drawing a screen.
 */
package com.prirozo.app;

import android.os.BaseBundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;

import app.ui.food.FoodPhotoRecognizeScreenKt;

import com.prirozo.app.ui.history.LogHistoryScreenKt;

import app.ui.auth.ForgotPasswordScreenKt;

import app.ui.knowledge.ArticleDetailScreenKt;
import app.ui.recipes.RecipesScreenKt;

import app.ui.logging.BowelLogScreenKt;
import app.ui.logging.MealDashboardComponentsKt;
import com.prirozo.app.ui.logging.MealLogScreenKt;
import app.ui.logging.DormeToScreenKt;

import app.ui.membership.AutoRenewalScreens;
import app.ui.membership.MembershipPaywallScreenKt;

import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraph;
import androidx.lifecycle.SavedStateHandle;

import app.ui.recipes.AiRecipeResultScreenKt;
import app.ui.knowledge.KnowledgeHubContentKt;
import app.ui.recipes.RecipeDetailScreenKt;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;

import app.ui.onboarding.OnboardingScreenKt;

import app.ui.progress.WeeklyReportScreenKt;

import app.ui.settings.PdfReportRendererKt;
import app.ui.settings.NotificationComposablesKt;
import app.ui.settings.ChangePasswordScreenKt;

import java.util.List;

import java.util.Iterator;

import kotlin.Unit;

/**
 * Content lambdas of the composable destinations in AppNavHost; the case index selects the destination.
 */
public final class NavDestinationContent implements Function4 {
    /**
     * Set once in the constructor and never changed. Values 0 to 24 each select one destination
     * method, and any other value, negative ones included, selects the feature-tour effect.
     */
    public final int caseIndex;
    /**
     * Every callback object this class builds receives this controller. Each remember block
     * compares it by instance, so a different controller makes a destination rebuild all of its
     * callbacks on its next composition.
     */
    public final NavHostController navController;

    /**
     * Takes the controller first and the index second, the reverse of the field order. Because
     * both fields are final, each destination needs its own instance.
     */
    public NavDestinationContent(NavHostController navController, int caseIndex) {
        this.caseIndex = caseIndex;
        this.navController = navController;
    }

    /**
     * The host calls this for each composition of a destination. The four arguments arrive untyped
     * and each branch casts them itself, so anything other than an AnimatedContentScope, a
     * NavBackStackEntry, a Composer and a Number fails with a ClassCastException inside the
     * branch.
     */
    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        // A given instance always takes the same branch because caseIndex is final. For example,
        // an instance built with index 8 always goes to the MealLogScreen call that gets four
        // NavCallback instances.
        switch (caseIndex) {
            case 0:
                return composeSettingsComposable(scope, entry, composer, changed);
            case 1:
                return composeBarcodeScanComposable(scope, entry, composer, changed);
            case 2:
                return composeNotificationScreen(scope, entry, composer, changed);
            case 3:
                return composeKnowledgeHubScreen(scope, entry, composer, changed);
            case 4:
                return composeAIRecipeResult(scope, entry, composer, changed);
            case 5:
                return composeRecipeDetailScreen(scope, entry, composer, changed);
            case 6:
                return composeRecipesScreen(scope, entry, composer, changed);
            case 7:
                return composeArticleDetailScreen(scope, entry, composer, changed);
            case 8:
                return composeMealLogScreen(scope, entry, composer, changed);
            case 9:
                return composeMealLogPrefillScreen(scope, entry, composer, changed);
            case 10:
                return composeMealLogEditScreen(scope, entry, composer, changed);
            case 11:
                return composeDormeToScreen(scope, entry, composer, changed);
            case 12:
                return composeDormeToEditScreen(scope, entry, composer, changed);
            case 13:
                return composeBowelLogScreen(scope, entry, composer, changed);
            case 14:
                return composeBowelLogEditScreen(scope, entry, composer, changed);
            case 15:
                return composeMembershipPaywallScreen(scope, entry, composer, changed);
            case 16:
                return composeMembershipAutoRenewalSettingsScreen(scope, entry, composer, changed);
            case 17:
                return composeMealDashboardScreen(scope, entry, composer, changed);
            case 18:
                return composeFoodPhotoRecognizeScreen(scope, entry, composer, changed);
            case 19:
                return composeAddFoodScreen(scope, entry, composer, changed);
            case 20:
                return composeDatePickerScreen(scope, entry, composer, changed);
            case 21:
                return composeHomeScreen(scope, entry, composer, changed);
            case 22:
                return composeStatsScreen(scope, entry, composer, changed);
            case 23:
                return composeHistoryScreen(scope, entry, composer, changed);
            case 24:
                return composeSettingsScreen(scope, entry, composer, changed);
            // An index of 25 or more, or a negative one, never throws here. It starts the
            // feature-tour effect instead of showing a screen.
            default:
                return composeFeatureTourComposable(scope, entry, composer, changed);
        }
    }

    /**
     * Renders ChangePasswordScreen with one remembered NavCallback built with index 11 and null
     * for the screen's second parameter. It reads nothing from the entry.
     */
    private Object composeSettingsComposable(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry entry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        // The change mask arrives boxed. It is unboxed here only so it can be handed to the trace
        // start call.
        int dirty = ((Number) changedArg).intValue();
        // Both trace calls are skipped when no trace is running. When one is running, this start
        // must be matched by the traceEventEnd near the return, so an early return added between
        // them would leave the trace section open.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2007619419, dirty, -1, "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:852)");
        }
        // The replace group holds one remembered slot. On first composition the slot reads as the
        // Empty sentinel, so a new callback is created and stored. On later compositions the
        // stored object is returned unless changedInstance sees a different controller, which
        // keeps the callback's identity stable across recompositions.
        composer.startReplaceGroup(1169463415);
        NavHostController controller = navController;
        boolean invalid = composer.changedInstance(controller);
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new NavCallback(controller, 11);
            composer.updateRememberedValue(remembered);
        }
        Function0 callback = (Function0) remembered;
        composer.endReplaceGroup();
        // The remembered callback fills the first parameter and null fills the second. The
        // integers after the composer are passed through unchanged.
        ChangePasswordScreenKt.ChangePasswordScreen(callback, null, composer, 0, 2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders ExportHealthReportScreen with two remembered callbacks, NavCallback indices 12 and
     * 13, and null for the screen's third and fourth parameters.
     */
    private Object composeBarcodeScanComposable(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry entry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int dirty = ((Number) changedArg).intValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1305684826, dirty, -1, "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:857)");
        }
        composer.startReplaceGroup(1169468983);
        NavHostController controller = navController;
        boolean invalid = composer.changedInstance(controller);
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new NavCallback(controller, 12);
            composer.updateRememberedValue(remembered);
        }
        Function0 callback = (Function0) remembered;
        composer.endReplaceGroup();
        // The second group has its own key and slot but checks the same controller as the first.
        // So both callbacks are either kept or rebuilt together on any composition.
        composer.startReplaceGroup(1169470988);
        boolean invalid2 = composer.changedInstance(controller);
        Object remembered2 = composer.rememberedValue();
        if (invalid2 || remembered2 == Composer.Companion.getEmpty()) {
            remembered2 = new NavCallback(controller, 13);
            composer.updateRememberedValue(remembered2);
        }
        Function0 callback2 = (Function0) remembered2;
        composer.endReplaceGroup();
        // Both callbacks are Function0, so passing them in the other order would still compile and
        // would hand each screen parameter the other action.
        PdfReportRendererKt.ExportHealthReportScreen(callback, callback2, null, null, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders NotificationCenterScreen with NavCallback indices 14 and 15, each in its own
     * remembered group, and null for the screen's third parameter.
     */
    private Object composeNotificationScreen(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry entry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int dirty = ((Number) changedArg).intValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-603750233, dirty, -1, "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:863)");
        }
        composer.startReplaceGroup(1169477079);
        NavHostController controller = navController;
        boolean invalid = composer.changedInstance(controller);
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new NavCallback(controller, 14);
            composer.updateRememberedValue(remembered);
        }
        Function0 callback = (Function0) remembered;
        composer.endReplaceGroup();
        // The groups run in the same order on every composition. The composer relies on that to
        // hand each group back the slot it stored the time before.
        composer.startReplaceGroup(1169479594);
        boolean invalid2 = composer.changedInstance(controller);
        Object remembered2 = composer.rememberedValue();
        if (invalid2 || remembered2 == Composer.Companion.getEmpty()) {
            remembered2 = new NavCallback(controller, 15);
            composer.updateRememberedValue(remembered2);
        }
        Function0 callback2 = (Function0) remembered2;
        composer.endReplaceGroup();
        // The first callback is built with index 14 and the second with index 15. That order is
        // what the screen's first two parameters receive.
        NotificationComposablesKt.NotificationCenterScreen(callback, callback2, null, composer, 0, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 3 renders the knowledge hub with four remembered callbacks. They alternate between
     * Function0 and Function1, and all four are tied to the same controller.
     */
    private Object composeKnowledgeHubScreen(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry entry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int dirty = ((Number) changedArg).intValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(98184360, dirty, -1, "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:869)");
        }
        // First of four remembered groups. Each group independently checks the controller, so a
        // controller change rebuilds all four in one composition.
        composer.startReplaceGroup(1169485111);
        NavHostController controller = navController;
        boolean invalid = composer.changedInstance(controller);
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new NavCallback(controller, 16);
            composer.updateRememberedValue(remembered);
        }
        Function0 callback = (Function0) remembered;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1169487248);
        boolean invalid2 = composer.changedInstance(controller);
        Object remembered2 = composer.rememberedValue();
        if (invalid2 || remembered2 == Composer.Companion.getEmpty()) {
            // NavigationCallback with index 10 is stored in this slot and cast to Function1 below.
            // The NavCallback slots in this method are cast to Function0, and each slot's cast
            // must match the class constructed in it.
            remembered2 = new NavigationCallback(controller, 10);
            composer.updateRememberedValue(remembered2);
        }
        Function1 valueCallback = (Function1) remembered2;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1169490156);
        boolean invalid3 = composer.changedInstance(controller);
        Object remembered3 = composer.rememberedValue();
        if (invalid3 || remembered3 == Composer.Companion.getEmpty()) {
            remembered3 = new NavCallback(controller, 17);
            composer.updateRememberedValue(remembered3);
        }
        Function0 callback2 = (Function0) remembered3;
        composer.endReplaceGroup();
        // The fourth group, NavigationCallback with index 11, closes the set. After it the slot
        // position returns to the enclosing group before the screen call.
        composer.startReplaceGroup(1169493241);
        boolean invalid4 = composer.changedInstance(controller);
        Object remembered4 = composer.rememberedValue();
        if (invalid4 || remembered4 == Composer.Companion.getEmpty()) {
            remembered4 = new NavigationCallback(controller, 11);
            composer.updateRememberedValue(remembered4);
        }
        Function1 valueCallback2 = (Function1) remembered4;
        composer.endReplaceGroup();
        // The argument order alternates Function0 and Function1. Swapping two of the same type
        // compiles and silently wires the wrong action.
        RecipesScreenKt.RecipesScreen(callback, valueCallback, callback2, valueCallback2, null, composer, 0, 16);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the AI recipe result destination. The text shown does not come from this entry's own
     * arguments. It is read from the saved state of the nearest entry below it on the back stack
     * whose destination is not a NavGraph.
     */
    private Object composeAIRecipeResult(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry entry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int dirty = ((Number) changedArg).intValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(620536393, dirty, -1, "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:885)");
        }
        // The back stack is read directly from the controller's current value during composition
        // rather than collected as state. A back-stack change on its own therefore does not
        // recompose this method; the lookup only runs again when something else recomposes it.
        NavHostController controller = navController;
        // Walk the back stack from the top, skip the current entry and take the first entry that is not a graph.
        Iterator reversedIterator = CollectionsKt.asReversed((List) controller.getCurrentBackStack().getValue()).iterator();
        // On an empty back stack the guard keeps next() from throwing. Nothing is then skipped,
        // and the loop below ends on its first pass with a null candidate.
        if (reversedIterator.hasNext()) {
            reversedIterator.next();
        }
        // The sequence wraps the already advanced iterator, so iteration resumes at the
        // second-newest entry. Such a sequence can be walked only once, and the single loop below
        // is its only user.
        Iterator entryIterator = SequencesKt.asSequence(reversedIterator).iterator();
        String text;
        Object candidate;
        // Each pass first resets text to null and stops with a null candidate once the iterator
        // runs dry. Entries whose destination is a NavGraph are stepped over, so the first
        // non-NavGraph entry under the top one wins.
        do {
            // The hasNext check comes before any cast, so an exhausted iterator exits through the
            // null branch instead of reaching the instanceof test.
            boolean hasNext = entryIterator.hasNext();
            text = null;
            if (!hasNext) {
                candidate = null;
                break;
            }
            // Example: a stack of graph, home, recipes, result reversed reads result, recipes,
            // home, graph. The result entry was skipped above, recipes is not a NavGraph, so the
            // loop stops after one pass with recipes as the candidate.
            candidate = entryIterator.next();
        } while (((NavBackStackEntry) candidate).getDestination() instanceof NavGraph);
        NavBackStackEntry previousEntry = (NavBackStackEntry) candidate;
        // previousEntry is null when nothing but this entry, or nothing but NavGraph entries,
        // lies beneath it. The text then stays null.
        if (previousEntry != null) {
            // The key is looked up in that entry's SavedStateHandle, not in the current entry's
            // arguments. So whatever wrote the text must have stored it on the entry below before
            // navigating here.
            SavedStateHandle savedState = previousEntry.getSavedStateHandle();
            if (savedState != null) {
                // A missing key yields null and falls through to the empty-string default below. A
                // stored value that is not a String throws ClassCastException at this cast.
                text = (String) savedState.get("ai_recipe_result_text");
            }
        }
        // This guarantees the screen a non-null String, either the saved text or an empty one when
        // nothing was found.
        if (text == null) {
            text = "";
        }
        // Only the back callback, NavCallback index 18, is remembered. The back-stack walk above
        // runs again on every composition of this destination.
        composer.startReplaceGroup(1169518199);
        boolean invalid = composer.changedInstance(controller);
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new NavCallback(controller, 18);
            composer.updateRememberedValue(remembered);
        }
        Function0 onBack = (Function0) remembered;
        composer.endReplaceGroup();
        AiRecipeResultScreenKt.AiRecipeResultScreen(text, onBack, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders RecipeDetailScreen with NavCallback index 19 and null for its second parameter. No
     * entry argument or saved state is passed, so nothing in this call tells the screen which
     * recipe to show.
     */
    private Object composeRecipeDetailScreen(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry entry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int dirty = ((Number) changedArg).intValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(800118953, dirty, -1, "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:899)");
        }
        composer.startReplaceGroup(1169527191);
        NavHostController controller = navController;
        boolean invalid = composer.changedInstance(controller);
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new NavCallback(controller, 19);
            composer.updateRememberedValue(remembered);
        }
        Function0 onBack = (Function0) remembered;
        composer.endReplaceGroup();
        // The single callback is remembered against the controller like the others, so its
        // identity holds until the controller instance changes.
        RecipeDetailScreenKt.RecipeDetailScreen(onBack, null, composer, 0, 2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 6 renders the recipes screen with one Function0 and one Function1, both remembered
     * against the controller.
     */
    private Object composeRecipesScreen(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry entry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int dirty = ((Number) changedArg).intValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-937189185, dirty, -1, "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:902)");
        }
        // First of two groups. The Function0 here, NavCallback index 20, and the Function1 in the
        // next group are checked against the same controller.
        composer.startReplaceGroup(1169532055);
        NavHostController controller = navController;
        boolean invalid = composer.changedInstance(controller);
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new NavCallback(controller, 20);
            composer.updateRememberedValue(remembered);
        }
        Function0 callback = (Function0) remembered;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1169534225);
        boolean invalid2 = composer.changedInstance(controller);
        Object remembered2 = composer.rememberedValue();
        if (invalid2 || remembered2 == Composer.Companion.getEmpty()) {
            // NavigationCallback index 12 is the one Function1 in this method. Its argument type
            // is set by that class; this method only casts it.
            remembered2 = new NavigationCallback(controller, 12);
            composer.updateRememberedValue(remembered2);
        }
        Function1 valueCallback = (Function1) remembered2;
        composer.endReplaceGroup();
        // Order is Function0 first and Function1 second, then null for the third parameter. The
        // two types differ, so a swap here would not compile.
        KnowledgeHubContentKt.KnowledgeHubScreen(callback, valueCallback, null, composer, 0, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders ArticleDetailScreen with NavCallback indices 21 and 22 and nulls for the last two
     * parameters. Like case 5, it passes nothing from the entry.
     */
    private Object composeArticleDetailScreen(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry entry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int dirty = ((Number) changedArg).intValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-235254592, dirty, -1, "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:911)");
        }
        composer.startReplaceGroup(1169544183);
        NavHostController controller = navController;
        boolean invalid = composer.changedInstance(controller);
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new NavCallback(controller, 21);
            composer.updateRememberedValue(remembered);
        }
        Function0 callback = (Function0) remembered;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1169546188);
        boolean invalid2 = composer.changedInstance(controller);
        Object remembered2 = composer.rememberedValue();
        if (invalid2 || remembered2 == Composer.Companion.getEmpty()) {
            remembered2 = new NavCallback(controller, 22);
            composer.updateRememberedValue(remembered2);
        }
        Function0 callback2 = (Function0) remembered2;
        composer.endReplaceGroup();
        // Both callbacks are Function0, so their order in this call is held only by the variable
        // names.
        ArticleDetailScreenKt.ArticleDetailScreen(callback, callback2, null, null, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders MealLogScreen with four NavCallback instances, indices 23 to 26. The screen has five
     * value parameters in positions four to eight; cases 9, 10, 19 and 20 fill some of them
     * through the same call shape, and here they are all null.
     */
    private Object composeMealLogScreen(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry entry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int dirty = ((Number) changedArg).intValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(466680001, dirty, -1, "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:919)");
        }
        composer.startReplaceGroup(1169554800);
        NavHostController controller = navController;
        boolean invalid = composer.changedInstance(controller);
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new NavCallback(controller, 23);
            composer.updateRememberedValue(remembered);
        }
        Function0 callback = (Function0) remembered;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1169557040);
        boolean invalid2 = composer.changedInstance(controller);
        Object remembered2 = composer.rememberedValue();
        if (invalid2 || remembered2 == Composer.Companion.getEmpty()) {
            remembered2 = new NavCallback(controller, 24);
            composer.updateRememberedValue(remembered2);
        }
        Function0 callback2 = (Function0) remembered2;
        composer.endReplaceGroup();
        // Third and fourth groups follow the same remember pattern. All four slots are rebuilt
        // together when the controller changes.
        composer.startReplaceGroup(1169559308);
        boolean invalid3 = composer.changedInstance(controller);
        Object remembered3 = composer.rememberedValue();
        if (invalid3 || remembered3 == Composer.Companion.getEmpty()) {
            remembered3 = new NavCallback(controller, 25);
            composer.updateRememberedValue(remembered3);
        }
        Function0 callback3 = (Function0) remembered3;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1169562436);
        boolean invalid4 = composer.changedInstance(controller);
        Object remembered4 = composer.rememberedValue();
        if (invalid4 || remembered4 == Composer.Companion.getEmpty()) {
            remembered4 = new NavCallback(controller, 26);
            composer.updateRememberedValue(remembered4);
        }
        Function0 callback4 = (Function0) remembered4;
        composer.endReplaceGroup();
        // Position matters: the fourth callback goes in the ninth slot, after the five nulls, not
        // beside the other three. The tenth position is null.
        MealLogScreenKt.MealLogScreen(callback, callback2, callback3, null, null, null, null, null, callback4, null, composer, 0, 760);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds MealLogScreen from three string arguments of the entry and four MenuNavigationAction
     * callbacks, indices 2 to 5. The arguments are read before any remember group opens.
     */
    private Object composeMealLogPrefillScreen(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry entry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int dirty = ((Number) changedArg).intValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1168614594, dirty, -1, "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:935)");
        }
        // Each lookup fetches the bundle again and checks it for null separately. A missing bundle
        // or missing key gives null for that value only and does not affect the other two.
        BaseBundle arguments = entry.getArguments();
        String foodId = arguments != null ? arguments.getString("foodId") : null;
        BaseBundle arguments2 = entry.getArguments();
        String prefillText = arguments2 != null ? arguments2.getString("prefillText") : null;
        BaseBundle arguments3 = entry.getArguments();
        String prefillLevel = arguments3 != null ? arguments3.getString("prefillLevel") : null;
        // The bundle reads above are not remembered and run on every composition. Only the four
        // callbacks below are kept in slots.
        composer.startReplaceGroup(1169578928);
        NavHostController controller = navController;
        boolean invalid = composer.changedInstance(controller);
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new MenuNavigationAction(controller, 2);
            composer.updateRememberedValue(remembered);
        }
        Function0 callback = (Function0) remembered;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1169580592);
        boolean invalid2 = composer.changedInstance(controller);
        Object remembered2 = composer.rememberedValue();
        if (invalid2 || remembered2 == Composer.Companion.getEmpty()) {
            remembered2 = new MenuNavigationAction(controller, 3);
            composer.updateRememberedValue(remembered2);
        }
        Function0 callback2 = (Function0) remembered2;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1169582380);
        boolean invalid3 = composer.changedInstance(controller);
        Object remembered3 = composer.rememberedValue();
        if (invalid3 || remembered3 == Composer.Companion.getEmpty()) {
            remembered3 = new MenuNavigationAction(controller, 4);
            composer.updateRememberedValue(remembered3);
        }
        Function0 callback3 = (Function0) remembered3;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1169592644);
        boolean invalid4 = composer.changedInstance(controller);
        Object remembered4 = composer.rememberedValue();
        if (invalid4 || remembered4 == Composer.Companion.getEmpty()) {
            remembered4 = new MenuNavigationAction(controller, 5);
            composer.updateRememberedValue(remembered4);
        }
        Function0 callback4 = (Function0) remembered4;
        composer.endReplaceGroup();
        // The values are passed as prefillText, foodId, prefillLevel in positions five to seven,
        // not in the order they were read. All three are Strings, so a misordering would compile.
        // The fourth callback again takes the ninth position.
        MealLogScreenKt.MealLogScreen(callback, callback2, callback3, null, prefillText, foodId, prefillLevel, null, callback4, null, composer, 0, 648);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders MealLogScreen with the entry's editId in the fourth position and
     * MenuNavigationAction indices 6 to 8 in the first three. The ninth position, which holds a
     * callback in cases 8, 9 and 20, is null here.
     */
    private Object composeMealLogEditScreen(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry entry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int dirty = ((Number) changedArg).intValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1870549187, dirty, -1, "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:950)");
        }
        BaseBundle arguments = entry.getArguments();
        // An absent bundle or key gives a null editId. This method passes that on unchanged and
        // has no fallback for it.
        String editId = arguments != null ? arguments.getString("editId") : null;
        composer.startReplaceGroup(1169605264);
        NavHostController controller = navController;
        boolean invalid = composer.changedInstance(controller);
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new MenuNavigationAction(controller, 6);
            composer.updateRememberedValue(remembered);
        }
        Function0 callback = (Function0) remembered;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1169606960);
        boolean invalid2 = composer.changedInstance(controller);
        Object remembered2 = composer.rememberedValue();
        if (invalid2 || remembered2 == Composer.Companion.getEmpty()) {
            remembered2 = new MenuNavigationAction(controller, 7);
            composer.updateRememberedValue(remembered2);
        }
        Function0 callback2 = (Function0) remembered2;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1169608748);
        boolean invalid3 = composer.changedInstance(controller);
        Object remembered3 = composer.rememberedValue();
        if (invalid3 || remembered3 == Composer.Companion.getEmpty()) {
            remembered3 = new MenuNavigationAction(controller, 8);
            composer.updateRememberedValue(remembered3);
        }
        Function0 callback3 = (Function0) remembered3;
        composer.endReplaceGroup();
        // Positions five to ten are all null, so only the edit id and the three callbacks reach
        // the screen from this destination.
        MealLogScreenKt.MealLogScreen(callback, callback2, callback3, editId, null, null, null, null, null, null, composer, 0, 1008);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders DormeToScreen with MenuNavigationAction indices 9 to 11. Nulls fill the fourth and
     * fifth parameters, and the fourth is the one case 12 fills with an edit id.
     */
    private Object composeDormeToScreen(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry entry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int dirty = ((Number) changedArg).intValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1722483516, dirty, -1, "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:960)");
        }
        composer.startReplaceGroup(1169616880);
        NavHostController controller = navController;
        boolean invalid = composer.changedInstance(controller);
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new MenuNavigationAction(controller, 9);
            composer.updateRememberedValue(remembered);
        }
        Function0 callback = (Function0) remembered;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1169618576);
        boolean invalid2 = composer.changedInstance(controller);
        Object remembered2 = composer.rememberedValue();
        if (invalid2 || remembered2 == Composer.Companion.getEmpty()) {
            remembered2 = new MenuNavigationAction(controller, 10);
            composer.updateRememberedValue(remembered2);
        }
        Function0 callback2 = (Function0) remembered2;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1169620364);
        boolean invalid3 = composer.changedInstance(controller);
        Object remembered3 = composer.rememberedValue();
        if (invalid3 || remembered3 == Composer.Companion.getEmpty()) {
            remembered3 = new MenuNavigationAction(controller, 11);
            composer.updateRememberedValue(remembered3);
        }
        Function0 callback3 = (Function0) remembered3;
        composer.endReplaceGroup();
        // Both trailing parameters are null here, so this call differs from case 12's only in its
        // callbacks and that fourth value.
        DormeToScreenKt.DormeToScreen(callback, callback2, callback3, null, null, composer, 0, 24);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders the same DormeToScreen as case 11 but with its own callbacks, indices 12 to 14, and
     * the entry's editId in the fourth position.
     */
    private Object composeDormeToEditScreen(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry entry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int dirty = ((Number) changedArg).intValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1020548923, dirty, -1, "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:970)");
        }
        BaseBundle arguments = entry.getArguments();
        // editId is null when the bundle or key is missing. The call below is still made with it.
        String editId = arguments != null ? arguments.getString("editId") : null;
        composer.startReplaceGroup(1169632176);
        NavHostController controller = navController;
        boolean invalid = composer.changedInstance(controller);
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new MenuNavigationAction(controller, 12);
            composer.updateRememberedValue(remembered);
        }
        Function0 callback = (Function0) remembered;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1169633872);
        boolean invalid2 = composer.changedInstance(controller);
        Object remembered2 = composer.rememberedValue();
        if (invalid2 || remembered2 == Composer.Companion.getEmpty()) {
            remembered2 = new MenuNavigationAction(controller, 13);
            composer.updateRememberedValue(remembered2);
        }
        Function0 callback2 = (Function0) remembered2;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1169635660);
        boolean invalid3 = composer.changedInstance(controller);
        Object remembered3 = composer.rememberedValue();
        if (invalid3 || remembered3 == Composer.Companion.getEmpty()) {
            remembered3 = new MenuNavigationAction(controller, 14);
            composer.updateRememberedValue(remembered3);
        }
        Function0 callback3 = (Function0) remembered3;
        composer.endReplaceGroup();
        // The fifth parameter stays null, as in case 11.
        DormeToScreenKt.DormeToScreen(callback, callback2, callback3, editId, null, composer, 0, 16);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders BowelLogScreen with MenuNavigationAction indices 15 to 17 and null for the fourth
     * and fifth parameters. Case 14 fills the fourth with an edit id.
     */
    private Object composeBowelLogScreen(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry entry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int dirty = ((Number) changedArg).intValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-318614330, dirty, -1, "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:979)");
        }
        // Three groups, each checking the same controller. Indices 18 and 19, which fall between
        // this case's and case 14's, belong to case 21.
        composer.startReplaceGroup(1169642224);
        NavHostController controller = navController;
        boolean invalid = composer.changedInstance(controller);
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new MenuNavigationAction(controller, 15);
            composer.updateRememberedValue(remembered);
        }
        Function0 callback = (Function0) remembered;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1169643920);
        boolean invalid2 = composer.changedInstance(controller);
        Object remembered2 = composer.rememberedValue();
        if (invalid2 || remembered2 == Composer.Companion.getEmpty()) {
            remembered2 = new MenuNavigationAction(controller, 16);
            composer.updateRememberedValue(remembered2);
        }
        Function0 callback2 = (Function0) remembered2;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1169645708);
        boolean invalid3 = composer.changedInstance(controller);
        Object remembered3 = composer.rememberedValue();
        if (invalid3 || remembered3 == Composer.Companion.getEmpty()) {
            remembered3 = new MenuNavigationAction(controller, 17);
            composer.updateRememberedValue(remembered3);
        }
        Function0 callback3 = (Function0) remembered3;
        composer.endReplaceGroup();
        BowelLogScreenKt.BowelLogScreen(callback, callback2, callback3, null, null, composer, 0, 24);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders BowelLogScreen with the entry's editId in the fourth position and
     * MenuNavigationAction indices 20 to 22 as its three callbacks.
     */
    private Object composeBowelLogEditScreen(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry entry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int dirty = ((Number) changedArg).intValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(383320263, dirty, -1, "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:989)");
        }
        BaseBundle arguments = entry.getArguments();
        // A missing bundle or key passes null as editId, giving the screen the same value
        // arguments that case 13 gives it.
        String editId = arguments != null ? arguments.getString("editId") : null;
        composer.startReplaceGroup(1169657392);
        NavHostController controller = navController;
        boolean invalid = composer.changedInstance(controller);
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new MenuNavigationAction(controller, 20);
            composer.updateRememberedValue(remembered);
        }
        Function0 callback = (Function0) remembered;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1169659088);
        boolean invalid2 = composer.changedInstance(controller);
        Object remembered2 = composer.rememberedValue();
        if (invalid2 || remembered2 == Composer.Companion.getEmpty()) {
            remembered2 = new MenuNavigationAction(controller, 21);
            composer.updateRememberedValue(remembered2);
        }
        Function0 callback2 = (Function0) remembered2;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1169660876);
        boolean invalid3 = composer.changedInstance(controller);
        Object remembered3 = composer.rememberedValue();
        if (invalid3 || remembered3 == Composer.Companion.getEmpty()) {
            remembered3 = new MenuNavigationAction(controller, 22);
            composer.updateRememberedValue(remembered3);
        }
        Function0 callback3 = (Function0) remembered3;
        composer.endReplaceGroup();
        // Only the fourth argument differs in kind from case 13's call; the fifth stays null.
        BowelLogScreenKt.BowelLogScreen(callback, callback2, callback3, editId, null, composer, 0, 16);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders MembershipPaywallScreen with MenuNavigationAction indices 23 to 25 and nulls for the
     * fourth and fifth parameters.
     */
    private Object composeMembershipPaywallScreen(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry entry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int dirty = ((Number) changedArg).intValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1085254856, dirty, -1, "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:1000)");
        }
        composer.startReplaceGroup(1169670743);
        NavHostController controller = navController;
        boolean invalid = composer.changedInstance(controller);
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new MenuNavigationAction(controller, 23);
            composer.updateRememberedValue(remembered);
        }
        Function0 callback = (Function0) remembered;
        composer.endReplaceGroup();
        // Each group is identified by its own key rather than by any numeric order among keys.
        // What must stay stable is the order the groups run in on each composition.
        composer.startReplaceGroup(1169676075);
        boolean invalid2 = composer.changedInstance(controller);
        Object remembered2 = composer.rememberedValue();
        if (invalid2 || remembered2 == Composer.Companion.getEmpty()) {
            remembered2 = new MenuNavigationAction(controller, 24);
            composer.updateRememberedValue(remembered2);
        }
        Function0 callback2 = (Function0) remembered2;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1169673137);
        boolean invalid3 = composer.changedInstance(controller);
        Object remembered3 = composer.rememberedValue();
        if (invalid3 || remembered3 == Composer.Companion.getEmpty()) {
            remembered3 = new MenuNavigationAction(controller, 25);
            composer.updateRememberedValue(remembered3);
        }
        Function0 callback3 = (Function0) remembered3;
        composer.endReplaceGroup();
        // The callbacks are passed in construction order: index 23 first, 24 second, 25 third.
        MembershipPaywallScreenKt.MembershipPaywallScreen(callback, callback2, callback3, null, null, composer, 0, 24);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders AutoRenewalManagementScreen with MenuNavigationAction indices 26 and 27 and null for
     * the third parameter.
     */
    private Object composeMembershipAutoRenewalSettingsScreen(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry entry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int dirty = ((Number) changedArg).intValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-652053282, dirty, -1, "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:1011)");
        }
        composer.startReplaceGroup(1169686327);
        NavHostController controller = navController;
        boolean invalid = composer.changedInstance(controller);
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new MenuNavigationAction(controller, 26);
            composer.updateRememberedValue(remembered);
        }
        Function0 callback = (Function0) remembered;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1169688684);
        boolean invalid2 = composer.changedInstance(controller);
        Object remembered2 = composer.rememberedValue();
        if (invalid2 || remembered2 == Composer.Companion.getEmpty()) {
            remembered2 = new MenuNavigationAction(controller, 27);
            composer.updateRememberedValue(remembered2);
        }
        Function0 callback2 = (Function0) remembered2;
        composer.endReplaceGroup();
        // Both are Function0, so the order of the two callbacks in this call is held only by the
        // variable names.
        AutoRenewalScreens.AutoRenewalManagementScreen(callback, callback2, null, composer, 0, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 17 renders the meal dashboard with two Function0 callbacks and one Function1.
     */
    private Object composeMealDashboardScreen(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry entry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int dirty = ((Number) changedArg).intValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(49881311, dirty, -1, "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:1019)");
        }
        // The first group holds MenuNavigationAction index 28, cast to Function0 like every
        // MenuNavigationAction in this class.
        composer.startReplaceGroup(1169697207);
        NavHostController controller = navController;
        boolean invalid = composer.changedInstance(controller);
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new MenuNavigationAction(controller, 28);
            composer.updateRememberedValue(remembered);
        }
        Function0 callback = (Function0) remembered;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1169699212);
        boolean invalid2 = composer.changedInstance(controller);
        Object remembered2 = composer.rememberedValue();
        if (invalid2 || remembered2 == Composer.Companion.getEmpty()) {
            // RouteNavigationLambda index 1 is the only instance of that class built here. It is
            // cast to Function0 and takes the second parameter.
            remembered2 = new RouteNavigationLambda(controller, 1);
            composer.updateRememberedValue(remembered2);
        }
        Function0 callback2 = (Function0) remembered2;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1169703613);
        boolean invalid3 = composer.changedInstance(controller);
        Object remembered3 = composer.rememberedValue();
        if (invalid3 || remembered3 == Composer.Companion.getEmpty()) {
            // NavigationCallback index 2 is stored as a Function1 and becomes the screen's third
            // parameter.
            remembered3 = new NavigationCallback(controller, 2);
            composer.updateRememberedValue(remembered3);
        }
        Function1 valueCallback = (Function1) remembered3;
        composer.endReplaceGroup();
        // Nulls fill the fourth and fifth parameters. Unlike most calls in this class, only one
        // integer follows the composer.
        MealDashboardComponentsKt.MealDashboardScreen(callback, callback2, valueCallback, null, null, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 18 renders food photo recognition. It has two Function0 callbacks and an Function2 result
     * callback, all remembered against the controller.
     */
    private Object composeFoodPhotoRecognizeScreen(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry entry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int dirty = ((Number) changedArg).intValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1322470986, dirty, -1, "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:1036)");
        }
        // The first two groups hold PaywallNavigationAction indices 0 and 1, both Function0.
        composer.startReplaceGroup(1169720855);
        NavHostController controller = navController;
        boolean invalid = composer.changedInstance(controller);
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new PaywallNavigationAction(controller, 0);
            composer.updateRememberedValue(remembered);
        }
        Function0 callback = (Function0) remembered;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1169723276);
        boolean invalid2 = composer.changedInstance(controller);
        Object remembered2 = composer.rememberedValue();
        if (invalid2 || remembered2 == Composer.Companion.getEmpty()) {
            remembered2 = new PaywallNavigationAction(controller, 1);
            composer.updateRememberedValue(remembered2);
        }
        Function0 callback2 = (Function0) remembered2;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1169726414);
        boolean invalid3 = composer.changedInstance(controller);
        Object remembered3 = composer.rememberedValue();
        if (invalid3 || remembered3 == Composer.Companion.getEmpty()) {
            // DualArgCallback index 0 and the feature-tour effect object are the two Function2
            // values this class builds. Like every other remembered slot, this one is keyed to the
            // controller.
            remembered3 = new DualArgCallback(controller, 0);
            composer.updateRememberedValue(remembered3);
        }
        // The third slot holds an Function2, not an Function0. Its cast must match what
        // FoodPhotoRecognizeLambda0 is built as.
        Function2 resultCallback = (Function2) remembered3;
        composer.endReplaceGroup();
        // Null fills the screen's fourth parameter.
        FoodPhotoRecognizeScreenKt.FoodPhotoRecognizeScreen(callback, callback2, resultCallback, null, composer, 0, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders MealLogScreen with PaywallNavigationAction indices 2 to 4 and two text arguments
     * from the entry. The callbacks are remembered first; the bundle reads after them touch no
     * slots, so their position does not affect the groups.
     */
    private Object composeAddFoodScreen(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry entry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int dirty = ((Number) changedArg).intValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1167608129, dirty, -1, "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:1056)");
        }
        composer.startReplaceGroup(1169755583);
        NavHostController controller = navController;
        boolean invalid = composer.changedInstance(controller);
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new PaywallNavigationAction(controller, 2);
            composer.updateRememberedValue(remembered);
        }
        Function0 callback = (Function0) remembered;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1169763127);
        boolean invalid2 = composer.changedInstance(controller);
        Object remembered2 = composer.rememberedValue();
        if (invalid2 || remembered2 == Composer.Companion.getEmpty()) {
            remembered2 = new PaywallNavigationAction(controller, 3);
            composer.updateRememberedValue(remembered2);
        }
        Function0 callback2 = (Function0) remembered2;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1169765484);
        boolean invalid3 = composer.changedInstance(controller);
        Object remembered3 = composer.rememberedValue();
        if (invalid3 || remembered3 == Composer.Companion.getEmpty()) {
            remembered3 = new PaywallNavigationAction(controller, 4);
            composer.updateRememberedValue(remembered3);
        }
        Function0 callback3 = (Function0) remembered3;
        composer.endReplaceGroup();
        BaseBundle arguments = entry.getArguments();
        // Example: a prefillText of "" becomes null, while "oatmeal" passes through unchanged. An
        // absent bundle or key also gives null.
        String prefillText = arguments != null ? arguments.getString("prefillText") : null;
        // Plain "meal_log" lands here with the route's default "": no text is given, so the form starts from today's meal.
        if ("".equals(prefillText)) prefillText = null;
        // prefillLevel is read inline and is not cleared when empty, so an empty string reaches
        // the screen as an empty string. It goes in the seventh position.
        BaseBundle arguments2 = entry.getArguments();
        // The fourth, sixth, eighth, ninth and tenth positions are null. That leaves this call
        // without the ninth-position callback that cases 8, 9 and 20 pass.
        MealLogScreenKt.MealLogScreen(callback, callback2, callback3, null, prefillText, null,
                arguments2 != null ? arguments2.getString("prefillLevel") : null, null, null, null, composer, 0, 936);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    private Object composeDatePickerScreen(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry entry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int dirty = ((Number) changedArg).intValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(751815904, dirty, -1, "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:1079)");
        }
        // BaseBundle.getLong returns 0 for a missing key, and the else branch gives 0 for a
        // missing bundle. A missing date and an explicit zero therefore end up the same.
        BaseBundle arguments = entry.getArguments();
        long preselectedDateMs;
        if (arguments != null) {
            preselectedDateMs = arguments.getLong("preselectedDateMs");
        } else {
            preselectedDateMs = 0L;
        }
        // The three groups here hold PaywallNavigationAction indices 5 to 7, each remembered
        // against the controller.
        composer.startReplaceGroup(1169789271);
        NavHostController controller = navController;
        boolean invalid = composer.changedInstance(controller);
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new PaywallNavigationAction(controller, 5);
            composer.updateRememberedValue(remembered);
        }
        Function0 callback = (Function0) remembered;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1169791607);
        boolean invalid2 = composer.changedInstance(controller);
        Object remembered2 = composer.rememberedValue();
        if (invalid2 || remembered2 == Composer.Companion.getEmpty()) {
            remembered2 = new PaywallNavigationAction(controller, 6);
            composer.updateRememberedValue(remembered2);
        }
        Function0 callback2 = (Function0) remembered2;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1169793964);
        boolean invalid3 = composer.changedInstance(controller);
        Object remembered3 = composer.rememberedValue();
        if (invalid3 || remembered3 == Composer.Companion.getEmpty()) {
            remembered3 = new PaywallNavigationAction(controller, 7);
            composer.updateRememberedValue(remembered3);
        }
        Function0 callback3 = (Function0) remembered3;
        composer.endReplaceGroup();
        // A stored value of zero or less means no date was preselected.
        Long preselectedDate = preselectedDateMs > 0L ? Long.valueOf(preselectedDateMs) : null;
        // The date is computed between the third and fourth groups. That is harmless because the
        // computation stores nothing in the slot table.
        composer.startReplaceGroup(1169799460);
        boolean invalid4 = composer.changedInstance(controller);
        Object remembered4 = composer.rememberedValue();
        if (invalid4 || remembered4 == Composer.Companion.getEmpty()) {
            remembered4 = new PaywallNavigationAction(controller, 8);
            composer.updateRememberedValue(remembered4);
        }
        Function0 callback4 = (Function0) remembered4;
        composer.endReplaceGroup();
        // The date goes in the eighth position and PaywallNavigationAction index 8 in the ninth.
        // All other value positions are null.
        MealLogScreenKt.MealLogScreen(callback, callback2, callback3, null, null, null, null, preselectedDate, callback4, null, composer, 0, 632);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders ForgotPasswordScreen with MenuNavigationAction indices 18 and 19 and null for the
     * third parameter. No entry argument is read.
     */
    private Object composeHomeScreen(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry entry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int dirty = ((Number) changedArg).intValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1286738832, dirty, -1, "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:504)");
        }
        composer.startReplaceGroup(1168896215);
        NavHostController controller = navController;
        boolean invalid = composer.changedInstance(controller);
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new MenuNavigationAction(controller, 18);
            composer.updateRememberedValue(remembered);
        }
        Function0 callback = (Function0) remembered;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1168898359);
        boolean invalid2 = composer.changedInstance(controller);
        Object remembered2 = composer.rememberedValue();
        if (invalid2 || remembered2 == Composer.Companion.getEmpty()) {
            remembered2 = new MenuNavigationAction(controller, 19);
            composer.updateRememberedValue(remembered2);
        }
        Function0 callback2 = (Function0) remembered2;
        composer.endReplaceGroup();
        // The two callbacks keep construction order: index 18 first, then 19.
        ForgotPasswordScreenKt.ForgotPasswordScreen(callback, callback2, null, composer, 0, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 22 renders the stats screen with one Function0 and three ValueCallbacks, all tied to the
     * same controller.
     */
    private Object composeStatsScreen(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry entry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int dirty = ((Number) changedArg).intValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1453750497, dirty, -1, "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:1091)");
        }
        // The first group holds PaywallNavigationAction index 10 as a Function0. The next three
        // hold NavigationCallback indices 14 to 16 as Function1.
        composer.startReplaceGroup(1169807671);
        NavHostController controller = navController;
        boolean invalid = composer.changedInstance(controller);
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new PaywallNavigationAction(controller, 10);
            composer.updateRememberedValue(remembered);
        }
        Function0 callback = (Function0) remembered;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1169809807);
        boolean invalid2 = composer.changedInstance(controller);
        Object remembered2 = composer.rememberedValue();
        if (invalid2 || remembered2 == Composer.Companion.getEmpty()) {
            remembered2 = new NavigationCallback(controller, 14);
            composer.updateRememberedValue(remembered2);
        }
        Function1 valueCallback = (Function1) remembered2;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1169812690);
        boolean invalid3 = composer.changedInstance(controller);
        Object remembered3 = composer.rememberedValue();
        if (invalid3 || remembered3 == Composer.Companion.getEmpty()) {
            remembered3 = new NavigationCallback(controller, 15);
            composer.updateRememberedValue(remembered3);
        }
        Function1 valueCallback2 = (Function1) remembered3;
        composer.endReplaceGroup();
        // Every Function1 slot is checked against the same controller, so all four callbacks are
        // rebuilt together when it changes.
        composer.startReplaceGroup(1169815664);
        boolean invalid4 = composer.changedInstance(controller);
        Object remembered4 = composer.rememberedValue();
        if (invalid4 || remembered4 == Composer.Companion.getEmpty()) {
            remembered4 = new NavigationCallback(controller, 16);
            composer.updateRememberedValue(remembered4);
        }
        Function1 valueCallback3 = (Function1) remembered4;
        composer.endReplaceGroup();
        // The three Function1 callbacks share one type, so their order in this call is held only
        // by the variable names. Null fills the fifth parameter.
        LogHistoryScreenKt.LogHistoryScreen(callback, valueCallback, valueCallback2, valueCallback3, null, composer, 0, 16);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders WeeklyReportScreen with PaywallNavigationAction indices 11 and 12 and null for the
     * third parameter.
     */
    private Object composeHistoryScreen(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry entry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int dirty = ((Number) changedArg).intValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2139282206, dirty, -1, "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:1101)");
        }
        composer.startReplaceGroup(1169824151);
        NavHostController controller = navController;
        boolean invalid = composer.changedInstance(controller);
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new PaywallNavigationAction(controller, 11);
            composer.updateRememberedValue(remembered);
        }
        Function0 callback = (Function0) remembered;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1169826443);
        boolean invalid2 = composer.changedInstance(controller);
        Object remembered2 = composer.rememberedValue();
        if (invalid2 || remembered2 == Composer.Companion.getEmpty()) {
            remembered2 = new PaywallNavigationAction(controller, 12);
            composer.updateRememberedValue(remembered2);
        }
        Function0 callback2 = (Function0) remembered2;
        composer.endReplaceGroup();
        // Both callbacks are Function0 and keep construction order: index 11 first, then 12.
        WeeklyReportScreenKt.WeeklyReportScreen(callback, callback2, null, composer, 0, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders OnboardingScreen with PaywallNavigationAction index 9 as its only callback and nulls
     * for its second and third parameters.
     */
    private Object composeSettingsScreen(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry entry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int dirty = ((Number) changedArg).intValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-584804239, dirty, -1, "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:510)");
        }
        composer.startReplaceGroup(1168903554);
        NavHostController controller = navController;
        boolean invalid = composer.changedInstance(controller);
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new PaywallNavigationAction(controller, 9);
            composer.updateRememberedValue(remembered);
        }
        Function0 callback = (Function0) remembered;
        composer.endReplaceGroup();
        // This is the only screen in the class given a single callback followed by two nulls. The
        // entry is not read.
        OnboardingScreenKt.OnboardingScreen(callback, null, null, composer, 0, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws no screen. It launches a coroutine effect built from the controller and returns the
     * same Unit it used as the effect key.
     */
    private Object composeFeatureTourComposable(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry entry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int dirty = ((Number) changedArg).intValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(117130354, dirty, -1, "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:521)");
        }
        // Unit never changes, so LaunchedEffect starts the effect once when this destination
        // enters composition and cancels it when the destination leaves. It never restarts in
        // between.
        Unit key = Unit.INSTANCE;
        composer.startReplaceGroup(1168914630);
        NavHostController controller = navController;
        boolean invalid = composer.changedInstance(controller);
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            // A new effect object is remembered when the controller instance changes.
            // LaunchedEffect restarts only when its key changes, so an effect already running
            // keeps the object it started with.
            remembered = new FeatureTourCoroutine(controller);
            composer.updateRememberedValue(remembered);
        }
        Function2 effect = (Function2) remembered;
        composer.endReplaceGroup();
        // LaunchedEffect runs the remembered Function2 in a coroutine tied to this composition.
        // The body of FeatureTourCoroutine decides what that coroutine does with the controller.
        EffectsKt.LaunchedEffect(key, effect, composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Returning the key is the same Unit.INSTANCE every other branch returns, so invoke's
        // result does not depend on which branch ran.
        return key;
    }
}
