package app.ui.logging

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import app.i18n.Localizer
import app.ui.challenge.SetStateLambda
import app.ui.challenge.TextButtonContent
import com.prirozo.app.data.local.entity.MealLogEntity
import com.prirozo.app.data.model.FodmapFood
import androidx.compose.foundation.layout.Box
import app.ui.assessment.ComposableRouter
import app.ui.auth.ListContentBuilder
import com.prirozo.app.ui.logging.MealDashboardViewModel

/** Meal dashboard: day picker, 30-day figures, 7-day bars, meal types and the selected day's meals. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MealDashboardScreen(
    onBack: () -> Unit,
    onAddMeal: () -> Unit,
    onEditMeal: (String) -> Unit,
    modifier: Modifier?,
    viewModel: MealDashboardViewModel?
) {
    val vm = viewModel ?: hiltViewModel<MealDashboardViewModel>()
    val stateHolder = vm.state.collectAsState()
    val state by stateHolder
    val expanded = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { DayNavigationAction(vm, 0).invoke() }
    Scaffold(
        modifier = modifier ?: Modifier,
        topBar = {
            TopAppBar(
                title = DormeToLambdas.symptomLambda1 as Any as @Composable () -> Unit,
                navigationIcon = {
                    IconButton(onClick = onBack, content = DormeToLambdas.symptomLambda2 as Any as @Composable () -> Unit)
                }
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = onAddMeal, content = DormeToLambdas.symptomLambda3 as Any as @Composable () -> Unit)
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            contentPadding = androidx.compose.foundation.layout.PaddingValues(16.dp)
        ) {
            // The first commit's dashboard list (ListContentBuilder kind 3): date bar, donut (a tap folds the
            // details), the "查看详情" prompt or the stat row, charts, warnings and the empty-day note.
            ListContentBuilder(vm, stateHolder, { expanded.value = !expanded.value }, expanded, { expanded.value = true }, 3).invoke(this)
            if (state.totalMeals == 0 || !expanded.value) return@LazyColumn
            if (state.mealsForSelectedDate.isNotEmpty()) item { DormeToLambdas.symptomLambda4.invoke(currentComposer, 0) }
            items(state.mealsForSelectedDate, key = { it.id }) { meal ->
                // The first commit's MealDayCard through its restart lambda (ComposableRouter 12): the
                // meal, its removal once confirmed, the food lookup for its chips. A tap edits the meal.
                val lookup: (String) -> FodmapFood? = vm::foodFor
                Box(Modifier.fillMaxWidth().clickable { onEditMeal(meal.id) }) {
                    ComposableRouter(meal, lookup, { vm.deleteMeal(meal.id) }, 0, 12).invoke(currentComposer, 0)
                }
            }
        }
    }
}

/**
 * One logged meal of the selected day (ComposableRouter kind 12 restarts it): its card
 * (MealDayCardContent) with the meal's FODMAP level badge and, once the remove button's
 * confirmation is accepted, [onRemove]. [onFoodLookup] resolves the meal's food ids for its chips.
 */
@Composable
fun mealDayCard(meal: MealLogEntity, onRemove: () -> Unit, onFoodLookup: (String) -> FodmapFood?) {
    val confirmRemove = remember { mutableStateOf(false) }
    val (label, container, textColor) = when (meal.quickLevel) {
        "low" -> Triple(Localizer.localize("低 FODMAP"), Color(0xFF456655).copy(alpha = 0.15f), Color(0xFF456655))
        "mid" -> Triple(Localizer.localize("中 FODMAP"), Color(0xFFFFB74D).copy(alpha = 0.2f), Color(0xFF8A5A00))
        "high" -> Triple(Localizer.localize("高 FODMAP"), Color(0xFFFA746F).copy(alpha = 0.2f), Color(0xFFB3261E))
        else -> Triple("", Color.Transparent, Color.Unspecified)
    }
    Card(modifier = Modifier.fillMaxWidth()) {
        MealDayCardContent(
            meal, onFoodLookup, label, container, onRemove,
            SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(meal.date)), textColor, confirmRemove
        )()
    }
    if (confirmRemove.value) {
        AlertDialog(
            onDismissRequest = remember { SetStateLambda(confirmRemove, 14) } as () -> Unit,
            icon = DormeToLambdas.symptomLambda9 as Any as @Composable () -> Unit,
            title = DormeToLambdas.symptomLambda12 as Any as @Composable () -> Unit,
            confirmButton = {
                TextButton(onClick = { confirmRemove.value = false; onRemove() }) { DormeToLambdas.symptomLambda10.invoke(currentComposer, 0) }
            },
            dismissButton = TextButtonContent(confirmRemove, 5) as Any as @Composable () -> Unit,
        )
    }
}

/** Selected day with buttons for the previous and next day; the next day stops at today. */
@Composable
fun datePickerBar(label: String, isToday: Boolean, onPrev: () -> Unit, onNext: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onPrev, content = DormeToLambdas.symptomLambda6 as Any as @Composable () -> Unit)
        Text(label, modifier = Modifier.weight(1f), style = MaterialTheme.typography.titleMedium,
            textAlign = androidx.compose.ui.text.style.TextAlign.Center)
        IconButton(onClick = onNext, enabled = !isToday) { NextDayIconContent(isToday) }
    }
}

/** The 30-day meal count, the low FODMAP share and the daily average, side by side. */
@Composable
fun MealDashboardStatRow(state: MealDashboardState) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        statChip(state.totalMeals.toString(), Localizer.localize("近 30 天餐次"), "🍽", Color(0xFF456655), Modifier.weight(1f))
        statChip("${(state.lowFodmapPct * 100).toInt()}%", Localizer.localize("低 FODMAP"), "🥗", Color(0xFF4CAF50), Modifier.weight(1f))
        statChip("%.1f".format(state.avgMealsPerDay), Localizer.localize("日均餐次"), "📅", Color(0xFFFFB74D), Modifier.weight(1f))
    }
}

@Composable
fun statChip(value: String, label: String, icon: String, color: Color, modifier: Modifier = Modifier) {
    Surface(modifier = modifier, shape = RoundedCornerShape(12.dp), color = color.copy(alpha = 0.12f)) {
        Column(modifier = Modifier.padding(10.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(icon)
            Text(value, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold, color = color)
            Text(label, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

@Composable
fun mealTypeBreakdownCard(breakdown: Map<String, Int>) {
    Card(colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerLow)) {
        Column(modifier = Modifier.padding(16.dp).fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            DormeToLambdas.symptomLambda7.invoke(currentComposer, 0)
            breakdown.entries.sortedByDescending { it.value }.forEach { (type, count) ->
                Row {
                    Text(Localizer.localize(type), modifier = Modifier.weight(1f))
                    Text(count.toString(), fontWeight = FontWeight.Medium)
                }
            }
        }
    }
}

/** Meals per day for the last 7 days, oldest first. */
@Composable
fun dailyMealBarChart(days: List<MealDayStat>) {
    Card(colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerLow)) {
        DailyMealBarChartContent(days, days.maxOfOrNull { it.count } ?: 0, 0xFFE3E8E5)
    }
}

/** A food eaten before high symptom scores, with the average of those scores. */
class SuspectedTrigger(@JvmField val name: String, @JvmField val symptomScore: Float)

/** One suspected trigger: its name and its average symptom score. */
@Composable
fun SuspectedTrigger.triggerRow() {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(Localizer.localize("可疑触发：{0}", name), modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        Surface(shape = RoundedCornerShape(999.dp), color = MaterialTheme.colorScheme.errorContainer) {
            FloatValueLabel(this@triggerRow).invoke(currentComposer, 0)
        }
    }
}

/** The donut of low, medium and high FODMAP shares, drawn clockwise from the top. */
class RingChartDrawer(
    private val lowRatio: Float,
    private val lowColor: Color,
    private val mediumRatio: Float,
    private val mediumColor: Color,
    private val highRatio: Float,
    private val highColor: Color
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val stroke = scope.size.minDimension / 6f
        val inset = stroke / 2f
        val arcSize = Size(scope.size.width - stroke, scope.size.height - stroke)
        var start = -90f
        listOf(lowRatio to lowColor, mediumRatio.coerceAtLeast(0f) to mediumColor, highRatio to highColor).forEach { (ratio, color) ->
            val sweep = 360f * ratio
            if (sweep > 0f) {
                scope.drawArc(color, start, sweep, false, Offset(inset, inset), arcSize, style = Stroke(stroke))
            }
            start += sweep
        }
    }
}

/** A legend line of the donut: colour dot, label and share in percent. */
@JvmName("legendRow")
@Composable
fun legendRow(color: Color, label: String, ratio: Float) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        Surface(modifier = Modifier.size(10.dp), shape = RoundedCornerShape(999.dp), color = color) {}
        Text(label, style = MaterialTheme.typography.bodySmall)
        Text("${(ratio * 100).roundToInt()}%", style = MaterialTheme.typography.bodySmall, fontWeight = FontWeight.SemiBold)
    }
}

/** One bar of the low, medium and high FODMAP shares of the meals (none while [breakdown] holds no meal). */
@Composable
fun nutrientBars(lowRatio: Float, mediumRatio: Float, highRatio: Float, breakdown: Map<String, Int>) {
    if (breakdown.isEmpty()) return
    Row(modifier = Modifier.fillMaxWidth().height(8.dp)) {
        listOf(lowRatio to Color(0xFF456655), mediumRatio to Color(0xFFFFB74D), highRatio to Color(0xFFFA746F)).forEach { (ratio, color) ->
            if (ratio > 0f) Surface(modifier = Modifier.weight(ratio).fillMaxHeight(), color = color) {}
        }
    }
}

/** The selected day has no meal yet. */
@Composable
fun MealDashboardSurfaceContent() {
    Text(
        Localizer.localize("这一天还没有记录"),
        modifier = Modifier.padding(16.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant
    )
}

/** The low/medium/high FODMAP share of the meals (none with no meals logged) and the daily average. */
@Composable
fun fodmapDonutCard(lowRatio: Float, highRatio: Float, averageMeals: Float, breakdown: Map<String, Int>) {
    Card(colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerLow)) {
        FodmapDonutCardContent(
            lowRatio = lowRatio,
            mediumRatio = if (breakdown.isEmpty()) 0f else 1f - lowRatio - highRatio,
            lowColor = Color(0xFF456655),
            highRatio = highRatio,
            mediumColor = Color(0xFFFFB74D),
            highColor = Color(0xFFFA746F),
            averageMeals = averageMeals
        )
    }
}

/** The suspected trigger foods of the dashboard's state, one row each. */
@Composable
fun MealWarningCard(state: androidx.compose.runtime.State<*>) {
    Column { (state.value as MealDashboardState).suspectedTriggers.forEach { it.triggerRow() } }
}
