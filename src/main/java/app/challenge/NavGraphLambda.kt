/*
 * Bundles a set of unrelated callbacks into one single-argument function object: invoke picks a
 * branch by kind, casts the argument and the three stored values to the types that branch needs,
 * and either changes the state it was handed or builds and returns a result. The branches cover
 * closing out a challenge group in DataStore preferences, registering every navigation route,
 * storing a decoded picked image, tying player and lifecycle listeners to a DisposableEffect,
 * drawing one PDF report page, saving a file, adding list items, flagging an interrupted session,
 * saving meal levels and toggling a stress value. Callers share state with a branch only through
 * the MutableState, BooleanRef and view model objects they pass in, so the branch reads those
 * objects and the caller sees the changes. The values stored in first, second and third must match
 * what the chosen kind casts them to. A mismatch fails at the cast, or for generic types such as
 * MutableState<Uri?>, at the first use of the value.
 */
package app.challenge

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.MutablePreferences
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.challenge.ChallengeStore.activeDayKey
import app.challenge.ChallengeStore.activeGroupIdKey
import app.challenge.ChallengeStore.activeSwappedFoodKey
import app.challenge.ChallengeStore.challengeVerdictsKey
import app.challenge.ChallengeStore.isPastElimination
import app.i18n.Localizer
import app.ui.assessment.ScreenLambda
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.ui.food.decodeBitmapFromUri
import app.ui.settings.PdfReportRenderer
import app.ui.settings.SaveFileAction
import com.prirozo.app.AppRouteContent
import com.prirozo.app.NavDestinationContent
import com.prirozo.app.NavRouteContent
import com.prirozo.app.ScreenContentLambda3
import com.prirozo.app.data.local.entity.MealLogEntity
import com.prirozo.app.data.local.entity.DormeToEntity
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.ui.settings.CustomerSupportViewModel
import com.prirozo.app.ui.today.TodayViewModel
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Route contents are compiled-form composable lambdas (scope, entry, composer, changed flags).
private fun routeContent(content: (Any?, Any?, Any?, Any?) -> Any?): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> content(this, entry, currentComposer, 0) }

// Single-argument function object whose behaviour is selected by kind.
class NavGraphLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Builds the route-registration instance (kind 1). The fields are not filled in parameter
     * order: startRoute goes to second and navController to third, which is where branch 1 reads
     * them back.
     */
    constructor(
        authRepository: AuthRepository,
        navController: NavHostController,
        startRoute: String,
    ) : this(
        first = authRepository,
        second = startRoute,
        third = navController,
        kind = 1,
    )

    /**
     * Most branches end at the shared return of Unit. Kinds 3 and 4 return a
     * DisposableEffectResult, and kind 5 returns the final drawing Y position as a Float, so
     * callers of those kinds must cast the result.
     */
    override fun invoke(scope: Any?): Any? {
        when (kind) {
            // Kind 0 runs against MutablePreferences, so it is meant to run inside a DataStore
            // edit block, where all the writes below are committed together.
            0 -> {
                val prefs = scope as MutablePreferences
                // When isPastElimination is false, nothing is written and the BooleanRef in first
                // keeps whatever value the caller set before the edit.
                if (isPastElimination(prefs)) {
                    val groupId = second as String
                    val verdictKind = third as String
                    // The group is closed only if it is the active one. Whether it was is reported
                    // back to the caller through the BooleanRef in first. If a different group is
                    // active, the preferences stay unchanged and the caller receives false.
                    val isCurrent = prefs[activeGroupIdKey] == groupId
                    if (isCurrent) {
                        // Verdicts are stored as "groupId:verdict" strings, and the set is copied
                        // because the stored set is read-only.
                        val verdicts = (prefs[challengeVerdictsKey] ?: emptySet()).toMutableSet()
                        // Any earlier verdict for this group is dropped, so each group keeps at
                        // most one entry. With {"g1:pass", "g2:fail"}, group g1 and verdict fail,
                        // the set becomes {"g2:fail", "g1:fail"}. The colon in the prefix keeps
                        // group g1 from removing entries for g10.
                        verdicts.removeAll { it.startsWith("$groupId:") }
                        // An abandoned group loses its verdict entirely. In the example above,
                        // "abandoned" leaves just {"g2:fail"}.
                        if (verdictKind != "abandoned") {
                            verdicts += "$groupId:$verdictKind"
                        }
                        prefs[challengeVerdictsKey] = verdicts
                        // Clearing the active group, resetting the day counter to 0 and dropping
                        // the swapped food together leave no active challenge behind. A later run
                        // then starts from a clean state instead of inheriting the old group's
                        // progress.
                        prefs.remove(activeGroupIdKey)
                        prefs[activeDayKey] = 0
                        prefs.remove(activeSwappedFoodKey)
                    }
                    (first as Ref.BooleanRef).element = isCurrent
                }
            }

            // Kind 1 registers every destination on the NavGraphBuilder. Routes are built by three
            // adapters: ScreenContentLambda3, NavRouteContent and NavDestinationContent wrapped by
            // routeContent. Each adapter takes an integer index. Indexes are independent per
            // adapter class, so NavRouteContent 21 and NavDestinationContent 21 select different
            // content.
            1 -> {
                val navHostBuilder = scope as NavGraphBuilder
                val navController = third as NavHostController
                val startRoute = second as String
                val authRepository = first as AuthRepository

                // This route takes the composable content directly and passes the
                // AnimatedContentScope receiver and the back stack entry straight through, without
                // going through routeContent.
                navHostBuilder.composable(
                    route = "auth_splash",
                    content = { ScreenContentLambda3(authRepository, navController, 0)(this, it) },
                )
                // This route and register pass the same two values to AppRouteContent in opposite
                // order. Because the argument types differ, the order decides which constructor
                // runs, so swapping them changes what gets built.
                navHostBuilder.composable(
                    route = "login",
                    content = routeContent(AppRouteContent(navController, startRoute)),
                )
                // Every argument here is a query parameter. Only codeSent has a default, so
                // "register?email=x" arrives with codeSent set to false.
                navHostBuilder.composable(
                    route = "register?email={email}&codeSent={codeSent}&inviteCode={inviteCode}",
                    arguments = listOf(
                        navArgument("email") { type = NavType.StringType },
                        navArgument("codeSent") { type = NavType.BoolType; defaultValue = false },
                        navArgument("inviteCode") { type = NavType.StringType },
                    ),
                    content = routeContent(AppRouteContent(startRoute, navController)),
                )
                // From here on, NavDestinationContent indexes are not in route order: 21, 24 and
                // 25 are used first, and the rest appear further down.
                navHostBuilder.composable(
                    route = "forgot_password",
                    content = routeContent(NavDestinationContent(navController, 21)),
                )
                navHostBuilder.composable(
                    route = "onboarding",
                    content = routeContent(NavDestinationContent(navController, 24)),
                )
                navHostBuilder.composable(
                    route = "feature_tour",
                    content = routeContent(NavDestinationContent(navController, 25)),
                )
                // NavRouteContent indexes run from 0 to 29, one per route, in the same order the
                // routes are registered below.
                navHostBuilder.composable(
                    route = "today",
                    content = { NavRouteContent(navController, 0)(this, it) },
                )
                navHostBuilder.composable(
                    route = "food",
                    content = { NavRouteContent(navController, 1)(this, it) },
                )
                navHostBuilder.composable(
                    route = "ai_food_query",
                    content = { NavRouteContent(navController, 2)(this, it) },
                )
                navHostBuilder.composable(
                    route = "challenge",
                    content = { NavRouteContent(navController, 3)(this, it) },
                )
                navHostBuilder.composable(
                    route = "challenge_history",
                    content = { NavRouteContent(navController, 4)(this, it) },
                )
                navHostBuilder.composable(
                    route = "tolerance_profile",
                    content = { NavRouteContent(navController, 5)(this, it) },
                )
                navHostBuilder.composable(
                    route = "progress",
                    content = { NavRouteContent(navController, 6)(this, it) },
                )
                navHostBuilder.composable(
                    route = "settings",
                    content = { NavRouteContent(navController, 7)(this, it) },
                )
                navHostBuilder.composable(
                    route = "more_settings",
                    content = { NavRouteContent(navController, 8)(this, it) },
                )
                navHostBuilder.composable(
                    route = "references",
                    content = { NavRouteContent(navController, 9)(this, it) },
                )
                navHostBuilder.composable(
                    route = "about",
                    content = { NavRouteContent(navController, 10)(this, it) },
                )
                navHostBuilder.composable(
                    route = "weekly_assessment",
                    content = { NavRouteContent(navController, 11)(this, it) },
                )
                navHostBuilder.composable(
                    route = "assessment_result",
                    content = { NavRouteContent(navController, 12)(this, it) },
                )
                navHostBuilder.composable(
                    route = "achievements",
                    content = { NavRouteContent(navController, 13)(this, it) },
                )
                // docType is a path segment, so "web_view" on its own does not match this
                // destination. A value is required.
                navHostBuilder.composable(
                    route = "web_view/{docType}",
                    arguments = listOf(navArgument("docType") { type = NavType.StringType }),
                    content = { NavRouteContent(navController, 14)(this, it) },
                )
                navHostBuilder.composable(
                    route = "invite_friends",
                    content = { NavRouteContent(navController, 15)(this, it) },
                )
                navHostBuilder.composable(
                    route = "creator_program",
                    content = { NavRouteContent(navController, 16)(this, it) },
                )
                navHostBuilder.composable(
                    route = "eating_out",
                    content = { NavRouteContent(navController, 17)(this, it) },
                )
                navHostBuilder.composable(
                    route = "relaxation_hub",
                    content = { NavRouteContent(navController, 18)(this, it) },
                )
                navHostBuilder.composable(
                    route = "breathing_list",
                    content = { NavRouteContent(navController, 19)(this, it) },
                )
                navHostBuilder.composable(
                    route = "breathing_session/{techniqueId}",
                    arguments = listOf(navArgument("techniqueId") { type = NavType.StringType }),
                    content = { NavRouteContent(navController, 20)(this, it) },
                )
                navHostBuilder.composable(
                    route = "gut_brain_training",
                    content = { NavRouteContent(navController, 21)(this, it) },
                )
                // weekId is typed as IntType, so a path like gut_brain_week/abc does not parse
                // into this destination.
                navHostBuilder.composable(
                    route = "gut_brain_week/{weekId}",
                    arguments = listOf(navArgument("weekId") { type = NavType.IntType }),
                    content = { NavRouteContent(navController, 22)(this, it) },
                )
                navHostBuilder.composable(
                    route = "gbt_acute_tools",
                    content = { NavRouteContent(navController, 23)(this, it) },
                )
                // title and subtitle default to empty strings, so "gbt_player/a1" alone opens the
                // player with a blank title and subtitle.
                navHostBuilder.composable(
                    route = "gbt_player/{assetId}?title={title}&subtitle={subtitle}",
                    arguments = listOf(
                        navArgument("assetId") { type = NavType.StringType },
                        navArgument("title") { type = NavType.StringType; defaultValue = "" },
                        navArgument("subtitle") { type = NavType.StringType; defaultValue = "" },
                    ),
                    content = { NavRouteContent(navController, 24)(this, it) },
                )
                // dayIdx sits in the path and still has a default of 0. A parsed weekId is always
                // required.
                navHostBuilder.composable(
                    route = "gbt_day_detail/{weekId}/{dayIdx}",
                    arguments = listOf(
                        navArgument("weekId") { type = NavType.IntType },
                        navArgument("dayIdx") { type = NavType.IntType; defaultValue = 0 },
                    ),
                    content = { NavRouteContent(navController, 25)(this, it) },
                )
                navHostBuilder.composable(
                    route = "profile_detail",
                    content = { NavRouteContent(navController, 26)(this, it) },
                )
                navHostBuilder.composable(
                    route = "feedback",
                    content = { NavRouteContent(navController, 27)(this, it) },
                )
                navHostBuilder.composable(
                    route = "customer_support",
                    content = { NavRouteContent(navController, 28)(this, it) },
                )
                navHostBuilder.composable(
                    route = "delete_account",
                    content = { NavRouteContent(navController, 29)(this, it) },
                )
                navHostBuilder.composable(
                    route = "change_password",
                    content = routeContent(NavDestinationContent(navController, 0)),
                )
                navHostBuilder.composable(
                    route = "export_health_report",
                    content = routeContent(NavDestinationContent(navController, 1)),
                )
                navHostBuilder.composable(
                    route = "notification_center",
                    content = routeContent(NavDestinationContent(navController, 2)),
                )
                navHostBuilder.composable(
                    route = "recipes",
                    content = routeContent(NavDestinationContent(navController, 3)),
                )
                navHostBuilder.composable(
                    route = "ai_recipe_result",
                    content = routeContent(NavDestinationContent(navController, 4)),
                )
                navHostBuilder.composable(
                    route = "recipe/{recipeId}",
                    arguments = listOf(navArgument("recipeId") { type = NavType.StringType }),
                    content = routeContent(NavDestinationContent(navController, 5)),
                )
                navHostBuilder.composable(
                    route = "knowledge_hub",
                    content = routeContent(NavDestinationContent(navController, 6)),
                )
                navHostBuilder.composable(
                    route = "article/{articleId}",
                    arguments = listOf(navArgument("articleId") { type = NavType.StringType }),
                    content = routeContent(NavDestinationContent(navController, 7)),
                )
                // Plain meal_log and the three meal_log query variants below are separate
                // destinations with different NavDestinationContent indexes (8, 10, 19 and 20).
                // The query parameter names in a navigate string decide which one is reached, so
                // renaming a parameter here changes where existing calls land.
                navHostBuilder.composable(
                    route = "meal_log",
                    content = routeContent(NavDestinationContent(navController, 8)),
                )
                // Only prefillLevel has a default, which is an empty string. foodId and
                // prefillText come from the query string as given.
                navHostBuilder.composable(
                    route = "meal_log_food?foodId={foodId}&prefillText={prefillText}&prefillLevel={prefillLevel}",
                    arguments = listOf(
                        navArgument("foodId") { type = NavType.StringType },
                        navArgument("prefillText") { type = NavType.StringType },
                        navArgument("prefillLevel") {
                            type = NavType.StringType
                            defaultValue = ""
                        },
                    ),
                    content = routeContent(NavDestinationContent(navController, 9)),
                )
                navHostBuilder.composable(
                    route = "meal_log?editId={editId}",
                    arguments = listOf(navArgument("editId") { type = NavType.StringType }),
                    content = routeContent(NavDestinationContent(navController, 10)),
                )
                // symptom_log follows the same pattern as meal_log: a bare route plus an editId
                // query variant with its own index.
                navHostBuilder.composable(
                    route = "symptom_log",
                    content = routeContent(NavDestinationContent(navController, 11)),
                )
                navHostBuilder.composable(
                    route = "symptom_log?editId={editId}",
                    arguments = listOf(navArgument("editId") { type = NavType.StringType }),
                    content = routeContent(NavDestinationContent(navController, 12)),
                )
                // bowel_log uses the same pattern again, with indexes 13 and 14.
                navHostBuilder.composable(
                    route = "bowel_log",
                    content = routeContent(NavDestinationContent(navController, 13)),
                )
                navHostBuilder.composable(
                    route = "bowel_log?editId={editId}",
                    arguments = listOf(navArgument("editId") { type = NavType.StringType }),
                    content = routeContent(NavDestinationContent(navController, 14)),
                )
                navHostBuilder.composable(
                    route = "membership_paywall",
                    content = routeContent(NavDestinationContent(navController, 15)),
                )
                navHostBuilder.composable(
                    route = "auto_renewal_management",
                    content = routeContent(NavDestinationContent(navController, 16)),
                )
                navHostBuilder.composable(
                    route = "meal_dashboard",
                    content = routeContent(NavDestinationContent(navController, 17)),
                )
                navHostBuilder.composable(
                    route = "food_photo",
                    content = routeContent(NavDestinationContent(navController, 18)),
                )
                navHostBuilder.composable(
                    route = "meal_log?prefillText={prefillText}&prefillLevel={prefillLevel}",
                    arguments = listOf(
                        navArgument("prefillText") {
                            type = NavType.StringType
                            defaultValue = ""
                        },
                        navArgument("prefillLevel") {
                            type = NavType.StringType
                            defaultValue = ""
                        },
                    ),
                    content = routeContent(NavDestinationContent(navController, 19)),
                )
                // preselectedDateMs is typed as LongType, so the value must be a whole number of
                // milliseconds to parse.
                navHostBuilder.composable(
                    route = "meal_log?preselectedDateMs={preselectedDateMs}",
                    arguments = listOf(navArgument("preselectedDateMs") { type = NavType.LongType }),
                    content = routeContent(NavDestinationContent(navController, 20)),
                )
                navHostBuilder.composable(
                    route = "log_history",
                    content = routeContent(NavDestinationContent(navController, 22)),
                )
                navHostBuilder.composable(
                    route = "weekly_report",
                    content = routeContent(NavDestinationContent(navController, 23)),
                )
            }

            // Kind 2 handles a boolean success result. The bitmap is decoded only when the result
            // is true and the Uri state in first already holds a Uri.
            2 -> {
                val didSucceed = scope as Boolean
                if (didSucceed) {
                    val imageUri = first as MutableState<Uri?>
                    imageUri.value?.let { uri ->
                        val context = second as Context
                        // If decoding returns null, the bitmap state in third keeps its previous
                        // value instead of being cleared.
                        decodeBitmapFromUri(context, uri)?.let { bitmap ->
                            val imageBitmap = third as MutableState<Bitmap?>
                            imageBitmap.value = bitmap
                        }
                    }
                }
            }

            // Kind 3 is a DisposableEffect body. The ExoPlayer in first is owned by this effect
            // from here on, since disposal releases it.
            3 -> {
                val disposableEffectScope = scope as DisposableEffectScope
                val player = first as ExoPlayer
                val isLoading = second as MutableState<Boolean>
                val hasError = third as MutableState<Boolean>
                // Loading and error follow the player's state until the effect is disposed, which
                // also releases the player.
                val listener = object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        // Loading is true only while the player is buffering. Ready, ended and
                        // idle all set it back to false.
                        isLoading.value = playbackState == Player.STATE_BUFFERING
                    }
                    override fun onPlayerError(error: PlaybackException) {
                        // Nothing in this branch resets the error flag, so once set it stays true
                        // for as long as the effect lives.
                        hasError.value = true
                    }
                }
                player.addListener(listener)
                return object : DisposableEffectResult {
                    override fun dispose() {
                        // The listener is removed before release, so no callback from it writes to
                        // the two states once disposal has begun.
                        player.removeListener(listener)
                        player.release()
                    }
                }
            }

            // Kind 4 observes the LifecycleOwner in first. Both conditions must hold: the event is
            // ON_RESUME, and the state in third holds a non-null value.
            4 -> {
                val disposableEffectScope = scope as DisposableEffectScope
                val viewModel = second as CustomerSupportViewModel
                val eventData = third as State<*>
                // Back in the foreground, the conversation list is refreshed quietly.
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_RESUME && eventData.value != null) viewModel.loadConversations(silent = true)
                }

                val lifecycleOwner = first as LifecycleOwner
                // Each time the effect runs it adds a new observer, and dispose removes exactly
                // that observer. This keeps re-keyed effects from piling up duplicate refreshes.
                lifecycleOwner.lifecycle.addObserver(observer)

                return object : DisposableEffectResult {
                    override fun dispose() = lifecycleOwner.lifecycle.removeObserver(observer)
                }
            }

            // Kind 5 draws one report page on an Android Canvas. It has four sections: meal-type
            // counts, FODMAP level counts, the top five foods and mood counts. Y starts at the
            // value returned by drawPageHeader, grows after each title and row, and the final Y is
            // returned.
            5 -> {
                val nativeCanvas = scope as Canvas
                var currentY = PdfReportRenderer.drawPageHeader(nativeCanvas, 4, Localizer.localize("餐食与心情"))

                // Section titles are drawn at x = 28. Each title is followed by a 20-point step
                // before its rows.
                nativeCanvas.drawText(Localizer.localize("餐次分布"), 28f, currentY, PdfReportRenderer.textPaint(12f, PdfReportRenderer.titleColor, 8))
                currentY += 20f

                // Display label (localized when drawn) paired with the stored meal type
                val mealTypesList = listOf(
                    "早餐" to "早餐",
                    "午餐" to "午餐",
                    "晚餐" to "晚餐",
                    "加餐" to "加餐"
                )

                val meals = first as List<MealLogEntity>
                // Bar lengths are each count divided by the largest count, and that largest count
                // is raised to at least 1 so the division never uses zero. Counts of 3, 5, 0 and 2
                // give bars of 0.6, 1.0, 0.0 and 0.4. With no meals, every bar is 0.
                val maxMealCount = mealTypesList.maxOf { (_, dbValue) -> meals.count { it.mealType == dbValue }.coerceAtLeast(1) }

                // drawMetricRow returns the Y position for the next row, so the rows must be drawn
                // in sequence and each returned value reassigned.
                mealTypesList.forEach { (displayName, dbValue) ->
                    val countValue = meals.count { it.mealType == dbValue }
                    currentY = PdfReportRenderer.drawMetricRow(
                        nativeCanvas,
                        currentY,
                        Localizer.localize(displayName),
                        Localizer.localize("{0}次", countValue),
                        countValue.toFloat() / maxMealCount,
                        PdfReportRenderer.accentColor
                    )
                }

                currentY += 18f
                nativeCanvas.drawText(Localizer.localize("FODMAP 饮食等级分布"), 28f, currentY, PdfReportRenderer.textPaint(12f, PdfReportRenderer.titleColor, 8))
                currentY += 20f

                // Meals with a null, blank or "skip" level are left out of both the counts and the
                // percentage base.
                val validMealsList = meals.filter { !it.quickLevel.isNullOrBlank() && it.quickLevel != "skip" }

                val moodColor = PdfReportRenderer.accentColor
                val warningColor = PdfReportRenderer.warningColor
                val alertColor = PdfReportRenderer.alertColor

                val fodmapLevelsList = listOf(
                    Triple(Localizer.localize("低风险"), "low", moodColor),
                    Triple(Localizer.localize("中风险"), "mid", warningColor),
                    Triple(Localizer.localize("高风险"), "high", alertColor)
                )

                val maxFodmapCount = fodmapLevelsList.maxOf { (_, filterValue, _) ->
                    validMealsList.count { it.quickLevel == filterValue }.coerceAtLeast(1)
                }

                fodmapLevelsList.forEach { (displayName, filterValue, rowColor) ->
                    val levelCount = validMealsList.count { it.quickLevel == filterValue }
                    // The percentage uses integer division over all valid meals. With 7 valid
                    // meals and 3 at low, the row shows 42. Valid meals whose level is not low,
                    // mid or high still count in the base but get no row, so the shown percentages
                    // can add up to less than 100.
                    currentY = PdfReportRenderer.drawMetricRow(
                        nativeCanvas,
                        currentY,
                        displayName,
                        Localizer.localize("{0}次 ({1}%)", levelCount, if (validMealsList.isNotEmpty()) levelCount * 100 / validMealsList.size else 0),
                        levelCount.toFloat() / maxFodmapCount,
                        rowColor
                    )
                }

                currentY += 18f
                nativeCanvas.drawText(Localizer.localize("最常记录食物 Top 5"), 28f, currentY, PdfReportRenderer.textPaint(12f, PdfReportRenderer.titleColor, 8))
                currentY += 18f

                val flatFoodList = mutableListOf<String>()
                // foodIds is a comma-separated string. Each piece is trimmed and blanks are
                // dropped, so "a, b,,c" adds a, b and c.
                meals.forEach { meal ->
                    meal.foodIds.split(",").map { it.trim() }.filter { id -> !id.isBlank() }.also { flatFoodList.addAll(it) }
                }

                // Every occurrence is counted across all meals, sorted from most to least
                // frequent, and cut to five. The sort is stable, so foods with equal counts keep
                // the order in which they were first seen.
                val topFoodList = flatFoodList.groupingBy { it }.eachCount().entries.sortedByDescending { it.value }.take(5)

                if (topFoodList.isEmpty()) {
                    nativeCanvas.drawText(Localizer.localize("暂无食物记录"), 28f, currentY, PdfReportRenderer.textPaint(9f, PdfReportRenderer.mutedColor, 12))
                    currentY += 18f
                } else {
                    // The list is sorted in descending order, so its first count is the maximum
                    // and the top food always gets a full-length bar.
                    val maxFoodCount = topFoodList.first().value.coerceAtLeast(1)
                    topFoodList.forEach { foodEntry ->
                        val foodCodeOrName = foodEntry.key
                        // The map in third turns a stored food id into a display name. An id with
                        // no entry is shown as it is.
                        val displayName = (third as Map<String, String>)[foodCodeOrName] ?: foodCodeOrName
                        currentY = PdfReportRenderer.drawMetricRow(
                            nativeCanvas,
                            currentY,
                            displayName,
                            Localizer.localize("{0}次", foodEntry.value),
                            foodEntry.value.toFloat() / maxFoodCount,
                            PdfReportRenderer.mintColor
                        )
                    }
                }

                currentY += 16f
                // A thin divider spans x = 28 to 422 between the food section and the mood
                // section.
                nativeCanvas.drawLine(28f, currentY, 422f, currentY, PdfReportRenderer.strokePaint(0.8f, PdfReportRenderer.paleColor, 255))
                currentY += 16f

                nativeCanvas.drawText(Localizer.localize("心情分布"), 28f, currentY, PdfReportRenderer.textPaint(12f, PdfReportRenderer.titleColor, 8))
                currentY += 18f

                val moodEmojiList = mapOf(1 to "😣", 2 to "😕", 3 to "😐", 4 to "🙂", 5 to "😄")
                val moodLabelList = mapOf(
                    1 to Localizer.localize("很差"),
                    2 to Localizer.localize("较差"),
                    3 to Localizer.localize("一般"),
                    4 to Localizer.localize("良好"),
                    5 to Localizer.localize("很好")
                )
                // The symptom records must be passed as an ArrayList specifically, because this
                // cast rejects other List implementations.
                val symptomLogs = second as ArrayList<DormeToEntity>
                val moodRange = 1..5
                // Only mood values 1 through 5 are counted. Records with any other mood value
                // appear in no row.
                val maxMoodCount = moodRange.maxOfOrNull { mood -> symptomLogs.count { it.mood == mood }.coerceAtLeast(1) } ?: 1

                // Row colours follow the mood value: 4 and 5 use the accent colour, 3 uses the
                // warning colour, and 1 and 2 use the alert colour.
                moodRange.forEach { moodValue ->
                    val totalMood = symptomLogs.count { it.mood == moodValue }
                    currentY = PdfReportRenderer.drawMetricRow(
                        nativeCanvas,
                        currentY,
                        "${moodEmojiList[moodValue]} ${moodLabelList[moodValue]}",
                        Localizer.localize("{0}次", totalMood),
                        totalMood.toFloat() / maxMoodCount,
                        when {
                            moodValue >= 4 -> moodColor
                            moodValue == 3 -> warningColor
                            else -> alertColor
                        }
                    )
                }

                return currentY
            }

            // Kind 6 goes ahead only when both the Uri argument and the File in first are
            // non-null. Otherwise it does nothing.
            6 -> {
                val sourceUri = scope as Uri?
                if (sourceUri != null) {
                    val destinationUri = first as File?
                    if (destinationUri != null) {
                        // The save runs in a coroutine launched on the CoroutineScope in second,
                        // so invoke returns before the write finishes, and any failure surfaces
                        // inside that coroutine, not here.
                        val saveFile = SaveFileAction(third as Context, destinationUri, sourceUri)
                        (second as CoroutineScope).launch { saveFile() }
                    }
                }
            }

            // Kind 7 adds three list items in call order. Each is built by ScreenLambda with index
            // 7, 8 or 9 and the matching click callback from first, second or third.
            7 -> {
                val lazyListScope = scope as LazyListScope
                lazyListScope.item(content = ScreenLambda(7, first as () -> Unit) as @Composable LazyItemScope.() -> Unit)
                lazyListScope.item(content = ScreenLambda(8, second as () -> Unit) as @Composable LazyItemScope.() -> Unit)
                lazyListScope.item(content = ScreenLambda(9, third as () -> Unit) as @Composable LazyItemScope.() -> Unit)
            }

            // Kind 8 acts only when the Boolean argument is false. It then marks the session as
            // interrupted if the live state's session equals the saved session in first.
            8 -> {
                val hasNotifications = scope as Boolean
                if (!hasNotifications) {
                    val activeSessionState = second as State<StoredChallengeState?>
                    val savedState = first as StoredChallengeState
                    if (activeSessionState.value?.session == savedState.session) {
                        val interruptedState = third as MutableState<Boolean>
                        interruptedState.value = true
                    }
                }
            }

            // Kind 9 passes the meal's id and the chosen level to the save callback, then clears
            // the error text. If the callback throws, the error is left as it was.
            9 -> {
                val calculatedLevel = scope as String
                val targetMeal = second as MealLogEntity
                val onSaveCallback = first as (String, String) -> Unit
                val errorState = third as MutableState<String?>

                onSaveCallback.invoke(targetMeal.id, calculatedLevel)
                errorState.value = null
            }

            // Kind 10 is the same as kind 9, except that the date string in second is passed in
            // place of a meal id.
            10 -> {
                val calculatedLevel = scope as String
                val dateMs = second as String
                val onSaveCallback = first as (String, String) -> Unit
                val errorState = third as MutableState<String?>

                onSaveCallback.invoke(dateMs, calculatedLevel)
                errorState.value = null
            }

            else -> {
                // Every kind not matched above ends up here, including values above 10 or below 0.
                val storedStress = scope as Int
                val backupStress = second as MutableIntState

                // Selecting the current value again clears it
                val newStressLevel = if (backupStress.intValue == storedStress) 0 else storedStress
                backupStress.intValue = newStressLevel

                val currentStress = third as MutableIntState
                val viewModel = first as TodayViewModel
                // The new stress value is persisted together with the current value held by the
                // state in third.
                viewModel.persistMoodStress(newStressLevel, currentStress.intValue)
            }
        }
        return Unit
    }
}
