/*
 * Bundles several list builders and state callbacks into one (Any?) -> Any? object, where kind
 * picks the branch and the five untyped fields are cast to whatever that branch expects. Kind 0
 * resets form states around a new input string. Kinds 1, 2 and 3 and the default branch fill a
 * LazyListScope for a refund list, a log history, a meal dashboard and an invite screen. Kind 4
 * returns a TrainingSessionDisposable. Only kind 4 has a typed constructor, so the others rely on
 * callers placing fields where their branch reads them.
 */
package app.ui.auth

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import app.history.ui.SpacerItemLambda
import app.i18n.localize
import app.history.ui.DayLog
import app.history.ui.HistoryUiState
import app.ui.components.KeyExtractor
import app.ui.components.LazyItemContent
import app.ui.logging.DormeToLambdas
import androidx.compose.runtime.currentComposer
import app.ui.logging.DayNavigationAction
import app.ui.logging.MealDashboardSpacerLambda
import app.ui.logging.MealDashboardSurfaceLambda
import app.ui.logging.MealDashboardState
import app.ui.logging.MealDashboardStatRow
import app.ui.logging.MealWarningCard
import app.ui.logging.dailyMealBarChart
import app.ui.logging.datePickerBar
import app.ui.logging.fodmapDonutCard
import app.ui.logging.mealTypeBreakdownCard
import app.ui.logging.nutrientBars
import app.ui.settings.GbtDay
import app.ui.challenge.ScreenContentLambda
import app.ui.settings.InviteCardsItem
import app.ui.settings.InviteCountHeader
import app.ui.settings.InviteErrorSurfaceComposable
import app.ui.settings.InviteFriendsSurfaceItem
import app.ui.settings.InviteStatsRow
import app.ui.settings.ReadyState
import app.ui.settings.TrainingSessionDisposable
import com.prirozo.app.UiLambdaDispatcher
import com.prirozo.app.ui.history.LogHistoryViewModel
import com.prirozo.app.ui.logging.MealDashboardViewModel
import com.prirozo.app.ui.settings.AudioPlayerViewModel
import com.prirozo.app.ui.settings.GBTAudioTokenViewModel
import com.prirozo.app.ui.settings.GutBrainTrainingViewModel

/**
 * state comes first and kind last; mismatched types surface as ClassCastException inside invoke,
 * not here.
 */
class ListContentBuilder(
    private val state: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int
) : (Any?) -> Any? {
    /**
     * Reorders arguments into the primary slots and fixes kind 4.
     */
    constructor(
        first: GBTAudioTokenViewModel,
        second: AudioPlayerViewModel,
        third: GutBrainTrainingViewModel,
        fourth: GbtDay,
        state: MutableState<*>
    ) : this(state, first, second, third, fourth, 4)

    override fun invoke(o: Any?): Any? {
        when (kind) {
            // Stores the input in first, sets state to null, second to "" and both flags to false,
            // then returns Unit.
            0 -> {
                val input = o as String
                (state as MutableState<Any?>).value = null
                (first as MutableState<Any?>).value = input
                (second as MutableState<Any?>).value = ""
                (third as MutableState<Any?>).value = false
                (fourth as MutableState<Any?>).value = false
                return Unit
            }
            1 -> {
                val scope = o as LazyListScope
                // KeyExtractor(0) computes each row key from index and item; every row gets the
                // same selected value, callbacks and label.
                val function = KeyExtractor(0)
                val s = state as ArrayList<*>
                val onSelect = third as (Any?) -> Any?
                val label = fourth as String
                val selected = first as String
                val onClick = second as (Any?) -> Any?
                scope.itemsIndexed(s, key = function as (Int, Any?) -> Any) { _, item ->
                    AutoRenewalRefundSurface(item, selected, onClick, onSelect, label)
                }
                return Unit
            }
            2 -> {
                val scope = o as LazyListScope
                // days is read once per build, so the rows match the HistoryUiState value current
                // at that time.
                val days = (state as State<HistoryUiState>).value.days
                // UiLambdaDispatcher(27) serves as the per-DayLog key function.
                val action = UiLambdaDispatcher(27)
                val viewModel = first as LogHistoryViewModel
                val onOpen = third as (Any?) -> Any?
                val onDelete = fourth as (Any?) -> Any?
                val onEdit = second as (Any?) -> Any?
                scope.items(days, key = action as (DayLog) -> Any) { day ->
                    LazyItemContent(day, viewModel, onEdit, onOpen, onDelete)
                }
                // The spacer is always added last, even when days is empty.
                scope.item {
                    SpacerItemLambda(this)
                }
                return Unit
            }
            3 -> {
                val scope = o as LazyListScope
                val viewModel = state as MealDashboardViewModel
                val summary = first as State<MealDashboardState>
                scope.item {
                    // Variants 1 and 2 of DayNavigationAction on the same view model serve as the
                    // two navigation callbacks.
                    datePickerBar(summary.value.formattedSelectedDate, summary.value.isSelectedDateToday, DayNavigationAction(viewModel, 1) as () -> Unit, DayNavigationAction(viewModel, 2) as () -> Unit)
                }
                val onToggle = second as () -> Unit
                scope.item {
                    // The whole donut card is the toggle target.
                    Box(Modifier.clickable(onClick = onToggle)) { fodmapDonutCard(summary.value.lowFodmapPct, summary.value.highFodmapPct, summary.value.avgMealsPerDay, summary.value.mealTypeBreakdown) }
                }
                // With zero meals, only the date picker, donut card and trailing spacer are shown.
                if (summary.value.totalMeals > 0) {
                    // third is the expanded flag; while false, a single button calling fourth
                    // replaces all the detail items.
                    if (!(third as State<Boolean>).value) {
                        val onShowDetails = fourth as () -> Unit
                        scope.item {
                            TextButton(onClick = onShowDetails, modifier = Modifier.fillMaxWidth()) { DormeToLambdas.symptomLambda8.invoke(currentComposer, 0) }
                        }
                    } else {
                        scope.item {
                            MealDashboardStatRow(summary.value)
                        }
                        scope.item {
                            dailyMealBarChart(summary.value.last7Days)
                        }
                        scope.item {
                            mealTypeBreakdownCard(summary.value.mealTypeBreakdown)
                        }
                        scope.item {
                            // The middle share is the remainder: low 0.6 and high 0.1 give 0.3.
                            nutrientBars(summary.value.lowFodmapPct, 1f - summary.value.lowFodmapPct - summary.value.highFodmapPct, summary.value.highFodmapPct, summary.value.mealTypeBreakdown)
                        }
                        // The warning card appears only when there are suspected triggers.
                        if (summary.value.suspectedTriggers.isNotEmpty()) {
                            scope.item {
                                MealWarningCard(summary)
                            }
                        }
                        scope.item {
                            // The item is always added, but it draws content only when the
                            // selected date has no meals.
                            if (summary.value.mealsForSelectedDate.isEmpty()) MealDashboardSurfaceLambda.invoke(this)
                        }
                    }
                }
                scope.item {
                    MealDashboardSpacerLambda.invoke(this)
                }
                return Unit
            }
            4 -> {
                // o is ignored here; the result is the disposable built from the typed fields.
                return TrainingSessionDisposable(
                    first as GBTAudioTokenViewModel,
                    second as AudioPlayerViewModel,
                    third as GutBrainTrainingViewModel,
                    fourth as GbtDay,
                    state as MutableState<Float>
                )
            }
            else -> {
                // Any kind other than 0 to 4 lands here and builds the invite screen.
                val scope = o as LazyListScope
                val ready = state as ReadyState
                // The error card comes first, and only when ReadyState carries an error.
                if (ready.error != null) {
                    scope.item {
                        InviteErrorSurfaceComposable(ready)
                    }
                }
                val onClick = third as () -> Unit
                val context = fourth as Context
                val code = first as String
                val clipboard = second as ClipboardManager
                scope.item {
                    // ScreenContentLambda variant 3 yields a lambda that is called straight away
                    // with the item scope.
                    ScreenContentLambda(code, ready, clipboard, onClick, context, 3)(this)
                }
                scope.item {
                    InviteStatsRow(ready)
                }
                scope.item {
                    // Card variant 0 is always shown; the header and variant 1 follow only when
                    // referrals exist.
                    InviteCardsItem(ready, 0)(this)
                }
                if (ready.referrals.isNotEmpty()) {
                    scope.item {
                        InviteCountHeader(ready)(this)
                    }
                    scope.item {
                        InviteCardsItem(ready, 1)(this)
                    }
                }
                // This surface is always the last item.
                scope.item {
                    InviteFriendsSurfaceItem()
                }
                return Unit
            }
        }
    }
}
