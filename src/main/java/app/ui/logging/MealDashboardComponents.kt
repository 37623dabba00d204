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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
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
import app.i18n.Localizer
import com.prirozo.app.data.local.entity.MealLogEntity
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
    val state by vm.state.collectAsState()
    LaunchedEffect(Unit) { vm.syncToTodayIfDayChanged() }
    Scaffold(
        modifier = modifier ?: Modifier,
        topBar = {
            TopAppBar(
                title = { Text(Localizer.localize("餐食总览")) },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, Localizer.localize("返回")) }
                }
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = onAddMeal) { Icon(Icons.Filled.Add, Localizer.localize("记录餐食")) }
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            contentPadding = androidx.compose.foundation.layout.PaddingValues(16.dp)
        ) {
            item { datePickerBar(state.formattedSelectedDate, state.isSelectedDateToday, vm::prevDay, vm::nextDay) }
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    statChip(state.totalMeals.toString(), Localizer.localize("近 30 天餐次"), "🍽", Color(0xFF456655), Modifier.weight(1f))
                    statChip("${(state.lowFodmapPct * 100).toInt()}%", Localizer.localize("低 FODMAP"), "🥗", Color(0xFF4CAF50), Modifier.weight(1f))
                    statChip("%.1f".format(state.avgMealsPerDay), Localizer.localize("日均餐次"), "📅", Color(0xFFFFB74D), Modifier.weight(1f))
                }
            }
            item { dailyMealBarChart(state.last7Days) }
            if (state.mealTypeBreakdown.isNotEmpty()) item { mealTypeBreakdownCard(state.mealTypeBreakdown) }
            if (state.suspectedTriggers.isNotEmpty()) {
                item {
                    Text(
                        Localizer.localize("可疑触发食物：{0}", state.suspectedTriggers.joinToString("、")),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
            item {
                Text(Localizer.localize("当日餐食"), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
            }
            if (state.mealsForSelectedDate.isEmpty()) {
                item { Text(Localizer.localize("这一天还没有记录"), color = MaterialTheme.colorScheme.onSurfaceVariant) }
            }
            items(state.mealsForSelectedDate, key = { it.id }) { meal ->
                mealRow(meal, { id -> vm.foodFor(id)?.name ?: id }, { onEditMeal(meal.id) }, { vm.deleteMeal(meal.id) })
            }
        }
    }
}

/** Selected day with buttons for the previous and next day; the next day stops at today. */
@Composable
fun datePickerBar(label: String, isToday: Boolean, onPrev: () -> Unit, onNext: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onPrev) { Icon(Icons.Filled.ChevronLeft, Localizer.localize("前一天")) }
        Text(label, modifier = Modifier.weight(1f), style = MaterialTheme.typography.titleMedium,
            textAlign = androidx.compose.ui.text.style.TextAlign.Center)
        IconButton(onClick = onNext, enabled = !isToday) { Icon(Icons.Filled.ChevronRight, Localizer.localize("后一天")) }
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

/** Meals per day for the last 7 days, oldest first. */
@Composable
fun dailyMealBarChart(counts: List<Int>) {
    val max = counts.maxOrNull() ?: 0
    Card(colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerLow)) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(Localizer.localize("近 7 天餐次"), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
            Row(modifier = Modifier.fillMaxWidth().height(80.dp), horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.Bottom) {
                counts.forEach { count ->
                    Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                        if (count > 0) Text(count.toString(), style = MaterialTheme.typography.labelSmall)
                        Surface(
                            color = MaterialTheme.colorScheme.primary,
                            shape = RoundedCornerShape(4.dp),
                            modifier = Modifier.fillMaxWidth().height(if (max > 0) (56f * count / max).dp else 0.dp)
                        ) {}
                    }
                }
            }
        }
    }
}

@Composable
fun mealTypeBreakdownCard(breakdown: Map<String, Int>) {
    Card(colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerLow)) {
        Column(modifier = Modifier.padding(16.dp).fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(Localizer.localize("餐段分布"), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
            breakdown.entries.sortedByDescending { it.value }.forEach { (type, count) ->
                Row {
                    Text(Localizer.localize(type), modifier = Modifier.weight(1f))
                    Text(count.toString(), fontWeight = FontWeight.Medium)
                }
            }
        }
    }
}

/** One meal of the selected day; tap to edit, the bin icon deletes it. */
@Composable
fun mealRow(meal: MealLogEntity, foodName: (String) -> String, onClick: () -> Unit, onDelete: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text(Localizer.localize(meal.mealType), fontWeight = FontWeight.SemiBold)
                val foods = meal.foodIds.split(",").map { it.trim() }.filter { it.isNotEmpty() }.map(foodName)
                val text = (foods + listOfNotNull(meal.freeText?.takeIf { it.isNotBlank() })).joinToString("、")
                if (text.isNotEmpty()) Text(text, style = MaterialTheme.typography.bodySmall)
            }
            IconButton(onClick = onDelete) { Icon(Icons.Outlined.Delete, Localizer.localize("删除")) }
        }
    }
}
