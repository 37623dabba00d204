/*
 * Draws one of several composable bodies chosen by the integer `kind`, using `primary` and
 * `secondary` as the captured values that body needs. `invoke` passes the receiver scope, the
 * Composer and the change-flags integer to `content`, which calls `Content`. `Content` switches on
 * `kind` and casts both captured values to the types that branch expects. Callers must pair each
 * `kind` with values of matching types, because a mismatch only fails as a cast exception during
 * composition. Kinds 0 to 14 have their own branches, and any other value falls through to the
 * daily-tip body.
 */
package com.prirozo.app

import android.content.Context

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.unit.dp

import com.prirozo.app.data.model.FodmapFood
import com.prirozo.app.ui.logging.MealDashboardViewModel
import com.prirozo.app.ui.recipes.RecipeDetailViewModel
import com.prirozo.app.ui.settings.InviteFriendsViewModel
import com.prirozo.app.ui.settings.KOLViewModel
import com.prirozo.app.ui.today.TodayViewModel

import app.challenge.UiLambda
import app.i18n.Localizer
import app.lazy.LazyInvoker
import app.serialization.SwitchedAction
import app.ui.challenge.ChallengeGroup
import app.ui.challenge.ChallengeGroupList
import app.ui.challenge.ChallengeUiState
import app.ui.challenge.TimelineBarCard
import app.ui.logging.MealLogLambdas
import app.ui.logging.DayNavigationAction
import app.ui.logging.MealDashboardState
import app.ui.logging.MealLogIndicator
import app.ui.logging.RiskColorMapper
import app.ui.logging.SearchIconLambda
import app.ui.logging.datePickerBar
import app.ui.loghub.LogHubSheet
import app.ui.progress.AssessmentImprovementData
import app.ui.progress.ImprovementCardContent
import app.ui.progress.WeeklyComposableSingletons
import app.ui.progress.WeeklyReportState
import app.ui.recipes.FavoriteIconContent
import app.ui.settings.CreatorHeaderCard
import app.ui.settings.InviteFriendsLoadAction
import app.ui.settings.InviteUiState
import app.ui.settings.KolContentState
import app.ui.settings.NotificationItem
import app.ui.settings.NotificationRow
import app.ui.settings.ReadyState
import app.ui.settings.RefreshIconLambda
import app.ui.settings.RelaxHubLabelText
import app.ui.settings.RelaxationType
import app.ui.today.DailyTipCard
import androidx.navigation.NavHostController

/**
 * Stands in as a three-argument composable function object, so a layout can call it with its
 * receiver scope, the current Composer and the change flags. All three fields are set once and
 * only read.
 */
class ComposeScreenLambda(@JvmField val primary: Any?, @JvmField val secondary: Any?, @JvmField val kind: Int) : (Any?, Composer, Int) -> Unit {

    /**
     * Wraps `Content` as a composable lambda so that `invoke` can reach it through the runtime's
     * `ComposableLambda` type and hand over the Composer and flags explicitly.
     */
    private val content: @Composable (Any?) -> Unit = { scope -> Content(scope) }

    /**
     * `arg0` is the receiver scope, `arg1` the active Composer and `arg2` the change flags. All
     * three are forwarded unchanged.
     */
    override fun invoke(
        arg0: Any?,
        arg1: Composer,
        arg2: Int,
    ) {
        (content as Any as androidx.compose.runtime.internal.ComposableLambda).invoke(arg0, arg1, arg2)
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun Content(arg0: Any?) {
        // `arg0` is always the receiver scope of the calling layout. Each branch casts `arg0` to
        // the scope its caller provides.
        when (kind) {
            0 -> {
                val `$this$ModalBottomSheet` = arg0 as ColumnScope
                // The String callback is a `UiLambda` built from the nav controller and the
                // Boolean state, and the sheet's second argument is passed as null.
                LogHubSheet(UiLambda((primary as NavHostController?), secondary as MutableState<Boolean>, 5) as (String) -> Unit, null)
            }
            1 -> {
                val `$this$item` = arg0 as LazyItemScope
                // Reading `.value` during composition subscribes this item to the state, so the
                // card recomposes whenever the active day changes.
                TimelineBarCard(primary as ChallengeGroup?, (secondary as State<ChallengeUiState>).value.activeDay)
            }
            2 -> {
                val `$this$item` = arg0 as LazyItemScope
                // The first argument is true exactly when the string state holds a non-null value.
                // A null `primary` makes group clicks do nothing because of the safe call.
                ChallengeGroupList(((secondary as State<String?>).value != null), emptyMap()) { group -> (primary as ((ChallengeGroup) -> Unit)?)?.invoke(group) }
            }
            3 -> {
                val `$this$TopAppBar` = arg0 as RowScope
                // The click handler wraps the focus manager and the optional callback, and the
                // icon body is a shared singleton.
                IconButton(onClick = SwitchedAction((primary as FocusManager?), secondary as (() -> Unit)?, 14) as () -> Unit, content = SearchIconLambda.INSTANCE as Any as @Composable () -> Unit)
            }
            4 -> {
                val `$this$item` = arg0 as LazyItemScope
                // The date text and the today flag come from the same state snapshot. The two
                // navigation actions differ only in their mode number.
                datePickerBar(((secondary as State<MealDashboardState>).value.formattedSelectedDate), (secondary as State<MealDashboardState>).value.isSelectedDateToday, DayNavigationAction((primary as MealDashboardViewModel?), 1) as () -> Unit, DayNavigationAction((primary as MealDashboardViewModel?), 2) as () -> Unit)
            }
            5 -> {
                val `$this$FlowRow` = arg0 as FlowRowScope
                // Draws one chip per food, in list order. An empty list draws no chips.
                for (item in (primary as List<FodmapFood>)) {
                    // A single colour drives the chip: 12% alpha for the fill, 40% alpha for the 1
                    // dp border and full strength for the leading indicator.
                    var tagColor: Color = RiskColorMapper.color(item.phaseRisk)
                    AssistChip(onClick = SwitchedAction(secondary as ((FodmapFood) -> Unit)?, item, 18) as () -> Unit, label = { Text(item.name) }, leadingIcon = { MealLogIndicator(tagColor)() }, colors = AssistChipDefaults.assistChipColors(containerColor = tagColor.copy(alpha = 0.12f), labelColor = MaterialTheme.colorScheme.onSurface), border = AssistChipDefaults.assistChipBorder(true, borderColor = tagColor.copy(alpha = 0.4f), borderWidth = 1.dp))
                }
            }
            6 -> {
                val `$this$FlowRow` = arg0 as FlowRowScope
                // Draws one chip per selected id in the snapshot list, so adding or removing an id
                // recomposes the row.
                for (item in (primary as SnapshotStateList<String>)) {
                    var food: FodmapFood?
                    val foods = (secondary as State<List<FodmapFood>>).value
                    // A linear search keeps the first food whose id equals the selected id, so the
                    // cost is ids × foods. For example, ids ["a", "x"] and foods [a named "Apple"]
                    // produce the chips "Apple" and "x".
                    val it = foods.iterator()
                    while (true) {
                        if (!it.hasNext()) {
                            food = null
                            break
                        }
                        val element = it.next()
                        if (element.id == item) {
                            food = element
                            break
                        }
                    }
                    // The label falls back to the raw id when no food matched or the matched
                    // food's name is null.
                    val name = if ((if (food != null) food.name else null) == null) item else if (food != null) food.name else null
                    val phaseRisk = if (food != null) food.phaseRisk else null
                    // "high" and "moderate" get their own colours. Every other value, including
                    // null for an unknown id, gets the third colour.
                    var color: Color = when (phaseRisk) {
                        "high" -> {
                            Color(4294603887L)
                        }
                        "moderate" -> {
                            Color(4294948685L)
                        }
                        else -> {
                            Color(4282738261L)
                        }
                    }
                    // The click action gets the same list and this id. Only the container colour
                    // is overridden, so the label keeps its default colour.
                    AssistChip(onClick = SwitchedAction(primary as SnapshotStateList<String>?, item, 19) as () -> Unit, label = { Text(name.orEmpty()) }, leadingIcon = { MealLogIndicator(color)() }, trailingIcon = MealLogLambdas.mealLambda3 as Any as @Composable () -> Unit, colors = AssistChipDefaults.assistChipColors(containerColor = color.copy(alpha = 0.12f)))
                }
            }
            7 -> {
                val `$this$TopAppBar` = arg0 as RowScope
                // The action button is hidden while the report is loading and appears once
                // `isLoading` turns false.
                if (!(primary as State<WeeklyReportState>).value.isLoading) {
                    IconButton(onClick = SwitchedAction(secondary as Context?, primary as State<WeeklyReportState>, 25) as () -> Unit, content = WeeklyComposableSingletons.lambda3 as Any as @Composable () -> Unit)
                }
            }
            8 -> {
                val `$this$item` = arg0 as LazyItemScope
                // The improvement content is invoked with the Card's own column scope as its
                // receiver.
                Card(Modifier) { ImprovementCardContent((primary as AssessmentImprovementData), secondary as () -> Unit)(this) }
            }
            9 -> {
                val `$this$AppTopBar` = arg0 as RowScope
                // The icon follows the Boolean state, while the click goes through a `LazyInvoker`
                // on the view model.
                IconButton(onClick = LazyInvoker(primary as RecipeDetailViewModel?, 13) as () -> Unit, content = FavoriteIconContent(secondary as State<Boolean>) as Any as @Composable () -> Unit)
            }
            10 -> {
                val `$this$TopAppBar` = arg0 as RowScope
                // The early return draws no action icon unless the state is the dashboard. The
                // result is the same Unit as the normal path.
                if ((secondary as State<KolContentState>).value !is KolContentState.Dashboard) return
                IconButton(onClick = LazyInvoker((primary as KOLViewModel?), 15) as () -> Unit, content = RefreshIconLambda.INSTANCE as Any as @Composable () -> Unit)
            }
            11 -> {
                val `$this$item` = arg0 as LazyItemScope
                // The header content gets the clipboard manager and the dashboard state, and
                // either may be null under these casts.
                Card(shape = MaterialTheme.shapes.medium, colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer), content = CreatorHeaderCard((secondary as ClipboardManager?), primary as KolContentState.Dashboard?) as Any as @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit)
            }
            12 -> {
                val `$this$TopAppBar` = arg0 as RowScope
                // The refresh action only appears once the state is ReadyState. Every other state
                // leaves the bar without the button.
                if ((secondary as State<InviteUiState>).value !is ReadyState) return
                // `primary` is cast to a non-null view model here, so a null value fails at this
                // cast.
                IconButton(onClick = InviteFriendsLoadAction(primary as InviteFriendsViewModel, 0), content = RefreshIconLambda.INSTANCE as Any as @Composable () -> Unit)
            }
            13 -> {
                val `$this$SwipeToDismissBox` = arg0 as RowScope
                // Only the row content is drawn in the swipe box's row scope. The second value is
                // passed on as the row's callback.
                NotificationRow((primary as NotificationItem), secondary as () -> Unit)
            }
            14 -> {
                val `$this$FlowRow` = arg0 as FlowRowScope
                var labels = secondary as List<String>
                // every type except breathing gets an extra leading label
                if ((primary as RelaxationType?) != RelaxationType.BREATHING) {
                    // A null type also counts as "not breathing". For example, a null type with
                    // labels ["A"] yields two pills, and the list concatenation builds a new list
                    // without changing the caller's list.
                    labels = listOf(Localizer.localize("会员")) + labels
                }
                for (item in labels) {
                    // A 50% corner radius gives each label a pill shape on a translucent container
                    // colour.
                    Surface(shape = RoundedCornerShape(50), color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.7f), content = RelaxHubLabelText(item) as Any as @Composable () -> Unit)
                }
            }
            else -> {
                // Any `kind` outside 0 to 14 lands here and is treated as an animated-visibility
                // body.
                val `$this$AnimatedVisibility` = arg0 as AnimatedVisibilityScope
                val tip = (primary as State<String?>).value
                // Only null hides the card, so an empty tip string still draws one.
                if (tip != null) {
                    DailyTipCard(tip, Modifier)
                }
            }
        }
    }
}
