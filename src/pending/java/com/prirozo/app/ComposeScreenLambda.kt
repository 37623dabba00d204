package com.prirozo.app

import android.content.Context
import android.support.v4.media.session.ListBuilders

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardKt
import androidx.compose.material3.ChipKt
import androidx.compose.material3.IconButtonKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SurfaceKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.unit.Dp

import com.prirozo.app.data.model.FodmapFood
import com.prirozo.app.ui.logging.MealDashboardViewModel
import com.prirozo.app.ui.recipes.RecipeDetailViewModel
import com.prirozo.app.ui.settings.InviteFriendsViewModel
import com.prirozo.app.ui.settings.KOLViewModel
import com.prirozo.app.ui.today.TodayViewModel

import app.challenge.UiLambda
import app.ui.settings.UiMarker
import app.i18n.ChipLabelContent
import app.i18n.LanguageManager
import app.lazy.LazyInvoker
import app.serialization.SwitchedAction
import app.ui.challenge.ChallengeComposables2
import app.ui.challenge.ChallengeGroup
import app.ui.challenge.ChallengeUiState
import app.ui.challenge.SelectedGroupAction
import app.ui.food.FoodComposableSingletons
import app.ui.logging.DayNavigationAction
import app.ui.logging.FoodChipContent
import app.ui.logging.MealDashboardComponentsKt
import app.ui.logging.MealDashboardState
import app.ui.logging.MealLogIndicator
import app.ui.logging.MealLogLambdas
import app.ui.logging.RiskColorMapper
import app.ui.loghub.LogHubSheetKt
import app.ui.progress.AssessmentImprovementData
import app.ui.progress.WeeklyReportScreenKt
import app.ui.progress.WeeklyReportSingletons
import app.ui.progress.WeeklyReportState
import app.ui.recipes.FavoriteIconContent
import app.ui.settings.CreatorHeaderCard
import app.ui.settings.CreatorProgramSingletons
import app.ui.settings.DashboardState
import app.ui.settings.InviteButtonAction
import app.ui.settings.InviteFriendsSingletons
import app.ui.settings.InviteUiState
import app.ui.settings.KolUiState
import app.ui.settings.NotificationComposablesKt
import app.ui.settings.NotificationItem
import app.ui.settings.ReadyState
import app.ui.settings.RelaxHubLabelText
import app.ui.settings.RelaxationType
import app.ui.today.TodayScreenComponents
import app.ui.today.TodayViewAction
import composefn.ComposableFunction3
import composefn.ComposeNodeFactory
import composefn.ValueCallback
import navigation.AppNavController
import util.CollectionUtils

/**
 * A single class hosts many composable bodies, and `kind` chooses which one runs. The types of
 * `primary` and `secondary` depend on `kind`, and each branch casts them unchecked, so a
 * mismatched pairing throws ClassCastException during composition. Any `kind` outside 0–14 falls
 * through to the AnimatedVisibility branch.
 */
class ComposeScreenLambda(@JvmField val primary: Any?, @JvmField val secondary: Any?, @JvmField val kind: Int) : ComposableFunction3<Any?, Any?, Any?, Any?> {

    override fun invoke(
        arg0: Any?,
        arg1: Any?,
        arg2: Any?,
    ): Any? {
        // `arg0` is always the receiver scope of the calling layout and `arg1` is always the
        // Composer. Each branch casts `arg0` to the scope its caller provides.
        when (kind) {
            0 -> {
                val `$this$ModalBottomSheet` = arg0 as ColumnScope
                val `$composer` = arg1 as Composer
                LogHubSheetKt.LogHubSheet(UiLambda((primary as AppNavController?), secondary as MutableState<Boolean>, 5), null, `$composer`, 0)
            }
            1 -> {
                val `$this$item` = arg0 as LazyItemScope
                val `$composer` = arg1 as Composer
                // The current day is read from the state on every recomposition, so the bar
                // follows changes to the challenge state.
                ChallengeComposables2.TimelineBarCard(primary as ChallengeGroup?, (secondary as State<ChallengeUiState>).value.currentDay, `$composer`, 0)
            }
            2 -> {
                val `$this$item` = arg0 as LazyItemScope
                val `$composer` = arg1 as Composer
                // The list is flagged whenever the selected-id state is non-null. The same state
                // is also passed to the selection action.
                ChallengeComposables2.ChallengeGroupList(((secondary as State<String?>).value != null), SelectedGroupAction(primary as ValueCallback<ChallengeGroup>?, secondary as State<String?>, 0), `$composer`, 0)
            }
            3 -> {
                val `$this$TopAppBar` = arg0 as RowScope
                val `$composer` = arg1 as Composer
                IconButtonKt.IconButton(SwitchedAction((primary as FocusManager?), secondary as ComposeNodeFactory?, 14), null, false, null, null, FoodComposableSingletons.searchLambda1, `$composer`, 196608, 30)
            }
            4 -> {
                val `$this$item` = arg0 as LazyItemScope
                val `$composer` = arg1 as Composer
                // Date text and the is-today flag are read from the same state snapshot. Both
                // navigation actions target the same view model and differ only by the 1 and 2
                // argument.
                MealDashboardComponentsKt.datePickerBar(((secondary as State<MealDashboardState>).value.formattedSelectedDate), (secondary as State<MealDashboardState>).value.isSelectedDateToday, DayNavigationAction((primary as MealDashboardViewModel?), 1), DayNavigationAction((primary as MealDashboardViewModel?), 2), `$composer`, 0)
            }
            5 -> {
                val `$this$FlowRow` = arg0 as FlowRowScope
                val `$composer` = arg1 as Composer
                for (item in (primary as List<FodmapFood>)) {
                    // The risk colour is computed once per food and used twice: at 12% alpha as
                    // the chip container and at 40% alpha for its 1 dp border. Text colour stays
                    // the theme's onSurface.
                    var tagColor: Long = (RiskColorMapper.invoke(item.phaseRisk, `$composer`, 0) as Color).unbox_impl()
                    ChipKt.AssistChip(SwitchedAction(secondary as ValueCallback<FodmapFood>?, item, 18), ComposableLambdaKt.rememberComposableLambda(-1445413406, true, FoodChipContent(item, 0), `$composer`, 54), null, false, ComposableLambdaKt.rememberComposableLambda(-1857124161, true, FoodChipContent(item, 1), `$composer`, 54), null, null, AssistChipDefaults.assistChipColors_oq7We08(Color.`copy_wmQWz5c$default`(tagColor, 0.12f, 0.0f, 0.0f, 0.0f, 14, null), MaterialTheme.getColorScheme(`$composer`, MaterialTheme.`$stable`).getOnSurface_0d7_KjU(), 0L, 0L, 0L, 0L, 0L, 0L, `$composer`, AssistChipDefaults.`$stable` shl 24, 252), null, AssistChipDefaults.assistChipBorder_h1eT_Ww(true, Color.`copy_wmQWz5c$default`(tagColor, 0.4f, 0.0f, 0.0f, 0.0f, 14, null), 0L, Dp.constructor_impl(1.0f), `$composer`, AssistChipDefaults.`$stable` shl 12 or 3078, 4), null, `$composer`, 24624, 0, 1388)
                }
            }
            6 -> {
                val `$this$FlowRow` = arg0 as FlowRowScope
                val `$composer` = arg1 as Composer
                // One chip is drawn per id in this list, and its click action receives the same
                // list together with that id. Reading the snapshot list here means the row
                // recomposes whenever ids are added or removed.
                for (item in (primary as SnapshotStateList<String>)) {
                    var food: FodmapFood?
                    val foods = (secondary as State<List<FodmapFood>>).value
                    // This is a linear search for the first food whose id equals the chip id, so
                    // with duplicate ids the earliest entry wins. The food list is read again for
                    // every chip, so the cost grows with chips times foods.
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
                    // The label falls back to the raw id when no food matches or the matched food
                    // has a null name, so a chip is never left without a label.
                    val name = if ((if (food != null) food.name else null) == null) item else if (food != null) food.name else null
                    val phaseRisk = if (food != null) food.phaseRisk else null
                    // The match is exact and case-sensitive. Any other value, including a missing
                    // food or a null risk, gets the last colour.
                    var color: Long = when (phaseRisk) {
                        "high" -> {
                            ColorKt.Color(4294603887L)
                        }
                        "moderate" -> {
                            ColorKt.Color(4294948685L)
                        }
                        else -> {
                            ColorKt.Color(4282738261L)
                        }
                    }
                    // The chip container uses the risk colour at 12% alpha, and the leading
                    // indicator receives the full colour.
                    ChipKt.AssistChip(SwitchedAction(primary as SnapshotStateList<String>?, item, 19), ComposableLambdaKt.rememberComposableLambda(1450523868, true, ChipLabelContent(name, 3), `$composer`, 54), null, false, ComposableLambdaKt.rememberComposableLambda(1154463801, true, MealLogIndicator(color), `$composer`, 54), MealLogLambdas.trailingIcon, null, AssistChipDefaults.assistChipColors_oq7We08(Color.`copy_wmQWz5c$default`(color, 0.12f, 0.0f, 0.0f, 0.0f, 14, null), 0L, 0L, 0L, 0L, 0L, 0L, 0L, `$composer`, AssistChipDefaults.`$stable` shl 24, 254), null, null, null, `$composer`, 221232, 0, 1868)
                }
            }
            7 -> {
                val `$this$TopAppBar` = arg0 as RowScope
                val `$composer` = arg1 as Composer
                // The action icon is hidden while the report is loading. The click action receives
                // the state holder itself, so it reads the report value current at click time.
                if (!(primary as State<WeeklyReportState>).value.isLoading) {
                    IconButtonKt.IconButton(SwitchedAction(secondary as Context?, primary as State<WeeklyReportState>, 25), null, false, null, null, WeeklyReportSingletons.actionIcon, `$composer`, 196608, 30)
                }
            }
            8 -> {
                val `$this$item` = arg0 as LazyItemScope
                val `$composer` = arg1 as Composer
                WeeklyReportScreenKt.BaselineDimRow((primary as AssessmentImprovementData?), secondary as ComposeNodeFactory?, `$composer`, 0)
            }
            9 -> {
                val `$this$AppTopBar` = arg0 as RowScope
                val `$composer` = arg1 as Composer
                IconButtonKt.IconButton(LazyInvoker(primary as RecipeDetailViewModel?, 13), null, false, null, null, ComposableLambdaKt.rememberComposableLambda(450466025, true, FavoriteIconContent(secondary as State<Boolean>), `$composer`, 54), `$composer`, 196608, 30)
            }
            10 -> {
                val `$this$TopAppBar` = arg0 as RowScope
                val `$composer` = arg1 as Composer
                // The early return draws no action icon unless the state is DashboardState. The
                // result is the same Unit as the normal path.
                if ((secondary as State<KolUiState>).value !is DashboardState) return Unit
                IconButtonKt.IconButton(LazyInvoker((primary as KOLViewModel?), 15), null, false, null, null, CreatorProgramSingletons.cachedLambda01, `$composer`, 196608, 30)
            }
            11 -> {
                val `$this$item` = arg0 as LazyItemScope
                val `$composer` = arg1 as Composer
                CardKt.Card(null, MaterialTheme.getShapes(`$composer`, MaterialTheme.`$stable`).medium, CardDefaults.cardColors_ro_MJ88(MaterialTheme.getColorScheme(`$composer`, MaterialTheme.`$stable`).getPrimaryContainer_0d7_KjU(), 0L, 0L, 0L, `$composer`, CardDefaults.`$stable` shl 12, 14), null, null, ComposableLambdaKt.rememberComposableLambda(1889122529, true, CreatorHeaderCard((secondary as ClipboardManager?), primary as DashboardState?), `$composer`, 54), `$composer`, 196608, 25)
            }
            12 -> {
                val `$this$TopAppBar` = arg0 as RowScope
                val `$composer` = arg1 as Composer
                // The invite action only appears once the state is ReadyState. Every other state
                // leaves the bar without the button.
                if ((secondary as State<InviteUiState>).value !is ReadyState) return Unit
                IconButtonKt.IconButton(InviteButtonAction((primary as InviteFriendsViewModel?), 0), null, false, null, null, InviteFriendsSingletons.cachedLambda02, `$composer`, 196608, 30)
            }
            13 -> {
                val `$this$SwipeToDismissBox` = arg0 as RowScope
                val `$composer` = arg1 as Composer
                NotificationComposablesKt.NotificationRow((primary as NotificationItem?), secondary as ComposeNodeFactory?, `$composer`, 0)
            }
            14 -> {
                val `$this$FlowRow` = arg0 as FlowRowScope
                val `$composer` = arg1 as Composer
                var labels = secondary as List<String>
                // every type except breathing gets an extra leading label
                if ((primary as RelaxationType?) != RelaxationType.BREATHING) {
                    // A null type also differs from BREATHING, so it gets the extra label too. The
                    // label is prepended, so it always appears first in the row.
                    labels = CollectionUtils.concat(ListBuilders.singletonList(LanguageManager.label()), labels)
                }
                for (item in labels) {
                    // The Int overload of RoundedCornerShape takes a percentage, and 50 gives
                    // fully rounded pill ends.
                    SurfaceKt.Surface_T9BRK9s(null, RoundedCornerShapeKt.RoundedCornerShape(50), Color.`copy_wmQWz5c$default`(MaterialTheme.getColorScheme(`$composer`, MaterialTheme.`$stable`).getPrimaryContainer_0d7_KjU(), 0.7f, 0.0f, 0.0f, 0.0f, 14, null), 0L, 0.0f, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(1559068836, true, RelaxHubLabelText(item), `$composer`, 54), `$composer`, 12582912, 121)
                }
            }
            else -> {
                val `$this$AnimatedVisibility` = arg0 as AnimatedVisibilityScope
                val `$composer` = arg1 as Composer
                // A null tip draws nothing. The AnimatedVisibility scope is not otherwise used
                // here.
                val tip = (primary as State<UiMarker?>).value
                if (tip != null) {
                    TodayScreenComponents.DailyTipCard(tip, TodayViewAction(secondary as TodayViewModel?, 2), `$composer`, 0)
                }
            }
        }
        return Unit
    }
}
