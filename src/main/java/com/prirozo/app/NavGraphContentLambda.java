/*
 * Builds the content of four navigation destinations, choosing by variant between the today
 * screen, food search, the challenge screen and the progress screen. Each branch first checks
 * whether Compose may skip it. It then creates that screen's navigation callbacks from the shared
 * NavHostController, caching each one in its own replace group so the same object is reused across
 * recompositions until the controller instance changes. Callbacks that take no argument are
 * RouteNavigationLambda objects keyed by a route variant, and those taking one argument are
 * NavigationCallback objects. The cached callbacks are then passed by position to the screen
 * composable.
 */
package com.prirozo.app;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;


import app.ui.challenge.ChallengeComposables2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import app.ui.food.FoodSearchScreenKt;

import kotlin.Unit;

import androidx.navigation.NavHostController;

import app.ui.progress.ProgressScreenKt;

import app.ui.today.TodayScreenComponents;

public final class NavGraphContentLambda implements Function2 {
    /**
     * Selects the destination: 0 renders the today screen, 1 food search, 2 the challenge screen,
     * and every other value, negatives included, the progress screen.
     */
    public final int variant;
    /**
     * Shared by every callback built in invoke. Passing a different controller object makes each
     * remembered callback be rebuilt on the next composition.
     */
    public final NavHostController navController;

    public NavGraphContentLambda(NavHostController navController, int discriminator) {
        variant = discriminator;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object composer, Object flag) {
        // Each case follows the same frame: a skip check, an optional trace start, the remembered
        // callbacks, the screen call and the trace end. Every path, skipped or not, returns Unit.
        switch (variant) {
            case 0: {
                Composer composerInstance = (Composer) composer;
                int changed = ((Number) flag).intValue();
                // Skip rule: when the low two bits of changed equal 2 and the composer reports
                // skipping, the whole body is skipped. For example, changed 2 or 6 (6 & 3 = 2) may
                // skip, while changed 0 or 3 always runs the body.
                if ((changed & 3) == 2 && composerInstance.getSkipping()) {
                    composerInstance.skipToGroupEnd();
                } else {
                    // Trace start and end are both gated on isTraceInProgress and sit inside the
                    // same else branch, so the skipped path emits no trace events and the pair
                    // stays balanced.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-883346236, changed, -1, "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (App.kt:534)");
                    }
                    NavHostController navController = this.navController;
                    // Each replace group key is unique within this branch, and the groups must run
                    // in the same order on every composition, because remembered values are stored
                    // by position. Reordering or conditionally skipping a group would hand a
                    // stored callback to the wrong slot.
                    composerInstance.startReplaceGroup(-492977107);
                    // changedInstance compares the controller by identity with the value recorded
                    // on the previous pass, so only a different NavHostController object forces a
                    // rebuild; an equal but separate object still counts as changed.
                    boolean isKeyModified = composerInstance.changedInstance(navController);
                    Object target = composerInstance.rememberedValue();
                    // rememberedValue returns this sentinel for a slot that has never been
                    // written. It is fetched once and compared by identity in every group below in
                    // this branch.
                    Object existingValue = Composer.Companion.getEmpty();
                    // On first composition the slot holds the sentinel, so the callback is created
                    // and stored; later passes reuse the stored object. Route variant 3 goes to
                    // settings and attaches a NavigationCallback as its navigation options.
                    if (isKeyModified || target == existingValue) {
                        target = new RouteNavigationLambda(navController, 3);
                        composerInstance.updateRememberedValue(target);
                    }
                    // The cast assumes the slot holds what this group stored; if the same position
                    // held another type, this would throw ClassCastException.
                    Function0 openSettings = (Function0) target;
                    // Each endReplaceGroup must close its group before the next startReplaceGroup.
                    // An early return between the two calls would leave the composer's group stack
                    // unbalanced.
                    composerInstance.endReplaceGroup();
                    composerInstance.startReplaceGroup(-492966015);
                    boolean isRouteChanged = composerInstance.changedInstance(navController);
                    Object playerView = composerInstance.rememberedValue();
                    // Route variant 6 navigates to progress and becomes the second TodayScreen
                    // argument.
                    if (isRouteChanged || playerView == existingValue) {
                        playerView = new RouteNavigationLambda(navController, 6);
                        composerInstance.updateRememberedValue(playerView);
                    }
                    Function0 openProgress = (Function0) playerView;
                    composerInstance.endReplaceGroup();
                    composerInstance.startReplaceGroup(-492963220);
                    boolean isIncompathable = composerInstance.changedInstance(navController);
                    Object subtitleConfigurations = composerInstance.rememberedValue();
                    // Route variant 7 navigates to notification_center.
                    if (isIncompathable || subtitleConfigurations == existingValue) {
                        subtitleConfigurations = new RouteNavigationLambda(navController, 7);
                        composerInstance.updateRememberedValue(subtitleConfigurations);
                    }
                    Function0 openNotificationCenter = (Function0) subtitleConfigurations;
                    composerInstance.endReplaceGroup();
                    composerInstance.startReplaceGroup(-492960096);
                    boolean canAdvertiseSessionAsset = composerInstance.changedInstance(navController);
                    Object db5 = composerInstance.rememberedValue();
                    // Route variant 8 navigates to recipes.
                    if (canAdvertiseSessionAsset || db5 == existingValue) {
                        db5 = new RouteNavigationLambda(navController, 8);
                        composerInstance.updateRememberedValue(db5);
                    }
                    Function0 openRecipes = (Function0) db5;
                    composerInstance.endReplaceGroup();
                    composerInstance.startReplaceGroup(-492957338);
                    boolean canKeepSessionAlive = composerInstance.changedInstance(navController);
                    Object imagePreviewArea = composerInstance.rememberedValue();
                    // Route variant 9 navigates to knowledge_hub.
                    if (canKeepSessionAlive || imagePreviewArea == existingValue) {
                        imagePreviewArea = new RouteNavigationLambda(navController, 9);
                        composerInstance.updateRememberedValue(imagePreviewArea);
                    }
                    Function0 openKnowledgeHub = (Function0) imagePreviewArea;
                    composerInstance.endReplaceGroup();
                    composerInstance.startReplaceGroup(-492954397);
                    boolean isReady = composerInstance.changedInstance(navController);
                    Object onPrepared = composerInstance.rememberedValue();
                    // Route variant 10 navigates to eating_out.
                    if (isReady || onPrepared == existingValue) {
                        onPrepared = new RouteNavigationLambda(navController, 10);
                        composerInstance.updateRememberedValue(onPrepared);
                    }
                    Function0 openEatingOut = (Function0) onPrepared;
                    composerInstance.endReplaceGroup();
                    composerInstance.startReplaceGroup(-492951545);
                    boolean onPlaybackStateChanged = composerInstance.changedInstance(navController);
                    Object drmConfiguration = composerInstance.rememberedValue();
                    // Route variant 0 navigates to relaxation_hub. Variant numbers do not follow
                    // argument order, so any mapping change must be checked against the switch in
                    // RouteNavigationLambda.
                    if (onPlaybackStateChanged || drmConfiguration == existingValue) {
                        drmConfiguration = new RouteNavigationLambda(navController, 0);
                        composerInstance.updateRememberedValue(drmConfiguration);
                    }
                    Function0 openRelaxationHub = (Function0) drmConfiguration;
                    composerInstance.endReplaceGroup();
                    composerInstance.startReplaceGroup(-492948575);
                    boolean onTimelineChanged = composerInstance.changedInstance(navController);
                    Object enter = composerInstance.rememberedValue();
                    // Route variant 1 navigates to meal_log.
                    if (onTimelineChanged || enter == existingValue) {
                        enter = new RouteNavigationLambda(navController, 1);
                        composerInstance.updateRememberedValue(enter);
                    }
                    Function0 openMealLog = (Function0) enter;
                    composerInstance.endReplaceGroup();
                    composerInstance.startReplaceGroup(-492945778);
                    boolean isSameItem = composerInstance.changedInstance(navController);
                    Object advertisedSessionPermissionResult = composerInstance.rememberedValue();
                    if (isSameItem || advertisedSessionPermissionResult == existingValue) {
                        // This slot holds a NavigationCallback, a Function1, not a route
                        // action. It is separate from openEatingOut, which uses route variant 10.
                        advertisedSessionPermissionResult = new NavigationCallback(navController, 2);
                        composerInstance.updateRememberedValue(advertisedSessionPermissionResult);
                    }
                    Function1 onEatingOut = (Function1) advertisedSessionPermissionResult;
                    composerInstance.endReplaceGroup();
                    composerInstance.startReplaceGroup(-492942589);
                    boolean isCodecInitialized = composerInstance.changedInstance(navController);
                    Object consentResult = composerInstance.rememberedValue();
                    // Route variant 2 navigates to food_photo, the same route that variant 12
                    // reaches in the food search branch.
                    if (isCodecInitialized || consentResult == existingValue) {
                        consentResult = new RouteNavigationLambda(navController, 2);
                        composerInstance.updateRememberedValue(consentResult);
                    }
                    Function0 openFoodPhoto = (Function0) consentResult;
                    composerInstance.endReplaceGroup();
                    composerInstance.startReplaceGroup(-492939675);
                    boolean isEnded = composerInstance.changedInstance(navController);
                    Object ended = composerInstance.rememberedValue();
                    if (isEnded || ended == existingValue) {
                        // Also a Function1, distinct from openBowelLog, which uses route
                        // variant 4.
                        ended = new NavigationCallback(navController, 4);
                        composerInstance.updateRememberedValue(ended);
                    }
                    Function1 onBowelLog = (Function1) ended;
                    composerInstance.endReplaceGroup();
                    composerInstance.startReplaceGroup(-492934782);
                    boolean bowelLogChanged = composerInstance.changedInstance(navController);
                    Object pauseServer = composerInstance.rememberedValue();
                    if (bowelLogChanged || pauseServer == existingValue) {
                        // Route variant 4 navigates to bowel_log.
                        pauseServer = new RouteNavigationLambda(navController, 4);
                        composerInstance.updateRememberedValue(pauseServer);
                    }
                    Function0 openBowelLog = (Function0) pauseServer;
                    composerInstance.endReplaceGroup();
                    composerInstance.startReplaceGroup(-492931957);
                    boolean port = composerInstance.changedInstance(navController);
                    Object membershipPaywall = composerInstance.rememberedValue();
                    // Route variant 5 navigates to membership_paywall; the progress branch reaches
                    // the same route through variant 23.
                    if (port || membershipPaywall == existingValue) {
                        membershipPaywall = new RouteNavigationLambda(navController, 5);
                        composerInstance.updateRememberedValue(membershipPaywall);
                    }
                    Function0 openMembershipPaywall = (Function0) membershipPaywall;
                    composerInstance.endReplaceGroup();
                    // Arguments are matched by position. Swapping two Function0 values
                    // still compiles but sends a button to the wrong route.
                    TodayScreenComponents.TodayScreen(openSettings, openProgress, openNotificationCenter, openRecipes, openKnowledgeHub, openEatingOut, openRelaxationHub, openMealLog, onEatingOut, openFoodPhoto, onBowelLog, openBowelLog, openMembershipPaywall, null, composerInstance, 0, 0, 8192);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Food search branch: two route callbacks and one NavigationCallback, each in its own
            // keyed group, built the same way as above.
            case 1: {
                Composer composerInstance = (Composer) composer;
                int changed = ((Number) flag).intValue();
                if ((changed & 3) == 2 && composerInstance.getSkipping()) {
                    composerInstance.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-181411643, changed, -1, "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (App.kt:559)");
                    }
                    NavHostController navController = this.navController;
                    composerInstance.startReplaceGroup(-492923962);
                    boolean isKeyModified = composerInstance.changedInstance(navController);
                    Object target = composerInstance.rememberedValue();
                    Object existingValue = Composer.Companion.getEmpty();
                    // Route variant 11 navigates to ai_food_query and becomes the first
                    // FoodSearchScreen argument.
                    if (isKeyModified || target == existingValue) {
                        target = new RouteNavigationLambda(navController, 11);
                        composerInstance.updateRememberedValue(target);
                    }
                    Function0 playerName = (Function0) target;
                    composerInstance.endReplaceGroup();
                    composerInstance.startReplaceGroup(-492921085);
                    boolean playerView = composerInstance.changedInstance(navController);
                    Object playerSettings = composerInstance.rememberedValue();
                    // Route variant 12 navigates to food_photo.
                    if (playerView || playerSettings == existingValue) {
                        playerSettings = new RouteNavigationLambda(navController, 12);
                        composerInstance.updateRememberedValue(playerSettings);
                    }
                    Function0 onShowSubtitleSettings = (Function0) playerSettings;
                    composerInstance.endReplaceGroup();
                    composerInstance.startReplaceGroup(-492918212);
                    boolean onVisibilityChanged = composerInstance.changedInstance(navController);
                    Object visibility = composerInstance.rememberedValue();
                    // NavigationCallback variant 5 is the only one-argument callback in this
                    // branch and is passed third.
                    if (onVisibilityChanged || visibility == existingValue) {
                        visibility = new NavigationCallback(navController, 5);
                        composerInstance.updateRememberedValue(visibility);
                    }
                    Function1 onControllerVisibilityChanged = (Function1) visibility;
                    composerInstance.endReplaceGroup();
                    // The default mask 8 is 1 shl 3, matching the null in position 3.
                    FoodSearchScreenKt.FoodSearchScreen(playerName, onShowSubtitleSettings, onControllerVisibilityChanged, null, composerInstance, 0, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Challenge screen branch: one route callback and one NavigationCallback.
            case 2: {
                Composer composerInstance = (Composer) composer;
                int changed = ((Number) flag).intValue();
                if ((changed & 3) == 2 && composerInstance.getSkipping()) {
                    composerInstance.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(520522950, changed, -1, "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (App.kt:578)");
                    }
                    NavHostController navController = this.navController;
                    composerInstance.startReplaceGroup(-492897462);
                    boolean isKeyModified = composerInstance.changedInstance(navController);
                    Object target = composerInstance.rememberedValue();
                    Object existingValue = Composer.Companion.getEmpty();
                    // Route variant 15 navigates to challenge_history.
                    if (isKeyModified || target == existingValue) {
                        target = new RouteNavigationLambda(navController, 15);
                        composerInstance.updateRememberedValue(target);
                    }
                    Function0 onRefreshMediaSessionTokenQuiet = (Function0) target;
                    composerInstance.endReplaceGroup();
                    composerInstance.startReplaceGroup(-492894201);
                    boolean isCodecInitialized = composerInstance.changedInstance(navController);
                    Object subtitleConfiguration = composerInstance.rememberedValue();
                    if (isCodecInitialized || subtitleConfiguration == existingValue) {
                        // NavigationCallback variant 6 is passed as the second ChallengeScreen
                        // argument.
                        subtitleConfiguration = new NavigationCallback(navController, 6);
                        composerInstance.updateRememberedValue(subtitleConfiguration);
                    }
                    Function1 onSubtitleClick = (Function1) subtitleConfiguration;
                    composerInstance.endReplaceGroup();
                    // The default mask 4 is 1 shl 2, matching the null in position 2.
                    ChallengeComposables2.ChallengeScreen(onRefreshMediaSessionTokenQuiet, onSubtitleClick, null, composerInstance, 0, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Any variant except 0, 1 or 2 lands here and renders the progress screen with six
            // route callbacks.
            default: {
                Composer composerInstance = (Composer) composer;
                int changed = ((Number) flag).intValue();
                if ((changed & 3) == 2 && composerInstance.getSkipping()) {
                    composerInstance.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1969165874, changed, -1, "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (App.kt:600)");
                    }
                    NavHostController navController = this.navController;
                    composerInstance.startReplaceGroup(-492868554);
                    boolean isKeyModified = composerInstance.changedInstance(navController);
                    Object target = composerInstance.rememberedValue();
                    Object existingValue = Composer.Companion.getEmpty();
                    // Route variant 18 pops the back stack instead of navigating, so the first
                    // callback returns to the previous destination.
                    if (isKeyModified || target == existingValue) {
                        target = new RouteNavigationLambda(navController, 18);
                        composerInstance.updateRememberedValue(target);
                    }
                    Function0 release = (Function0) target;
                    composerInstance.endReplaceGroup();
                    composerInstance.startReplaceGroup(-492865945);
                    boolean videoUri = composerInstance.changedInstance(navController);
                    Object back = composerInstance.rememberedValue();
                    // Route variant 19 navigates to meal_dashboard.
                    if (videoUri || back == existingValue) {
                        back = new RouteNavigationLambda(navController, 19);
                        composerInstance.updateRememberedValue(back);
                    }
                    Function0 openMealDashboard = (Function0) back;
                    composerInstance.endReplaceGroup();
                    composerInstance.startReplaceGroup(-492862812);
                    boolean landscape = composerInstance.changedInstance(navController);
                    Object dialog = composerInstance.rememberedValue();
                    // Route variant 20 navigates to log_history.
                    if (landscape || dialog == existingValue) {
                        dialog = new RouteNavigationLambda(navController, 20);
                        composerInstance.updateRememberedValue(dialog);
                    }
                    Function0 openLogHistory = (Function0) dialog;
                    composerInstance.endReplaceGroup();
                    composerInstance.startReplaceGroup(-492859770);
                    boolean enabled = composerInstance.changedInstance(navController);
                    Object mimeType = composerInstance.rememberedValue();
                    // Route variant 21 navigates to weekly_report.
                    if (enabled || mimeType == existingValue) {
                        mimeType = new RouteNavigationLambda(navController, 21);
                        composerInstance.updateRememberedValue(mimeType);
                    }
                    Function0 openWeeklyReport = (Function0) mimeType;
                    composerInstance.endReplaceGroup();
                    composerInstance.startReplaceGroup(-492856667);
                    boolean autoEnter = composerInstance.changedInstance(navController);
                    Object isAutoEnter = composerInstance.rememberedValue();
                    // Route variant 22 navigates to achievements.
                    if (autoEnter || isAutoEnter == existingValue) {
                        isAutoEnter = new RouteNavigationLambda(navController, 22);
                        composerInstance.updateRememberedValue(isAutoEnter);
                    }
                    Function0 openAchievements = (Function0) isAutoEnter;
                    composerInstance.endReplaceGroup();
                    composerInstance.startReplaceGroup(-492853589);
                    boolean zoomIn = composerInstance.changedInstance(navController);
                    Object zoomOut = composerInstance.rememberedValue();
                    // Route variant 23 navigates to membership_paywall.
                    if (zoomIn || zoomOut == existingValue) {
                        zoomOut = new RouteNavigationLambda(navController, 23);
                        composerInstance.updateRememberedValue(zoomOut);
                    }
                    Function0 openMembershipPaywall = (Function0) zoomOut;
                    composerInstance.endReplaceGroup();
                    // The default mask 3 sets bits 0 and 1, matching the two leading nulls; the
                    // six callbacks fill positions 2 to 7 in group order.
                    ProgressScreenKt.ProgressScreen(null, null, release, openMealDashboard, openLogHistory, openWeeklyReport, openAchievements, openMembershipPaywall, composerInstance, 0, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
