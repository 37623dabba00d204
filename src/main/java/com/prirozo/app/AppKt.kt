/*
 * Java callers reach the top-level functions below through the class named AppKt, which other
 * files declaring the same name and JvmMultifileClass also add to.
 */
@file:JvmName("AppKt")
@file:JvmMultifileClass

package com.prirozo.app

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.prirozo.app.data.billing.BillingRepository
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.GutBrainAudioRepository
import com.prirozo.app.data.repository.MembershipRepository
import com.prirozo.app.data.repository.SessionManager
import com.prirozo.app.data.repository.VersionCheckRepository
import com.prirozo.app.ui.components.HomeCoachmarkViewModel
import app.challenge.ProgressState
import app.challenge.VersionNameProvider
import app.challenge.MustUpdate
import app.challenge.PaidSubscription
import app.ui.components.LocalCoachmarkDefault
import app.i18n.localize
import app.challenge.NavGraphLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

/**
 * Shared by shouldShowMainTabs, App's showMainTabs and isMainTabTransition; a null route is never
 * a member, so each check treats "no destination yet" as off a main tab.
 */
val mainTabRoutes = setOf("today", "food", "challenge", "settings")

/** A move between two main tabs, which FunctionDispatch1 animates with a fade only. */
fun shouldShowMainTabs(initialRoute: String?, targetRoute: String?): Boolean =
    initialRoute in mainTabRoutes && targetRoute in mainTabRoutes

/**
 * Root composable: it starts the version check, the auth sync and billing restore, shows the
 * update and session-expired dialogs, picks the first real route, forwards a pending deep route,
 * and hands the rest of the screen to AppContentLambda.
 */
@Composable
fun App(
    authRepository: AuthRepository?,
    versionCheckRepo: VersionCheckRepository,
    membershipRepo: MembershipRepository,
    billingRepo: BillingRepository,
    gutBrainAudioRepo: GutBrainAudioRepository,
    sessionManager: SessionManager,
    initialRoute: String?,
    pendingRoute: String?,
) {
    // Each new versionState emission recomposes App, and with it VersionUpdateDialogs.
    val updateState by versionCheckRepo.versionState.collectAsState()
    // Tied to this composition and cancelled when App leaves it; callbacks that cannot suspend
    // (dismiss, billing restore) launch their work here.
    val scope = rememberCoroutineScope()

    // Keyed on Unit, so the check runs once each time App enters composition; runCatching keeps a
    // thrown error from ending composition.
    LaunchedEffect(Unit) {
        runCatching { VersionCheckTask(versionCheckRepo).run() }
    }

    LaunchedEffect(Unit) {
        // This login check happens only once, at first composition. Signing in later does not
        // trigger a refresh here. AuthSyncCoroutine refreshes the audio keys, the membership
        // status and the gates under the stored token.
        authRepository?.let { runCatching { AuthSyncCoroutine(it, gutBrainAudioRepo, membershipRepo).run() } }
    }

    // Fires on every ON_RESUME, so the restore repeats each time the screen comes back to the
    // foreground, not just once.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        billingRepo.restore(scope)
    }

    VersionUpdateDialogs(
        state = updateState,
        onDismiss = { scope.launch { versionCheckRepo.dismissVersion() } },
        onUpdate = VersionNameProvider(versionCheckRepo, 1) as () -> Unit,
    )

    val navController = rememberNavController()
    // As a State, the entry makes App recompose after every navigation, which refreshes
    // currentRoute and the effects keyed on it.
    val backStackEntry by navController.currentBackStackEntryAsState()
    val currentRoute = backStackEntry?.destination?.route

    val showMainTabs = currentRoute in mainTabRoutes

    // Once set, this flag blocks every later pendingRoute as well, not just a repeat of the first.
    var pendingRouteConsumed by remember { mutableStateOf(false) }
    var showSessionExpiredDialog by remember { mutableStateOf(false) }
    // Kept as a MutableState object rather than a delegate, so RouteNavigationEffect and
    // AppContentLambda read and write the same sheet flag.
    val logHubVisible = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        // This collect never completes while App is composed; each emission logs out (skipped when
        // the repository is null) and raises the dialog, so a second emission while it is already
        // up only sets true again.
        sessionManager.sessionExpired.collect {
            authRepository?.logout()
            showSessionExpiredDialog = true
        }
    }

    if (showSessionExpiredDialog) {
        // The empty onDismissRequest means back presses and outside taps leave the dialog up; only
        // the confirm button closes it.
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                TextButton(
                    onClick = {
                        showSessionExpiredDialog = false
                        navController.navigate("login") {
                            // popUpTo(0) with inclusive is the common idiom for clearing the whole
                            // back stack, so back from login cannot reach screens of the expired
                            // session.
                            popUpTo(0) { inclusive = true }
                            // Keeps a second login copy off the stack if login is already on top.
                            launchSingleTop = true
                        }
                    },
                ) { ComposableSingletons.quinaryLambda.invoke(this, currentComposer, 0) }
            },
            title = { ComposableSingletons.senaryLambda.invoke(currentComposer, 0) },
            text = { ComposableSingletons.septenaryLambda.invoke(currentComposer, 0) },
        )
    }

    // Keyed on initialRoute, so a new value runs the choice again and navigates once more.
    LaunchedEffect(initialRoute) {
        // A null repository counts as signed out, so the user lands on login, where an invite code
        // (initialRoute) leads on to register. A signed-in user lands on today.
        val route = if (authRepository?.getStoredSession() != null) "today" else "login"
        navController.navigate(route) {
            // Dropping the splash means back from login or today does not return to it.
            popUpTo("auth_splash") { inclusive = true }
            launchSingleTop = true
        }
    }

    LaunchedEffect(pendingRoute) {
        // Example: "meal_log" takes the RouteNavigationEffect branch, while a target outside that
        // set of five goes to a plain navigate call.
        if (pendingRoute != null && !pendingRouteConsumed) {
            // Waits for the start route to replace the splash, whose navigation would otherwise pop
            // the target again.
            navController.currentBackStackEntryFlow.first { it.destination.route != "auth_splash" }
            // RouteNavigationEffect opens meal_log, symptom_log, bowel_log, settings and the log hub
            // sheet ("log_hub"); any other target opens where the graph has a route for it, and one it
            // has not is ignored.
            if (pendingRoute in setOf("meal_log", "symptom_log", "bowel_log", "settings", "log_hub")) {
                (RouteNavigationEffect(pendingRoute, navController, logHubVisible, null) as suspend CoroutineScope.() -> Unit)()
            } else {
                // navigate(String) throws IllegalArgumentException when the graph has no matching
                // route; catching it is what makes an unknown target a no-op.
                try { navController.navigate(pendingRoute) } catch (_: IllegalArgumentException) {}
            }
            // Set after either branch, including an ignored target, so a failed route is not tried
            // again.
            pendingRouteConsumed = true
        }
    }

    val context = LocalContext.current
    // The result callback does nothing, so a grant or a denial leads to no follow-up here.
    val notificationPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { }

    // Ask for the notification permission once a signed-in user reaches the main screen
    LaunchedEffect(currentRoute) {
        // The SDK check comes first because POST_NOTIFICATIONS is a runtime permission only from
        // API 33 (TIRAMISU); the effect reruns on each route change, so coming back to today while
        // still denied asks again, though the system may decline to show the prompt.
        if (currentRoute == "today" &&
            authRepository?.getStoredSession() != null &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    // Resolved outside the NavHost, so the instance belongs to App's ViewModelStoreOwner, not to a
    // back stack entry, and the same one is provided below.
    val coachmarkVm = hiltViewModel<HomeCoachmarkViewModel>()
    LaunchedEffect(currentRoute) {
        // Runs on every route change; a null route becomes the empty string.
        CoachmarkStartTask(coachmarkVm, currentRoute.orEmpty()).run()
    }
    CompositionLocalProvider(LocalCoachmarkDefault provides coachmarkVm) {
        // The bar shows on the main tab routes only; the overlay draws over the bar, so tabs take no
        // taps while a coachmark step is up.
        AppContentLambda(navController, authRepository!!, initialRoute.orEmpty(), !showMainTabs, currentRoute.orEmpty(), coachmarkVm, logHubVisible).Content()
    }
}

/**
 * Hosts the route table from NavGraphLambda, starting on auth_splash, which App's start-route
 * effect replaces.
 */
@Composable
fun AppNavHost(
    navController: NavHostController,
    authRepository: AuthRepository?,
    initialRoute: String?,
) {
    // Forward moves slide the new screen in from a full width right while the old one drifts a
    // third left; pops mirror this. Example: at 1080 px wide, the exiting screen ends at -360 px.
    NavHost(
        navController = navController,
        modifier = Modifier.fillMaxSize(),
        startDestination = "auth_splash",
        enterTransition = { slideInHorizontally(initialOffsetX = { it }) + fadeIn(tween(300)) },
        exitTransition = { slideOutHorizontally(targetOffsetX = { -it / 3 }) + fadeOut(tween(300)) },
        popEnterTransition = { slideInHorizontally(initialOffsetX = { -it / 3 }) + fadeIn(tween(300)) },
        popExitTransition = { slideOutHorizontally(targetOffsetX = { it }) + fadeOut(tween(300)) },
    ) {
        // The route table: NavGraphLambda's kind 1 registers every route; the invite code, if
        // any, reaches the login and register routes.
        NavGraphLambda(authRepository!!, navController, initialRoute ?: "")(this)
    }
}

@Composable
fun AuthSplashScreen() {
    // Centres an icon, the app title and a spinner on the theme background.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // shadow comes before clip so the shadow is cast around the rounded shape while the
            // cropped image itself is cut to the same 18 dp corners.
            Image(
                painter = painterResource(id = 2131230876),
                contentDescription = null,
                modifier = Modifier
                    .size(80.dp)
                    .shadow(16.dp, RoundedCornerShape(18.dp))
                    .clip(RoundedCornerShape(18.dp)),
                contentScale = ContentScale.Crop,
            )
            // The title literal passes through localize on every composition.
            Text(
                text = localize("示例应用"),
                modifier = Modifier.padding(top = 4.dp),
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.headlineSmall,
            )
            IosStyleSpinner(color = MaterialTheme.colorScheme.primary)
        }
    }
}

@Composable
fun IosStyleSpinner(color: Color, size: Dp = 28.dp) {
    // One full turn every 800 ms; linear easing keeps the speed even, and since 360° equals 0°
    // each repeat joins without a jump.
    val rotation = rememberInfiniteTransition(label = "spinner").animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 800, easing = LinearEasing)),
        label = "spinnerRotation",
    )
    Canvas(modifier = Modifier.size(size)) {
        rotate(rotation.value) {
            // A 270° sweep leaves a 90° gap, which is what makes the turning visible; the 3 dp
            // stroke is converted to pixels at draw time.
            drawArc(
                color = color,
                startAngle = 0f,
                sweepAngle = 270f,
                useCenter = false,
                style = Stroke(width = 3.dp.toPx(), cap = StrokeCap.Round),
            )
        }
    }
}

@Composable
fun MainTabStatusBarContainer(content: @Composable () -> Unit) {
    // The background is applied before statusBarsPadding, so the surface colour fills behind the
    // status bar while the content starts below it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface)
            .statusBarsPadding(),
    ) {
        content()
    }
}

/**
 * popBackStack returns false when nothing can be popped; only then does it go to today, with
 * launchSingleTop so today is not stacked twice.
 */
fun popBackOrNavigateToToday(navController: NavHostController) {
    if (!navController.popBackStack()) {
        navController.navigate("today") {
            launchSingleTop = true
        }
    }
}

/**
 * Same test as shouldShowMainTabs, plus any move out of the splash. Example: ("auth_splash",
 * "login") gives true, ("today", "meal_log") gives false, and (null, "today") gives false.
 */
fun isMainTabTransition(fromRoute: String?, toRoute: String?): Boolean =
    (fromRoute in mainTabRoutes && toRoute in mainTabRoutes) || fromRoute == "auth_splash"
