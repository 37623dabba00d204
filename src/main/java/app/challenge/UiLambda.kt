/*
 * A single function object that runs one of many unrelated UI behaviours, chosen by kind, using
 * the two captured values and the argument p1. Each branch casts captured1, captured2 and p1 to
 * the types it expects, so a kind paired with the wrong captures fails with a ClassCastException.
 * Kind 0 updates DataStore preferences and reports the outcome through a shared ObjectRef. Other
 * kinds fill a LazyListScope, forward input to state and view models, or draw into a DrawScope.
 * Effect kinds register observers and return a disposable object. Any kind not listed decodes
 * picked images.
 */
package app.challenge

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.Window
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import app.ui.assessment.AssessmentItemContent
import app.ui.assessment.DimensionDef
import app.ui.assessment.SaveButtonItem
import app.ui.assessment.WeeklyAssessmentLambdas
import app.ui.assessment.WeeklyAssessmentUiState
import app.ui.components.CoachTooltipModel
import com.prirozo.app.ComposeScreenLambda
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import achievements.TodayLambdaGroupL
import com.prirozo.app.data.model.Article
import com.prirozo.app.data.remote.FoodPhotoResult
import com.prirozo.app.data.repository.ChallengeRepository
import com.prirozo.app.mainTabRoutes
import com.prirozo.app.ui.assessment.WeeklyAssessmentViewModel
import com.prirozo.app.ui.components.HomeCoachmarkViewModel
import com.prirozo.app.ui.food.FoodPhotoViewModel
import com.prirozo.app.ui.knowledge.KnowledgeHubViewModel
import com.prirozo.app.ui.logging.LoggingViewModel
import com.prirozo.app.ui.membership.AutoRenewalViewModel
import com.prirozo.app.ui.settings.AudioPlayerViewModel
import com.prirozo.app.ui.settings.ChangePasswordViewModel
import com.prirozo.app.ui.settings.GBTAudioTokenViewModel
import app.ui.effects.DisposeAction
import app.ui.food.decodeBitmapFromUri
import app.i18n.Localizer
import app.ui.knowledge.KnowledgeArticleItem
import app.ui.knowledge.ScreenContentLambda
import app.ui.settings.CommissionSummaryItem
import app.ui.settings.ComposableSingletons2
import app.ui.settings.CreatorContactContent
import app.ui.settings.KolContentState.Dashboard as DashboardState
import app.ui.settings.KolDashboardHeader
import app.ui.settings.KolDashboardItemLambda
import app.ui.settings.KolDashboardSurfaceItem
import app.ui.challenge.ContentLambda
import app.ui.membership.MembershipSuccessMotion
import app.ui.membership.NoOpDisposable
import app.ui.membership.PaywallStyle
import app.ui.membership.SettingObserver
import app.ui.membership.SystemBarsRestorer
import androidx.navigation.NavHostController
import navigation.LifecycleLambda
import app.ui.progress.StressDotDay
import app.ui.progress.WeeklyReportHeader
import app.ui.progress.WeeklyReportState
import app.ui.achievements.ItemContentLambda
import kotlin.math.PI
import kotlin.math.pow
import kotlin.math.sin

/** Callbacks, effects and lazy-list builders shared by several screens, selected by [kind]. */
class UiLambda(
    private val captured1: Any?,
    private val captured2: Any?,
    private val kind: Int,
) : (Any?) -> Any? {

    /**
     * Most branches fall through to the final Unit. The effect branches (15, 18, 19, 20, 21, 24)
     * return their disposable object early, so callers of those kinds must use the return value.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 edits the MutablePreferences in place, so writes take effect only in the
                // edit that supplied them. A missing status counts as 1.
                val prefs = p1 as androidx.datastore.preferences.core.MutablePreferences
                val repo = captured1 as ChallengeRepository
                val status = prefs[repo.currentWeekKey] ?: 1
                val rewardTs = prefs[repo.currentPhaseKey]
                val cappedStatus = ChallengeStore.resolvePhase(status, rewardTs)
                val anchor = prefs[repo.startDateMsKey] ?: 0L
                // baseMs is 0 whenever the reward anchor is missing or not positive. Otherwise the
                // stored week base is used, with the anchor as fallback when that key is absent.
                val baseMs = if (anchor > 0L) prefs[ChallengeStore.weekBaseMsKey] ?: anchor else 0L
                val weeks = ChallengeStore.weeksSince(baseMs, System.currentTimeMillis(), java.time.ZoneId.systemDefault())
                // target never drops below status, because a null week count falls back to status.
                // For example, status 2 with weeks 4 gives target 4; status 2 with weeks null
                // gives target 2.
                val target = maxOf(status, weeks ?: status)
                val shouldReset = target > status
                // Both keys are written only when target exceeds the stored status, so a repeated
                // call in the same week changes nothing. The result goes into the captured
                // ObjectRef so the caller can read it after the edit finishes.
                if (shouldReset) { prefs[repo.currentPhaseKey] = cappedStatus; prefs[repo.currentWeekKey] = target }
                (captured2 as kotlin.jvm.internal.Ref.ObjectRef<AdvanceResult>).element =
                    AdvanceResult(cappedStatus, cappedStatus, target, shouldReset)
            }
            // Kind 1 builds the weekly assessment list. The order is a header item (process 0),
            // one item per dimension, a footer item (process 1), the save button and a fixed
            // trailing item.
            1 -> {
                val scope = p1 as LazyListScope
                val uiState = captured1 as WeeklyAssessmentUiState
                scope.item {
                    AssessmentItemContent(uiState = uiState, process = 0)
                }
                // Each DimensionDef carries a stable id, a localized label, an emoji and two more
                // localized texts. The list and its Localizer calls are rebuilt every time this
                // builder runs.
                val dimensions = listOf(
                    DimensionDef("bowel", Localizer.localize("排便情况"), "\uD83D\uDEBD", Localizer.localize("完全正常"), Localizer.localize("极度异常")),
                    DimensionDef("gas", Localizer.localize("产气/排气"), "\uD83D\uDCA8", Localizer.localize("几乎无"), Localizer.localize("严重/持续")),
                    DimensionDef("bloat", Localizer.localize("腹胀"), "\uD83E\uDEC3", Localizer.localize("无腹胀"), Localizer.localize("极度膨胀")),
                    DimensionDef("pain", Localizer.localize("腹痛"), "\uD83D\uDE23", Localizer.localize("无腹痛"), Localizer.localize("剧烈疼痛")),
                    DimensionDef("fatigue", Localizer.localize("疲劳感"), "\uD83D\uDE34", Localizer.localize("精力充沛"), Localizer.localize("极度疲劳")),
                    DimensionDef("mood", Localizer.localize("心情焦虑"), "\uD83E\uDDE0", Localizer.localize("心情良好"), Localizer.localize("严重焦虑")),
                    DimensionDef("qol", Localizer.localize("生活质量"), "\uD83C\uDF1F", Localizer.localize("几乎不影响"), Localizer.localize("严重影响")),
                )
                val viewModel = captured2 as WeeklyAssessmentViewModel
                // Items are keyed by dimension id, so each dimension's item keeps its identity
                // when the list is rebuilt.
                dimensions.forEach { dim ->
                    scope.item(key = dim.id) {
                        AssessmentItemContent(dim = dim, uiState = uiState, viewModel = viewModel, process = 1)
                    }
                }
                scope.item {
                    AssessmentItemContent(uiState = uiState, process = 1)
                }
                scope.item {
                    SaveButtonItem(viewModel = viewModel, uiState = uiState)
                }
                scope.item { WeeklyAssessmentLambdas.weeklyLambda3.invoke(this, currentComposer, 0) }
            }
            2 -> {
                // Kind 2 sends the chosen score to the view model under the id of the captured
                // dimension.
                val score = p1 as Int
                val dim = captured2 as DimensionDef
                val viewModel = captured1 as WeeklyAssessmentViewModel
                viewModel.updateScore(dim.id, score)
            }
            3 -> {
                // Kind 3 stores the raw float first, then passes the value truncated toward zero.
                // For example, 3.7 becomes 3.
                val newVal = p1 as Float
                (captured2 as androidx.compose.runtime.MutableFloatState).floatValue = newVal
                (captured1 as (Int) -> Unit).invoke(newVal.toInt())
            }
            4 -> {
                // Kind 4 stores the string in state, then invokes the callback with it and true.
                val b64 = p1 as String
                (captured2 as MutableState<String>).value = b64
                (captured1 as (String, Boolean) -> Unit).invoke(b64, true)
            }
            5 -> {
                val ingredientName = p1 as String
                // Kind 5 sets the captured flag to false before navigating, using the ingredient
                // name as the navigation target.
                mainTabRoutes.let { (captured2 as MutableState<Boolean>).value = false }
                (captured1 as NavHostController).navigate(ingredientName)
            }
            6 -> {
                // Kind 6 runs the callback with the description first and clears the flag
                // afterwards.
                val desc = p1 as String
                (captured1 as (String) -> Unit).invoke(desc)
                (captured2 as MutableState<Boolean>).value = false
            }
            7 -> {
                // Kind 7 converts the layout coordinates to bounds relative to the root before
                // handing them to setAnchor with the captured tooltip model.
                val coords = p1 as LayoutCoordinates
                (captured1 as HomeCoachmarkViewModel).setAnchor(captured2 as CoachTooltipModel, coords.boundsInRoot())
            }
            8 -> {
                // Kind 8 leaves the state untouched when the Uri is null or decoding returns null,
                // so any earlier bitmap stays visible.
                val uri = p1 as Uri?
                val b = uri?.let { decodeBitmapFromUri(captured1 as Context, it) }
                b?.let { (captured2 as MutableState<Bitmap?>).value = it }
            }
            9 -> {
                // Kind 9 saves the captured photo result to the meal log under the given title.
                val title = p1 as String
                (captured1 as FoodPhotoViewModel).saveToMealLog(title, captured2 as FoodPhotoResult)
            }
            10 -> {
                val scope = p1 as LazyListScope
                val articles = captured1 as List<Article>
                val onArticleClick = captured2 as (String) -> Unit
                // Article ids are used as lazy-list keys, and Compose requires these keys to be
                // unique within the list.
                scope.items(articles, key = { it.id }) { article ->
                    KnowledgeArticleItem(article, onArticleClick, emptySet())()
                }
            }
            11 -> {
                // Kind 11 records the read before forwarding the id to the click callback.
                val articleId = p1 as String
                (captured1 as KnowledgeHubViewModel).recordArticleRead(articleId)
                (captured2 as (String) -> Unit).invoke(articleId)
            }
            12 -> {
                val scope = p1 as LazyListScope
                val selected = captured2 as MutableState<String?>
                // Kind 12 adds a single header item (the "all" pill), then one tag item per
                // category. The header and every tag share the same selected state, so a selection
                // made in any of them is seen by all.
                scope.item(content = ScreenContentLambda(selected, 1))
                val categories = captured1 as List<*>
                scope.items(categories.size, itemContent = TodayLambdaGroupL(categories, selected, 2) as Any as @Composable LazyItemScope.(Int) -> Unit)
            }
            13 -> {
                val scope = p1 as LazyListScope
                // Kind 13 gives each food its own row. All rows share one SnapshotStateList of
                // selected food ids.
                val foods = captured1 as List<*>
                val selected = captured2 as SnapshotStateList<String>
                scope.items(foods.size, itemContent = TodayLambdaGroupL(foods, selected, 1) as Any as @Composable LazyItemScope.(Int) -> Unit)
            }
            14 -> {
                // The field keeps the full typed text, while the query gets only the trimmed
                // remainder after the first space. For example, "2 apples " searches "apples", and
                // "apple" with no space searches "apple".
                val raw = p1 as String
                (captured2 as MutableState<String>).value = raw
                // Search only the text after the first space
                val cleaned = raw.indexOf(" ").let { idx ->
                    if (idx != -1) raw.substring(idx + 1) else raw
                }.trim()
                (captured1 as LoggingViewModel).updateFoodQuery(cleaned)
            }
            15 -> {
                // Kind 15 adds a lifecycle observer bound to the auto-renewal view model. It
                // returns a DisposeAction that holds the same owner and observer.
                val owner = captured1 as LifecycleOwner
                val vm = captured2 as AutoRenewalViewModel
                val observer = LifecycleLambda(vm, 1)
                owner.lifecycle.addObserver(observer)
                return DisposeAction(owner, observer, 1)
            }
            16 -> {
                val size = p1 as IntSize
                // Kind 16 converts the measured pixel height to dp with the captured Density. For
                // example, 300 px at density 2.0 gives 150.dp.
                val newHeight = with(captured1 as androidx.compose.ui.unit.Density) { size.height.toDp() }
                (captured2 as MutableState<androidx.compose.ui.unit.Dp>).value = newHeight
            }
            17 -> {
                val drawScope = p1 as androidx.compose.ui.graphics.drawscope.DrawScope
                // Kind 17 draws one sparkle per (x offset, y offset, size) triple in the captured
                // list. Each sparkle is timed from motion.progress.
                val motion = captured2 as MembershipSuccessMotion
                (captured1 as List<*>).forEachIndexed { index, burst ->
                    val b = burst as Triple<*, *, *>
                    val bx = (b.first as Number).toDouble()
                    val by = (b.second as Number).toDouble()
                    val br = (b.third as Number).toDouble()
                    // Each burst starts a little later than the previous one. Burst 0 runs from
                    // progress 0.28 to 1.04, and burst 1 runs from 0.315 to 1.068.
                    val phase = index * 0.035 + 0.28
                    // life is the burst's 0 to 1 position within its window. For burst 0 at
                    // progress 0.66, life is (0.66 - 0.28) / 0.76 = 0.5.
                    val life = ((motion.time - phase) / (index * 0.028 + 1.04 - phase)).coerceIn(0.0, 1.0)
                    // Alpha follows a sine arch: 0 at both ends and 0.7 at life 0.5. It is forced
                    // to 0 once progress reaches 1.5.
                    val alpha = if (motion.time < 1.5) sin(PI * life) * 0.7 else 0.0
                    // The half-size is scaled by an ease-out factor that runs from 0.65 at life 0
                    // to 1.0 at life 1. At life 0.5 it is 0.65 + 0.35 × 0.875 = 0.956.
                    val size = drawScope.run { br.dp.toPx() } / 2 * (0.65 + 0.35 * (1 - (1 - life).pow(3.0))).toFloat()
                    // The x offset is measured from the horizontal middle of the canvas. The y
                    // offset is measured from the top.
                    val center = drawScope.run { Offset(drawScope.size.width / 2 + bx.dp.toPx(), by.dp.toPx()) }
                    // Four-pointed sparkle around the center
                    val path = androidx.compose.ui.graphics.Path().apply {
                        // The path visits the top, right, bottom and left tips in turn. Each edge
                        // bends toward a control point only 0.2 × size off the center, which gives
                        // the sparkle its concave sides.
                        moveTo(center.x, center.y - size)
                        quadraticTo(center.x + size * 0.2f, center.y - size * 0.2f, center.x + size, center.y)
                        quadraticTo(center.x + size * 0.2f, center.y + size * 0.2f, center.x, center.y + size)
                        quadraticTo(center.x - size * 0.2f, center.y + size * 0.2f, center.x - size, center.y)
                        quadraticTo(center.x - size * 0.2f, center.y - size * 0.2f, center.x, center.y - size)
                        close()
                    }
                    // The sparkle colour is fixed, so only alpha and size change over time.
                    drawScope.drawPath(path = path, color = PaywallStyle.quinaryColor, alpha = alpha.toFloat())
                }
            }
            18 -> {
                // Kind 18 watches the global animator duration scale. The observer receives a
                // main-looper Handler, and false limits notification to that exact Uri and not its
                // descendants.
                val handler = Looper.getMainLooper().let { Handler(it) }
                val state = captured2 as androidx.compose.runtime.MutableFloatState
                val observer = SettingObserver(captured1 as ContentResolver, state, handler, 0)
                (captured1 as ContentResolver).registerContentObserver(
                    Settings.Global.getUriFor("animator_duration_scale"),
                    false,
                    observer,
                )
                // The returned DisposeAction keeps the resolver and observer together under
                // process 3.
                return DisposeAction(captured1, observer, 3)
            }
            19 -> {
                // Kind 19 attaches a lifecycle observer that writes into the captured
                // Lifecycle.State holder.
                val state = captured2 as MutableState<androidx.lifecycle.Lifecycle.State>
                val observer = LifecycleLambda(state, 2)
                (captured1 as LifecycleOwner).lifecycle.addObserver(observer)
                return DisposeAction(captured1, observer, 2)
            }
            20 -> {
                // Kind 20 returns a do-nothing disposable when there is no window.
                val window = captured1 as Window?
                return if (window != null) {
                    val view = captured2 as View
                    val controller = androidx.core.view.WindowInsetsControllerCompat(window, view)
                    // The current bar appearance and colours are read before anything is
                    // overwritten, because SystemBarsRestorer receives exactly these saved values.
                    val wasLightStatus = controller.isAppearanceLightStatusBars
                    val wasLightNav = controller.isAppearanceLightNavigationBars
                    val oldStatusColor = window.statusBarColor
                    val oldNavColor = window.navigationBarColor
                    // Both bars are switched to light appearance, meaning dark icons, and take the
                    // paywall primary colour.
                    controller.isAppearanceLightStatusBars = true
                    controller.isAppearanceLightNavigationBars = true
                    window.statusBarColor = PaywallStyle.primaryColor.toArgb()
                    window.navigationBarColor = PaywallStyle.primaryColor.toArgb()
                    SystemBarsRestorer(controller, wasLightStatus, wasLightNav, window, oldStatusColor, oldNavColor, 0)
                } else {
                    NoOpDisposable()
                }
            }
            21 -> {
                // Kind 21 matches kind 18, but the observer updates a Boolean state and the
                // disposable uses process 6.
                val handler = Looper.getMainLooper().let { Handler(it) }
                val state = captured2 as MutableState<Boolean>
                val observer = SettingObserver(captured1 as ContentResolver, state, handler, 1)
                (captured1 as ContentResolver).registerContentObserver(
                    Settings.Global.getUriFor("animator_duration_scale"),
                    false,
                    observer,
                )
                return DisposeAction(captured1, observer, 6)
            }
            22 -> {
                val drawScope = p1 as androidx.compose.ui.graphics.drawscope.DrawScope
                val day = captured2 as StressDotDay
                // Kind 22 fills the default circle, which is centred in the draw area with half
                // the smaller side as radius. The fill colour comes from mapping the day's level,
                // which may be null.
                drawScope.drawCircle(
                    color = (captured1 as (Int?) -> Color).invoke(day.level),
                )
                // The outline is drawn after the fill so that it sits on top: a 1 dp stroke in a
                // fixed grey at 25 percent opacity.
                drawScope.drawCircle(
                    color = Color(0xFF5A605E).copy(alpha = 0.25f),
                    style = Stroke(
                        width = drawScope.run { androidx.compose.ui.unit.Dp(1f).toPx() },
                    ),
                )
            }
            23 -> {
                val scope = p1 as LazyListScope
                val uiState = captured1 as State<WeeklyReportState>
                // Kind 23 reads uiState.value while building, so which optional sections appear
                // depends on the state at build time. The header, processes 13 and 14, and the
                // closing process 12 item always appear.
                scope.item {
                    WeeklyReportHeader(uiState = uiState)
                }
                scope.item { ItemContentLambda(uiState, 13)(Unit) }
                scope.item { ItemContentLambda(uiState, 14)(Unit) }
                if (uiState.value.topFoods.isNotEmpty()) {
                    scope.item { ItemContentLambda(uiState, 15)(Unit) }
                }
                if (uiState.value.highRiskFoodsEaten.isNotEmpty()) {
                    scope.item { ItemContentLambda(uiState, 16)(Unit) }
                }
                // The improvement section appears only when assessmentImprovement is not null, and
                // it receives the captured handler.
                uiState.value.assessmentImprovement?.let { improvement ->
                    scope.item { ComposeScreenLambda(improvement, captured2 as () -> Unit, 8)(this, currentComposer, 0) }
                }
                // This section appears when there are any symptoms or a positive average mood.
                if (uiState.value.symptomCount > 0 || uiState.value.avgMood > 0.0) {
                    scope.item { ItemContentLambda(uiState, 17)(Unit) }
                }
                // The comparison needs symptoms in both the previous and the current week. For
                // example, 0 last week and 5 this week skips it.
                if (uiState.value.prevWeekSymptomCount > 0 && uiState.value.symptomCount > 0) {
                    scope.item { ItemContentLambda(uiState, 18)(Unit) }
                }
                if (uiState.value.bowelCount > 0) {
                    scope.item { ItemContentLambda(uiState, 19)(Unit) }
                }
                scope.item { ItemContentLambda(uiState, 12)(Unit) }
            }
            24 -> {
                // Kind 24 registers nothing itself. It only pairs the two view models in a
                // DisposeAction with process 7.
                val audioTokenVm = captured1 as GBTAudioTokenViewModel
                val audioPlayerVm = captured2 as AudioPlayerViewModel
                return DisposeAction(audioTokenVm, audioPlayerVm, 7)
            }
            25 -> {
                // Kind 25 stores every edit and then calls clearMessages on the password view
                // model.
                val text = p1 as String
                (captured2 as MutableState<String>).value = text
                (captured1 as ChangePasswordViewModel).clearMessages()
            }
            26 -> {
                val scope = p1 as LazyListScope
                // Kind 26 builds the dashboard. The error surface appears only when error is not
                // null.
                val uiState = captured1 as DashboardState
                scope.item {
                    ComposeScreenLambda(uiState, captured2 as ClipboardManager, 11)(this, currentComposer, 0)
                }
                scope.item { CommissionSummaryItem(uiState)(this) }
                scope.item { KolDashboardItemLambda(uiState)(this, currentComposer, 0) }
                if (uiState.error != null) {
                    scope.item { KolDashboardSurfaceItem(uiState)(this) }
                }
                scope.item { KolDashboardHeader(uiState) }
                // An empty commission list shows a fixed placeholder item; otherwise one item
                // renders all commissions.
                if (uiState.commissions.isEmpty()) {
                    scope.item { ComposableSingletons2.cachedLambda13.invoke(this, currentComposer, 0) }
                } else {
                    scope.item { ContentLambda(uiState, 9)(this) }
                }
                scope.item { ComposableSingletons2.cachedLambda15.invoke(this, currentComposer, 0) }
                scope.item { ComposableSingletons2.cachedLambda16.invoke(this, currentComposer, 0) }
            }
            27 -> {
                // Kind 27 adds five fixed items, then a contact item built from the captured
                // colour scheme and context.
                val scope = p1 as LazyListScope
                scope.item { ComposableSingletons2.cachedLambda05.invoke(this, currentComposer, 0) }
                scope.item { ComposableSingletons2.cachedLambda06.invoke(this, currentComposer, 0) }
                scope.item { ComposableSingletons2.cachedLambda07.invoke(this, currentComposer, 0) }
                scope.item { ComposableSingletons2.cachedLambda08.invoke(this, currentComposer, 0) }
                scope.item { ComposableSingletons2.cachedLambda09.invoke(this, currentComposer, 0) }
                scope.item { with(CreatorContactContent(captured2 as Context, captured1 as ColorScheme)) { invoke() } }
            }
            else -> {
                // Every kind not matched above ends here, including negative values.
                val context = captured2 as Context
                val uris = p1 as List<Uri>
                // The number of URIs taken depends on how many images the bucket already holds.
                // For example, a bucket with 1 image takes at most 2 more.
                val bucket = captured1 as SnapshotStateList<Bitmap>
                // Keep at most three images, each downsampled by powers of two while the longer side stays at least 1280 px
                uris.take(3 - bucket.size).forEach { uri ->
                    runCatching {
                        val cr = context.contentResolver
                        // The first pass reads only the image size: no bitmap is allocated, and
                        // outWidth and outHeight are filled in.
                        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                        cr.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
                        val w = bounds.outWidth
                        // A non-positive width or height means the size could not be read.
                        // return@forEach then skips this Uri without adding anything.
                        if (w <= 0) return@forEach
                        val h = bounds.outHeight
                        if (h <= 0) return@forEach
                        val maxDim = maxOf(w, h)
                        var ratio = 1
                        // ratio doubles while halving again would keep the longer side at least
                        // 1280, using integer division. For example, 4000 px gives ratio 2 (about
                        // 2000 px), and 2000 px stays at ratio 1.
                        while (maxDim / (ratio * 2) >= 1280) ratio *= 2
                        // A second stream is opened because the first was consumed by the bounds
                        // pass. Any exception, a null stream or a null decode leaves the bucket
                        // unchanged.
                        cr.openInputStream(uri)?.use {
                            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = ratio })
                        }
                    }.getOrNull()?.let { bucket.add(it) }
                }
            }
        }
        // This is the shared return for all branches that have no disposable to hand back.
        return Unit
    }
}
