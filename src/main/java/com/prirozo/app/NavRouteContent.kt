/*
 * Composes one screen of the app's navigation graph for a fixed route index and wires that
 * screen's callbacks to a shared NavHostController. `invoke` switches on `routeIndex`. Most
 * branches open a trace section when tracing is active, build their callbacks, pass them to one
 * screen composable, close the trace section and return. Callbacks are remembered in keyed replace
 * groups of the current Composer and rebuilt only when the controller instance changes. They come
 * from helper types built with the controller and a small integer, or from inline lambdas that pop
 * the back stack or navigate to a literal route. Route arguments are read from the back stack
 * entry's Bundle, and each has a default when it is absent.
 */
package com.prirozo.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.data.ChallengeCatalog
import app.ui.achievements.AchievementsScreen
import app.ui.assessment.AssessmentResultScreen
import app.ui.assessment.WeeklyAssessmentScreen
import app.ui.challenge.ChallengeHistoryScreen
import app.ui.food.AIFoodQueryScreen
import app.ui.settings.AboutScreen
import app.ui.settings.DeleteAccountScreen
import app.ui.settings.EatingOutScreen
import app.ui.settings.FeedbackScreen
import app.ui.settings.GBTAcuteToolsScreen
import app.ui.settings.GBTAudioPlayerScreen
import app.ui.settings.GBTDayDetailScreen
import app.ui.settings.GutBrainTrainingScreen
import app.ui.settings.GutBrainWeekDetailScreen
import app.ui.settings.HelpDocType
import app.ui.settings.InviteFriendsScreen
import app.ui.settings.MoreSettingsScreen
import app.ui.settings.ProfileDetailScreen
import app.ui.settings.ReferencesScreen
import app.ui.settings.RelaxationHubScreen
import app.ui.settings.SettingsScreen
import app.ui.settings.BreathingExerciseScreen
import app.ui.settings.BreathingTechnique
import app.ui.settings.EmergencyActionItem
import app.ui.settings.BreathingTechniqueListScreen
import app.ui.settings.creatorProgramScreen
import app.ui.settings.WebViewScreen
import app.i18n.Localizer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import screens.listScreen
import ui.tolerance.ToleranceProfileScreen

/**
 * Content of one destination in the app's nav graph; [routeIndex] selects which screen is shown.
 */
class NavRouteContent(val navController: NavHostController, val routeIndex: Int) {
    /**
     * The nav host calls this for each composition of the entry. Branches 14, 20, 22, 24 and 25
     * read route arguments from `backStackEntry`. Because `routeIndex` is a constructor `val`, one
     * instance renders the same branch every time. Any index outside 0 to 28, negative ones
     * included, reaches the `else` branch and shows `DeleteAccountScreen`.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The composer is captured once so each branch opens and closes its replace groups, and
        // reads and stores remembered values, on the composer running this call.
        val composer = currentComposer
        // This is the changed-bits argument of every `traceEventStart` call here. It is fixed at
        // zero, so the trace sections carry no parameter-change bits.
        val changed = 0
        // Every branch ends in `return`, so one screen is composed per call. In each traced
        // branch, the trace section opened at the start is closed before leaving.
        when (routeIndex) {
            0 -> {
                // Tracing is checked again before the end call. This keeps `traceEventStart` and
                // `traceEventEnd` paired within the branch, and the key and string passed here
                // label the section in a trace.
                if (isTraceInProgress()) {
                    traceEventStart(
                        819064947,
                        changed,
                        -1,
                        "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:533)"
                    )
                }
                // Tab destinations wrap their content in `MainTabStatusBarContainer`. The content
                // is a `NavGraphContentLambda` given the controller and its own index, invoked
                // with the current composer. Tab indices 0, 1, 2 and 3 belong to routeIndex 0, 1,
                // 3 and 6, so a content index is not the route index.
                MainTabStatusBarContainer { NavGraphContentLambda(navController, 0).invoke(currentComposer, 0) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }
            1 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1520999540,
                        changed,
                        -1,
                        "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:558)"
                    )
                }
                // Second wrapped tab destination, with content index 1 and the same container as
                // routeIndex 0.
                MainTabStatusBarContainer { NavGraphContentLambda(navController, 1).invoke(currentComposer, 0) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }
            2 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -722999406,
                        changed,
                        -1,
                        "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:570)"
                    )
                }
                // A `startReplaceGroup`/`endReplaceGroup` pair brackets one remembered slot. The
                // distinct integer key keeps this slot apart from the next one, so on
                // recomposition each stored callback is matched back to the parameter it was made
                // for.
                composer.startReplaceGroup(1169001559)
                // This local copy shadows the property. `changedInstance` compares it by identity,
                // and the callback built below captures this value.
                val navController = navController
                // `changedInstance` is true when this controller is a different instance from the
                // one recorded for this slot in the previous composition. The stored callback
                // would then hold the old controller, so it is rebuilt.
                val invalid = composer.changedInstance(navController)
                // On first composition `rememberedValue` returns `Composer.Empty`, so a callback
                // is built and stored. On later compositions with the same controller, the stored
                // object is reused and the screen sees a stable callback instance.
                var cached = composer.rememberedValue()
                if (invalid || cached === Composer.Empty) {
                    cached = RouteNavigationLambda(navController, 13)
                    composer.updateRememberedValue(cached)
                }
                // The cast to a no-argument function type succeeds only if the stored object
                // implements `() -> Unit`. Otherwise a `ClassCastException` is raised during
                // composition.
                val onBack = cached as () -> Unit
                composer.endReplaceGroup()
                // This is a second slot with its own key, built in the same way.
                // `AIFoodQueryScreen` therefore gets two separately cached callbacks, built from
                // `RouteNavigationLambda` indices 13 and 14.
                composer.startReplaceGroup(1169003692)
                val invalid2 = composer.changedInstance(navController)
                var cached2 = composer.rememberedValue()
                if (invalid2 || cached2 === Composer.Empty) {
                    cached2 = RouteNavigationLambda(navController, 14)
                    composer.updateRememberedValue(cached2)
                }
                val onOpenAISettings = cached2 as () -> Unit
                composer.endReplaceGroup()
                // Both callbacks are stable across recompositions while the controller stays the
                // same. That lets the screen skip recomposing because of new lambda instances.
                AIFoodQueryScreen(
                    onBack = onBack,
                    onOpenAISettings = onOpenAISettings,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }
            3 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -2072033163,
                        changed,
                        -1,
                        "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:577)"
                    )
                }
                // Third wrapped tab destination, with content index 2.
                MainTabStatusBarContainer { NavGraphContentLambda(navController, 2).invoke(currentComposer, 0) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }
            4 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1370098570,
                        changed,
                        -1,
                        "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:589)"
                    )
                }
                // From here most branches repeat the same pattern: one keyed replace group per
                // callback, and a rebuild only when the controller instance changes. A new
                // callback needs its own `startReplaceGroup`/`endReplaceGroup` pair with an unused
                // key.
                composer.startReplaceGroup(1169027319)
                val navController = navController
                val invalid = composer.changedInstance(navController)
                var cached = composer.rememberedValue()
                if (invalid || cached === Composer.Empty) {
                    cached = RouteNavigationLambda(navController, 16)
                    composer.updateRememberedValue(cached)
                }
                val onNavigate = cached as () -> Unit
                composer.endReplaceGroup()
                // `hiltViewModel()` takes its owner from the current `LocalViewModelStoreOwner`,
                // which inside a NavHost is this back stack entry. The view model therefore lives
                // as long as the destination stays on the back stack. Its type is inferred from
                // the parameter.
                ChallengeHistoryScreen(
                    onBack = onNavigate,
                    vm = hiltViewModel(),
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }
            5 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1792596894,
                        changed,
                        -1,
                        "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:594)"
                    )
                }
                composer.startReplaceGroup(1169033655)
                val navController = navController
                val invalid = composer.changedInstance(navController)
                var cached = composer.rememberedValue()
                if (invalid || cached === Composer.Empty) {
                    cached = RouteNavigationLambda(navController, 17)
                    composer.updateRememberedValue(cached)
                }
                val onNavigate = cached as () -> Unit
                composer.endReplaceGroup()
                // The tolerance profile screen receives a single callback, cached from
                // `RouteNavigationLambda` index 17.
                ToleranceProfileScreen(
                    onNavigate = onNavigate,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }
            6 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1090662301,
                        changed,
                        -1,
                        "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:599)"
                    )
                }
                // Fourth wrapped tab destination, with content index 3.
                MainTabStatusBarContainer { NavGraphContentLambda(navController, 3).invoke(currentComposer, 0) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }
            // This settings branch opens no trace section and remembers nothing. `r` and `t` build
            // fresh lambdas on every composition. Each lambda constructs its helper object only
            // when it is invoked, not when the screen is composed.
            7 -> {
                // R(n) and A(n) are the first commit's RouteNavigationLambda / NavAction targets.
                val r = { n: Int -> { RouteNavigationLambda(navController, n).invoke(); Unit } }
                // t(n): the first commit's settings navigation callbacks (ArticleToggleComposables).
                val t = { n: Int -> { ArticleToggleComposables(navController, n).invoke(); Unit } }
                // Most callbacks go to a helper chosen by number; for example `r(24)` runs
                // `RouteNavigationLambda(navController, 24)` when tapped. The gut brain training
                // and breathing entries instead navigate to literal routes. The trailing `Unit`
                // makes each wrapper a `() -> Unit`, whatever the helper's `invoke` returns.
                SettingsScreen(
                    onLoggedOut = r(24), onOpenProfile = t(6), onOpenMembership = r(5),
                    onOpenAutoRenewal = r(29), onOpenNotificationCenter = r(7), onOpenHistory = r(20), onOpenProgress = r(6),
                    onOpenWeeklyReport = r(21), onOpenTolerance = t(5),
                    onOpenAchievements = r(22), onOpenExportReport = t(9),
                    onOpenChallengeHistory = r(15), onOpenGutBrainTraining = { navController.navigate("gut_brain_training") },
                    onOpenBreathing = { navController.navigate("breathing_list") }, onOpenRelaxation = r(0), onOpenKnowledge = r(9),
                    onOpenEatingOut = r(10), onOpenRecipes = r(8), onOpenInviteFriends = r(26),
                    onOpenCreatorProgram = t(2), onOpenFeedback = t(7),
                    onOpenSupport = t(30), onOpenHelp = r(25),
                    onOpenMoreSettings = t(1), onOpenAbout = t(24),
                )
                return
            }
            // This more-settings branch uses the same fresh-lambda approach, with no trace
            // section. It also has a third builder, `a`, that wraps `NavAction`.
            8 -> {
                val r = { n: Int -> { RouteNavigationLambda(navController, n).invoke(); Unit } }
                val a = { n: Int -> { NavAction(navController, n).invoke(); Unit } }
                // t(n): the first commit's settings navigation callbacks (ArticleToggleComposables).
                val t = { n: Int -> { ArticleToggleComposables(navController, n).invoke(); Unit } }
                // Several numbers match the settings branch: `r(24)`, `r(25)`, `r(5)`, `t(24)` and
                // `t(30)`. Those actions run the same helper target from both screens. `a(12)`
                // builds the same `NavAction` index that branch 12 caches for its `onClose`
                // parameter.
                MoreSettingsScreen(
                    onBack = t(19), onLoggedOut = r(24), onChangePassword = r(28),
                    onFeedback = t(28), onContactSupport = t(30),
                    onHelpCenter = r(25), onReferences = a(12), onPrivacyPolicy = a(1), onUserAgreement = a(6), onMedicalDisclaimer = r(27),
                    onAbout = t(24), onDeleteAccount = a(0), onSubscribe = r(5),
                )
                return
            }
            // Reference list destination, with a single back callback cached from `NavAction`
            // index 2.
            9 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1015141478,
                        changed,
                        -1,
                        "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:677)"
                    )
                }
                composer.startReplaceGroup(1169203095)
                val navController = navController
                val invalid = composer.changedInstance(navController)
                var cached = composer.rememberedValue()
                if (invalid || cached === Composer.Empty) {
                    // From this branch through branch 22, cached callbacks are built from
                    // `NavAction`, with indices running from 2 up to 29 across the branches.
                    cached = NavAction(navController, 2)
                    composer.updateRememberedValue(cached)
                }
                val onNavigateBack = cached as () -> Unit
                composer.endReplaceGroup()
                ReferencesScreen(
                    onBack = onNavigateBack,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }
            // About destination, with one back callback cached from `NavAction` index 8.
            10 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1717076071,
                        changed,
                        -1,
                        "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:681)"
                    )
                }
                composer.startReplaceGroup(1169208343)
                val navController = navController
                val invalid = composer.changedInstance(navController)
                var cached = composer.rememberedValue()
                if (invalid || cached === Composer.Empty) {
                    cached = NavAction(navController, 8)
                    composer.updateRememberedValue(cached)
                }
                val onNavigateBack = cached as () -> Unit
                composer.endReplaceGroup()
                AboutScreen(
                    onBack = onNavigateBack,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }
            // The weekly assessment screen gets its single `onAction` callback from `NavAction`
            // index 9. Its model comes from `hiltViewModel()`, scoped to this entry.
            11 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1875956632,
                        changed,
                        -1,
                        "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:684)"
                    )
                }
                composer.startReplaceGroup(1169212663)
                val navController = navController
                val invalid = composer.changedInstance(navController)
                var cached = composer.rememberedValue()
                if (invalid || cached === Composer.Empty) {
                    cached = NavAction(navController, 9)
                    composer.updateRememberedValue(cached)
                }
                val onNavigateBack = cached as () -> Unit
                composer.endReplaceGroup()
                WeeklyAssessmentScreen(
                    onAction = onNavigateBack,
                    model = hiltViewModel(),
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }
            // This branch fills three slots with distinct keys. `NavAction` indices 10, 11 and 12
            // are passed to `onBack`, `onRetry` and `onClose` in that order. The local names
            // differ from those parameters, so follow the named arguments below to see where each
            // callback goes.
            12 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1174022039,
                        changed,
                        -1,
                        "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:688)"
                    )
                }
                composer.startReplaceGroup(1169219831)
                val navController = navController
                val invalid = composer.changedInstance(navController)
                var cached = composer.rememberedValue()
                if (invalid || cached === Composer.Empty) {
                    cached = NavAction(navController, 10)
                    composer.updateRememberedValue(cached)
                }
                val onNavigateHome = cached as () -> Unit
                composer.endReplaceGroup()
                // Second slot of the assessment result branch. It rebuilds independently of the
                // first, but under the same condition: a new controller instance.
                composer.startReplaceGroup(1169222123)
                val invalid2 = composer.changedInstance(navController)
                var cached2 = composer.rememberedValue()
                if (invalid2 || cached2 === Composer.Empty) {
                    cached2 = NavAction(navController, 11)
                    composer.updateRememberedValue(cached2)
                }
                val onNavigateHistory = cached2 as () -> Unit
                composer.endReplaceGroup()
                // Third slot, holding `NavAction` index 12, which ends up as the screen's
                // `onClose`.
                composer.startReplaceGroup(1169225092)
                val invalid3 = composer.changedInstance(navController)
                var cached3 = composer.rememberedValue()
                if (invalid3 || cached3 === Composer.Empty) {
                    cached3 = NavAction(navController, 12)
                    composer.updateRememberedValue(cached3)
                }
                val onNavigateCrisis = cached3 as () -> Unit
                composer.endReplaceGroup()
                AssessmentResultScreen(
                    onBack = onNavigateHome,
                    onRetry = onNavigateHistory,
                    onClose = onNavigateCrisis,
                    viewModel = hiltViewModel(),
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }
            // Achievements destination, with one back callback cached from `NavAction` index 13.
            13 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -472087446,
                        changed,
                        -1,
                        "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:695)"
                    )
                }
                composer.startReplaceGroup(1169229975)
                val navController = navController
                val invalid = composer.changedInstance(navController)
                var cached = composer.rememberedValue()
                if (invalid || cached === Composer.Empty) {
                    cached = NavAction(navController, 13)
                    composer.updateRememberedValue(cached)
                }
                val onNavigateBack = cached as () -> Unit
                composer.endReplaceGroup()
                AchievementsScreen(
                    onBack = onNavigateBack,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }
            14 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        229847147,
                        changed,
                        -1,
                        "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:702)"
                    )
                }
                // A missing `docType` key, or a null arguments Bundle, gives the name `PRIVACY`.
                // For example, `privacy` in lower case fails `valueOf` and ends as `PRIVACY`,
                // while `PRIVACY` matches directly.
                val docTypeName =
                    backStackEntry.arguments?.getString("docType") ?: "PRIVACY"
                // `valueOf` matches the constant name exactly and case-sensitively, and throws
                // `IllegalArgumentException` for anything else. Catching `Throwable` turns that
                // into a failed `Result`, so a bad link argument cannot abort composition of this
                // entry.
                val docTypeResult: Any = try {
                    HelpDocType.valueOf(docTypeName)
                } catch (t: Throwable) {
                    Result.failure<HelpDocType>(t)
                }
                // An unknown doc type falls back to PRIVACY.
                val docType =
                    (if (docTypeResult is Result<*>) HelpDocType.PRIVACY else docTypeResult) as HelpDocType
                // Only the back callback is cached. The doc type is recomputed from the arguments
                // on every composition, which costs one `valueOf` lookup.
                composer.startReplaceGroup(1169252567)
                val navController = navController
                val invalid = composer.changedInstance(navController)
                var cached = composer.rememberedValue()
                if (invalid || cached === Composer.Empty) {
                    cached = NavAction(navController, 14)
                    composer.updateRememberedValue(cached)
                }
                val onBack = cached as () -> Unit
                composer.endReplaceGroup()
                // The web view receives the resolved enum constant, never the raw string, so it
                // sees only valid `HelpDocType` values.
                WebViewScreen(
                    docType = docType,
                    onBack = onBack,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }
            // Invite friends destination, with a back callback cached from `NavAction` index 15.
            15 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1507460991,
                        changed,
                        -1,
                        "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:712)"
                    )
                }
                composer.startReplaceGroup(1169257143)
                val navController = navController
                val invalid = composer.changedInstance(navController)
                var cached = composer.rememberedValue()
                if (invalid || cached === Composer.Empty) {
                    cached = NavAction(navController, 15)
                    composer.updateRememberedValue(cached)
                }
                val onNavigateBack = cached as () -> Unit
                composer.endReplaceGroup()
                InviteFriendsScreen(
                    onBack = onNavigateBack,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }
            // Creator program destination, with a back callback cached from `NavAction` index 16.
            16 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -805526398,
                        changed,
                        -1,
                        "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:715)"
                    )
                }
                composer.startReplaceGroup(1169261335)
                val navController = navController
                val invalid = composer.changedInstance(navController)
                var cached = composer.rememberedValue()
                if (invalid || cached === Composer.Empty) {
                    cached = NavAction(navController, 16)
                    composer.updateRememberedValue(cached)
                }
                val onBack = cached as () -> Unit
                composer.endReplaceGroup()
                creatorProgramScreen(
                    onBack = onBack,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }
            // Eating out destination, with a back callback cached from `NavAction` index 17.
            17 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -103591805,
                        changed,
                        -1,
                        "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:718)"
                    )
                }
                composer.startReplaceGroup(1169265207)
                val navController = navController
                val invalid = composer.changedInstance(navController)
                var cached = composer.rememberedValue()
                if (invalid || cached === Composer.Empty) {
                    cached = NavAction(navController, 17)
                    composer.updateRememberedValue(cached)
                }
                val onNavigateBack = cached as () -> Unit
                composer.endReplaceGroup()
                EatingOutScreen(
                    onBack = onNavigateBack,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }
            18 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        598342788,
                        changed,
                        -1,
                        "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:721)"
                    )
                }
                composer.startReplaceGroup(1169269879)
                val navController = navController
                val invalid = composer.changedInstance(navController)
                var cached = composer.rememberedValue()
                if (invalid || cached === Composer.Empty) {
                    cached = NavAction(navController, 18)
                    composer.updateRememberedValue(cached)
                }
                val onNavigateBreathing = cached as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(1169271884)
                val invalid2 = composer.changedInstance(navController)
                var cached2 = composer.rememberedValue()
                if (invalid2 || cached2 === Composer.Empty) {
                    cached2 = NavAction(navController, 19)
                    composer.updateRememberedValue(cached2)
                }
                val onNavigateBack = cached2 as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(1169275084)
                val invalid3 = composer.changedInstance(navController)
                var cached3 = composer.rememberedValue()
                if (invalid3 || cached3 === Composer.Empty) {
                    cached3 = NavAction(navController, 20)
                    composer.updateRememberedValue(cached3)
                }
                val onNavigateQuietReading = cached3 as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(1169278281)
                val invalid4 = composer.changedInstance(navController)
                var cached4 = composer.rememberedValue()
                if (invalid4 || cached4 === Composer.Empty) {
                    cached4 = NavAction(navController, 21)
                    composer.updateRememberedValue(cached4)
                }
                val onNavigateGbtAudio = cached4 as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(1169281384)
                val invalid5 = composer.changedInstance(navController)
                var cached5 = composer.rememberedValue()
                if (invalid5 || cached5 === Composer.Empty) {
                    cached5 = NavAction(navController, 22)
                    composer.updateRememberedValue(cached5)
                }
                val onNavigateComposer = cached5 as () -> Unit
                composer.endReplaceGroup()
                // `RelaxationHubScreen` receives four inline lambdas, rebuilt on each composition.
                // The back lambda pops the controller's back stack. The other three navigate to
                // literal routes, and `gut_brain_training` and `breathing_list` are the same
                // routes the settings screen navigates to.
                RelaxationHubScreen(
                    onNavigateBack = { navController.popBackStack() },
                    onNavigateCourse = { navController.navigate("gut_brain_training") },
                    onNavigateAcuteTools = { navController.navigate("gbt_acute_tools") },
                    onNavigateBreathing = { navController.navigate("breathing_list") },
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }
            // Breathing technique list. It mixes a no-argument back callback from `NavAction`
            // index 23 with a one-argument selection callback from `NavigationCallback` index 7.
            19 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1300277381,
                        changed,
                        -1,
                        "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:730)"
                    )
                }
                composer.startReplaceGroup(1169287671)
                val navController = navController
                val invalid = composer.changedInstance(navController)
                var cached = composer.rememberedValue()
                if (invalid || cached === Composer.Empty) {
                    cached = NavAction(navController, 23)
                    composer.updateRememberedValue(cached)
                }
                val onBack = cached as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(1169289993)
                val invalid2 = composer.changedInstance(navController)
                var cached2 = composer.rememberedValue()
                if (invalid2 || cached2 === Composer.Empty) {
                    cached2 = NavigationCallback(navController, 7)
                    composer.updateRememberedValue(cached2)
                }
                // This callback is held as a one-argument callback, a different type from the other
                // callbacks here. The cast requires `NavigationCallback` to implement it.
                val onNavigateToDetail = cached2 as (BreathingTechnique) -> Unit
                composer.endReplaceGroup()
                // Selecting a technique passes the chosen `BreathingTechnique` straight to the
                // cached `NavigationCallback`.
                BreathingTechniqueListScreen(
                    onBack = onBack,
                    onSelectTechnique = onNavigateToDetail,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }
            20 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        2002211974,
                        changed,
                        -1,
                        "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:745)"
                    )
                }
                // The technique id falls back to `controlled_478` when the key is missing or the
                // Bundle is null.
                val techniqueId = backStackEntry.arguments?.getString("techniqueId")
                    ?: "controlled_478"
                // The entry is found by matching `id` in `ChallengeCatalog.breathingTechniques()`.
                // If nothing matches, the element at position 1 is used, so an unknown id yields
                // the second technique. The catalog must then hold at least two entries, or
                // `get(1)` throws `IndexOutOfBoundsException`, and the list is fetched a second
                // time for that fallback.
                val technique = ChallengeCatalog.breathingTechniques().find {
                    it.id == techniqueId
                } ?: ChallengeCatalog.breathingTechniques()
                    .get(1)
                composer.startReplaceGroup(1169315351)
                val navController = navController
                val invalid = composer.changedInstance(navController)
                var cached = composer.rememberedValue()
                if (invalid || cached === Composer.Empty) {
                    cached = NavAction(navController, 24)
                    composer.updateRememberedValue(cached)
                }
                val onBack = cached as () -> Unit
                composer.endReplaceGroup()
                // The exercise screen receives a resolved technique object, never an id. The
                // lookup above therefore decides which exercise is shown, even when the route
                // argument is wrong.
                BreathingExerciseScreen(
                    technique = technique,
                    onBack = onBack,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }
            // Gut brain training destination.
            21 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1590820729,
                        changed,
                        -1,
                        "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:754)"
                    )
                }
                composer.startReplaceGroup(1169326509)
                val navController = navController
                val invalid = composer.changedInstance(navController)
                var cached = composer.rememberedValue()
                if (invalid || cached === Composer.Empty) {
                    cached = NavigationCallback(navController, 8)
                    composer.updateRememberedValue(cached)
                }
                // Here the back callback is a one-argument callback built from `NavigationCallback`,
                // unlike the no-argument back callbacks in the other branches.
                // `GutBrainTrainingScreen`'s `onBack` parameter has to accept this type.
                val onBack = cached as (String) -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(1169331529)
                val invalid2 = composer.changedInstance(navController)
                var cached2 = composer.rememberedValue()
                if (invalid2 || cached2 === Composer.Empty) {
                    cached2 = NavAction(navController, 25)
                    composer.updateRememberedValue(cached2)
                }
                val onOpenDetail = cached2 as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(1169323436)
                val invalid3 = composer.changedInstance(navController)
                var cached3 = composer.rememberedValue()
                if (invalid3 || cached3 === Composer.Empty) {
                    cached3 = NavAction(navController, 26)
                    composer.updateRememberedValue(cached3)
                }
                val onPlay = cached3 as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(1169321111)
                val invalid4 = composer.changedInstance(navController)
                var cached4 = composer.rememberedValue()
                if (invalid4 || cached4 === Composer.Empty) {
                    cached4 = NavAction(navController, 27)
                    composer.updateRememberedValue(cached4)
                }
                val onPlayWeekly = cached4 as () -> Unit
                composer.endReplaceGroup()
                // The screen's arguments are built inline. `onBack` pops the back stack, and
                // `onOpenWeek` is a `NavigationCallback` with index 8 constructed during this
                // composition. `onOpenAcuteTools` and `onUpgrade` navigate to `gbt_acute_tools`
                // and `membership_paywall`; the week and day detail screens also use the
                // `membership_paywall` route.
                GutBrainTrainingScreen(
                    onBack = { navController.popBackStack() },
                    onOpenWeek = NavigationCallback(navController, 8),
                    onOpenAcuteTools = { navController.navigate("gbt_acute_tools") },
                    onUpgrade = { navController.navigate("membership_paywall") },
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }
            22 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -888886136,
                        changed,
                        -1,
                        "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:767)"
                    )
                }
                // `Bundle.getInt` returns 0 for a missing key, and the elvis supplies 0 when the
                // Bundle itself is null. An absent week argument therefore gives week 0.
                val weekId = backStackEntry.arguments?.getInt("weekId") ?: 0
                composer.startReplaceGroup(1169347372)
                val navController = navController
                val invalid = composer.changedInstance(navController)
                var cached = composer.rememberedValue()
                if (invalid || cached === Composer.Empty) {
                    cached = NavAction(navController, 28)
                    composer.updateRememberedValue(cached)
                }
                val onBack = cached as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(1169345367)
                val invalid2 = composer.changedInstance(navController)
                var cached2 = composer.rememberedValue()
                if (invalid2 || cached2 === Composer.Empty) {
                    cached2 = NavAction(navController, 29)
                    composer.updateRememberedValue(cached2)
                }
                val onOpenDay = cached2 as () -> Unit
                composer.endReplaceGroup()
                // `onOpenDay` builds a route from this week and the day index the screen passes
                // in. For `weekId` 2 and day 3 it navigates to `gbt_day_detail/2/3`, and branch 25
                // reads integer arguments named `weekId` and `dayIdx`.
                GutBrainWeekDetailScreen(
                    weekId = weekId,
                    onBack = onBack,
                    onOpenDay = { day: Int -> navController.navigate("gbt_day_detail/$weekId/$day") },
                    onUpgrade = { navController.navigate("membership_paywall") },
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }
            // From this branch to the end, cached callbacks come from `NavCallback` indices 0
            // through 10. Each index is used once: acute tools 0, audio player 1, day detail 2 and
            // 3, profile 4 to 6, feedback 7, list 8, delete account 9 and 10.
            23 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -186951543,
                        changed,
                        -1,
                        "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:779)"
                    )
                }
                composer.startReplaceGroup(1169361047)
                val navController = navController
                val invalid = composer.changedInstance(navController)
                var cached = composer.rememberedValue()
                if (invalid || cached === Composer.Empty) {
                    cached = NavCallback(navController, 0)
                    composer.updateRememberedValue(cached)
                }
                val onBack = cached as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(1169363216)
                val invalid2 = composer.changedInstance(navController)
                var cached2 = composer.rememberedValue()
                if (invalid2 || cached2 === Composer.Empty) {
                    cached2 = NavigationCallback(navController, 9)
                    composer.updateRememberedValue(cached2)
                }
                // The acute tools screen hands the tapped `EmergencyActionItem` to
                // `NavigationCallback` index 9. The cast succeeds only if that object implements
                // this one-argument function type.
                val onTechniqueClick = cached2 as (EmergencyActionItem) -> Unit
                composer.endReplaceGroup()
                GBTAcuteToolsScreen(
                    onBack = onBack,
                    onTechniqueClick = onTechniqueClick,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }
            24 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        514983050,
                        changed,
                        -1,
                        "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:800)"
                    )
                }
                // `arguments!!` throws `NullPointerException` when the entry has no Bundle, so
                // this destination depends on being reached with arguments. A missing `assetId`
                // key alone falls back to an empty string.
                val assetId = backStackEntry.arguments!!.getString("assetId") ?: ""
                // `Localizer.localize` runs only when the title key is missing, because the right
                // side of an elvis expression is evaluated only on null.
                val title =
                    backStackEntry.arguments!!.getString("title") ?: Localizer.localize("引导音频")
                // A missing subtitle becomes an empty string, so the player always receives a
                // non-null subtitle.
                val subtitle = backStackEntry.arguments!!.getString("subtitle") ?: ""
                composer.startReplaceGroup(1169396823)
                val navController = navController
                val invalid = composer.changedInstance(navController)
                var cached = composer.rememberedValue()
                if (invalid || cached === Composer.Empty) {
                    cached = NavCallback(navController, 1)
                    composer.updateRememberedValue(cached)
                }
                val onBack = cached as () -> Unit
                composer.endReplaceGroup()
                // The asset id is passed as `respStartId`. Both view models are resolved with
                // `hiltViewModel()`, so each is scoped to this back stack entry, and their types
                // are inferred from the two parameters.
                GBTAudioPlayerScreen(
                    respStartId = assetId,
                    title = title,
                    subtitle = subtitle,
                    onBack = onBack,
                    viewModel = hiltViewModel(),
                    tokenViewModel = hiltViewModel(),
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }
            25 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1222325088,
                        changed,
                        -1,
                        "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:816)"
                    )
                }
                // Both indices default to 0, through `getInt`'s default for a missing key or
                // through the elvis when the Bundle is null. For example, a route with `weekId` 2
                // and no `dayIdx` yields week 2, day 0.
                val weekId = backStackEntry.arguments?.getInt("weekId") ?: 0
                val dayIndex = backStackEntry.arguments?.getInt("dayIdx") ?: 0
                composer.startReplaceGroup(1169418487)
                val navController = navController
                val invalid = composer.changedInstance(navController)
                var cached = composer.rememberedValue()
                if (invalid || cached === Composer.Empty) {
                    cached = NavCallback(navController, 2)
                    composer.updateRememberedValue(cached)
                }
                val onBack = cached as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(1169420492)
                val invalid2 = composer.changedInstance(navController)
                var cached2 = composer.rememberedValue()
                if (invalid2 || cached2 === Composer.Empty) {
                    cached2 = NavCallback(navController, 3)
                    composer.updateRememberedValue(cached2)
                }
                val onPlayAudio = cached2 as () -> Unit
                composer.endReplaceGroup()
                // `onBack` is the remembered `NavCallback` index 2. `onUpgrade` navigates inline
                // to `membership_paywall`, the same route used by the training and week detail
                // screens.
                GBTDayDetailScreen(
                    weekId = weekId,
                    dayIndex = dayIndex,
                    onBack = onBack,
                    onUpgrade = { navController.navigate("membership_paywall") },
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }
            // Profile detail destination with three slots under distinct keys. `NavCallback`
            // indices 4, 5 and 6 are passed to `onBack`, `onNavigateToday` and `onNavigateLearn`
            // in that order.
            26 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -520390495,
                        changed,
                        -1,
                        "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:828)"
                    )
                }
                composer.startReplaceGroup(1169429271)
                val navController = navController
                val invalid = composer.changedInstance(navController)
                var cached = composer.rememberedValue()
                if (invalid || cached === Composer.Empty) {
                    cached = NavCallback(navController, 4)
                    composer.updateRememberedValue(cached)
                }
                val onBack = cached as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(1169434539)
                val invalid2 = composer.changedInstance(navController)
                var cached2 = composer.rememberedValue()
                if (invalid2 || cached2 === Composer.Empty) {
                    cached2 = NavCallback(navController, 5)
                    composer.updateRememberedValue(cached2)
                }
                val onNavigateToday = cached2 as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(1169437701)
                val invalid3 = composer.changedInstance(navController)
                var cached3 = composer.rememberedValue()
                if (invalid3 || cached3 === Composer.Empty) {
                    cached3 = NavCallback(navController, 6)
                    composer.updateRememberedValue(cached3)
                }
                val onNavigateLearn = cached3 as () -> Unit
                composer.endReplaceGroup()
                ProfileDetailScreen(
                    onBack = onBack,
                    onNavigateToday = onNavigateToday,
                    onNavigateLearn = onNavigateLearn,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }
            // Feedback destination. The back callback is cached from `NavCallback` index 7, and
            // the model comes from `hiltViewModel()` for this entry.
            27 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        181544098,
                        changed,
                        -1,
                        "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:836)"
                    )
                }
                composer.startReplaceGroup(1169442359)
                val navController = navController
                val invalid = composer.changedInstance(navController)
                var cached = composer.rememberedValue()
                if (invalid || cached === Composer.Empty) {
                    cached = NavCallback(navController, 7)
                    composer.updateRememberedValue(cached)
                }
                val onBack = cached as () -> Unit
                composer.endReplaceGroup()
                FeedbackScreen(
                    onBack = onBack,
                    model = hiltViewModel(),
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }
            // Destination for `listScreen`, with a back callback cached from `NavCallback` index
            // 8.
            28 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        883478691,
                        changed,
                        -1,
                        "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:839)"
                    )
                }
                composer.startReplaceGroup(1169446615)
                val navController = navController
                val invalid = composer.changedInstance(navController)
                var cached = composer.rememberedValue()
                if (invalid || cached === Composer.Empty) {
                    cached = NavCallback(navController, 8)
                    composer.updateRememberedValue(cached)
                }
                val onBack = cached as () -> Unit
                composer.endReplaceGroup()
                listScreen(
                    onBack = onBack,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }
            else -> {
                // This branch covers every routeIndex not matched above. For example, 29 or -1
                // lands here and shows the delete-account screen, with no error raised.
                if (isTraceInProgress()) {
                    traceEventStart(
                        1585413284,
                        changed,
                        -1,
                        "com.prirozo.app.AppNavHost.<anonymous>.<anonymous>.<anonymous> (App.kt:842)"
                    )
                }
                composer.startReplaceGroup(1169451287)
                val navController = navController
                val invalid = composer.changedInstance(navController)
                var cached = composer.rememberedValue()
                if (invalid || cached === Composer.Empty) {
                    cached = NavCallback(navController, 9)
                    composer.updateRememberedValue(cached)
                }
                val onBack = cached as () -> Unit
                composer.endReplaceGroup()
                // The second slot holds `NavCallback` index 10, which the screen receives as
                // `onDeleted`. It is kept apart from the back callback by its own group key.
                composer.startReplaceGroup(1169453395)
                val invalid2 = composer.changedInstance(navController)
                var cached2 = composer.rememberedValue()
                if (invalid2 || cached2 === Composer.Empty) {
                    cached2 = NavCallback(navController, 10)
                    composer.updateRememberedValue(cached2)
                }
                val onDeleted = cached2 as () -> Unit
                composer.endReplaceGroup()
                // The delete-account model is resolved per back stack entry, like the other
                // `hiltViewModel()` calls in this class.
                DeleteAccountScreen(
                    onBack = onBack,
                    onDeleted = onDeleted,
                    model = hiltViewModel(),
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }
        }
    }
}
