@file:JvmName("ChallengeComposables2")

package app.ui.challenge

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.challenge.ChallengeCatalog
import app.i18n.Localizer
import com.prirozo.app.ui.challenge.ChallengeViewModel

private val VERDICTS = listOf("tolerated", "partial_low", "partial_washout", "intolerant")

/**
 * 挑战页（第 5 周起开放）：选组 → 第 1~4 天加量 → 第 5~7 天洗脱 → 判定；
 * 下方为路线图、规则卡与「满桶」说明。onLogSymptom 以今日已有症状记录的 id（可为 null）打开症状记录。
 */
@Composable
fun ChallengeScreen(
    onOpenHistory: () -> Unit,
    onLogSymptom: (String?) -> Unit,
    viewModel: ChallengeViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsState()
    val todaySymptomId by viewModel.todaySymptomId.collectAsState()
    var pendingVerdict by remember { mutableStateOf<String?>(null) }
    val groups = ChallengeCatalog.groups()
    val activeGroup = groups.firstOrNull { it.id == state.activeGroupId }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    Localizer.localize("食物再引入挑战"),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.headlineSmall,
                    fontWeight = FontWeight.SemiBold,
                )
                TextButton(onClick = onOpenHistory) { Text(Localizer.localize("挑战历史")) }
            }
        }
        when {
            !state.planStarted -> item {
                Card(Modifier.fillMaxWidth()) {
                    Text(
                        Localizer.localize("还没有开始饮食计划。开始计划后，前 4 周为排除期，第 5 周起可以开始挑战。"),
                        modifier = Modifier.padding(20.dp),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
            !state.isReady -> item {
                val progress = remember(state.currentWeek) { mutableStateOf((state.currentWeek - 1) / 4f) }
                NotReadyCard(week = state.currentWeek, progress = progress, onLoadPlan = viewModel::confirmChallenge)
            }
            activeGroup != null -> {
                item { TimelineBarCard(activeGroup, state.activeDay) }
                item {
                    if (state.activeDay in 1..4) {
                        TestDayCard(
                            activeGroup,
                            state.activeDay,
                            state.selectedFood,
                            viewModel::selectFood,
                            viewModel::advanceDay,
                            { viewModel.finishGroup("abandoned") },
                        )
                    } else {
                        WashoutDayCard(activeGroup, state.activeDay, viewModel::advanceDay) { pendingVerdict = it }
                    }
                }
                item {
                    OutlinedButton(onClick = { onLogSymptom(todaySymptomId) }, modifier = Modifier.fillMaxWidth()) {
                        Text(
                            if (todaySymptomId != null) Localizer.localize("更新今日反应记录")
                            else Localizer.localize("记录今日反应")
                        )
                    }
                }
            }
            else -> {
                item {
                    Text(
                        Localizer.localize("选择一组开始 7 天挑战（第 1–4 天加量，第 5–7 天洗脱）"),
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
                item {
                    ChallengeGroupList(true, state.results, onUndo = viewModel::undoVerdict) { group ->
                        if (state.results[group.id] != null) viewModel.retestGroup(group.id) else viewModel.startGroup(group.id)
                    }
                }
                if (state.phase == "challenge" && state.currentWeek >= 9) {
                    item {
                        Button(onClick = viewModel::confirmPersonalization, modifier = Modifier.fillMaxWidth()) {
                            Text(Localizer.localize("进入个性化阶段"))
                        }
                    }
                }
            }
        }
        item { RoadmapCard(latestVerdicts = state.results, totalGroups = groups.size) }
        item { ProtocolRulesCard() }
        item { FodmapBucketCard() }
    }

    pendingVerdict?.let { verdict ->
        AlertDialog(
            onDismissRequest = { pendingVerdict = null },
            title = { Text(Localizer.localize("确认判定")) },
            text = { Text(verdictDisplay(verdict).first) },
            confirmButton = {
                TextButton(onClick = {
                    pendingVerdict = null
                    viewModel.finishGroup(verdict)
                }) { Text(Localizer.localize("确认")) }
            },
            dismissButton = { TextButton(onClick = { pendingVerdict = null }) { Text(Localizer.localize("取消")) } },
        )
    }
}

/** 加量日（第 1~4 天）：今日食物与剂量、四天剂量条、提示；第 1 天可换同组食物。 */
@Composable
fun TestDayCard(
    group: ChallengeGroup,
    day: Int,
    selectedFood: String?,
    onSelectFood: (String) -> Unit,
    onAdvance: () -> Unit,
    onAbandon: () -> Unit,
) {
    var showSwap by remember { mutableStateOf(false) }
    val option = ChallengeCatalog.alternativesFor(group).firstOrNull { it.food == selectedFood }
        ?: TestFoodOption(group.testFood, group.dayDoses, group.dayNotes)
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(
                Localizer.localize("第 {0} 天 · 加量期（{0}/4）", day),
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.SemiBold,
            )
            Surface(shape = MaterialTheme.shapes.medium, color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.35f)) {
                TestDayCardContent(option, day)()
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                for (dose in 1..4) DoseRow(dose, option.dayDoses, dose <= day)()
            }
            Text(
                "💡 " + option.dayNotes.getOrElse(day - 1) { "" },
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            if (group.caution.isNotEmpty()) {
                Text(group.caution, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            if (group.stackingWarning.isNotEmpty()) {
                Text(group.stackingWarning, style = MaterialTheme.typography.bodySmall, color = Color(0xFFFF9800))
            }
            if (day == 1) {
                TextButton(onClick = { showSwap = true }) { Text(Localizer.localize("更换测试食物")) }
            }
            Button(onClick = onAdvance, modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(22.dp)) {
                Text(Localizer.localize("完成第 {0} 天", day))
            }
            TextButton(onClick = onAbandon) { Text(Localizer.localize("出现明显症状，停止本组")) }
        }
    }
    if (showSwap) {
        AlertDialog(
            onDismissRequest = { showSwap = false },
            title = { Text(Localizer.localize("更换测试食物")) },
            text = {
                FoodSwapDialogBody(group, option.food) {
                    showSwap = false
                    onSelectFood(it.food)
                }
            },
            confirmButton = { TextButton(onClick = { showSwap = false }) { Text(Localizer.localize("关闭")) } },
        )
    }
}

/** 洗脱日（第 5~7 天）：回到严格低 FODMAP；第 7 天给出判定。 */
@Composable
fun WashoutDayCard(
    group: ChallengeGroup,
    day: Int,
    onAdvance: () -> Unit,
    onVerdict: (String) -> Unit,
) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(
                Localizer.localize("第 {0} 天 · 洗脱期（{1}/3 天）", day, (day - 4).coerceIn(1, 3)),
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.SemiBold,
            )
            Text(Localizer.localize("洗脱期推荐食物"), style = MaterialTheme.typography.labelSmall)
            Text(group.washoutFood, style = MaterialTheme.typography.bodyMedium)
            HorizontalDivider()
            if (day < 7) {
                Button(onClick = onAdvance, modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(22.dp)) {
                    Text(Localizer.localize("完成洗脱第 {0} 天", day - 4))
                }
            } else {
                Text(Localizer.localize("根据这 7 天的反应，给本组一个结论："), style = MaterialTheme.typography.bodyMedium)
                VERDICTS.forEach { verdict ->
                    OutlinedButton(onClick = { onVerdict(verdict) }, modifier = Modifier.fillMaxWidth()) {
                        Text(verdictDisplay(verdict).first)
                    }
                }
            }
        }
    }
}

/** 7 天时间轴：1~4 加量，5~7 洗脱，当前日高亮。 */
@Composable
fun TimelineBarCard(group: ChallengeGroup?, currentDay: Int) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            if (group != null) {
                Text(group.icon + " " + Localizer.localize(group.name), style = MaterialTheme.typography.titleMedium)
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                for (day in 1..7) {
                    val color = when {
                        day == currentDay -> MaterialTheme.colorScheme.primary
                        day < currentDay -> MaterialTheme.colorScheme.primary.copy(alpha = 0.35f)
                        else -> MaterialTheme.colorScheme.surfaceContainerHighest
                    }
                    Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                        Box(Modifier.fillMaxWidth().height(6.dp).background(color, RoundedCornerShape(3.dp)))
                        Text(
                            if (day <= 4) "D$day" else Localizer.localize("洗脱"),
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
            }
        }
    }
}

/** 6 组列表；editable 时在行尾显示已有判定。 */
@Composable
fun ChallengeGroupList(
    editable: Boolean,
    results: Map<String, String>,
    onUndo: (String) -> Unit,
    onSelect: (ChallengeGroup) -> Unit,
) {
    Card(Modifier.fillMaxWidth()) {
        Column {
            ChallengeCatalog.groups().forEachIndexed { index, group ->
                val verdict = results[group.id]
                Column(Modifier.fillMaxWidth().clickable { onSelect(group) }.padding(horizontal = 14.dp, vertical = 10.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Surface(Modifier.size(40.dp), shape = CircleShape, color = MaterialTheme.colorScheme.surfaceContainerHighest) {
                            Box(contentAlignment = Alignment.Center) { Text(group.icon) }
                        }
                        Column(Modifier.weight(1f).padding(start = 12.dp)) {
                            Text("${index + 1}. " + Localizer.localize(group.name), fontWeight = FontWeight.SemiBold)
                            Text(Localizer.localize(group.testFood), style = MaterialTheme.typography.bodySmall)
                        }
                        if (editable && verdict != null) {
                            val (label, color) = verdictDisplay(verdict)
                            Text(label, color = color, style = MaterialTheme.typography.labelSmall)
                        }
                    }
                    if (editable && verdict != null) {
                        TextButton(onClick = { onUndo(group.id) }) { Text(Localizer.localize("撤销结论")) }
                    }
                }
                if (index < ChallengeCatalog.groups().size - 1) HorizontalDivider()
            }
        }
    }
}

@Composable
fun ProtocolRulesCard() {
    Card(Modifier.fillMaxWidth()) { ChallengeRuleCard() }
}

/** 「满桶效应」说明：三餐的 FODMAP 叠加，柱高随动画升到各自比例。 */
@Composable
fun FodmapBucketCard() {
    var started by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { started = true }
    val breakfast = animateFloatAsState(if (started) 1f else 0f, tween(600), label = "bucketBreakfast")
    val lunch = animateFloatAsState(if (started) 1f else 0f, tween(800), label = "bucketLunch")
    val dinner = animateFloatAsState(if (started) 1f else 0f, tween(1000), label = "bucketDinner")
    Card(Modifier.fillMaxWidth()) {
        FodmapBucketCardContent(Color(0xFF7E57C2), Color(0xFF42A5F5), Color(0xFFFFA726), breakfast, lunch, dinner)
    }
}

/** 一只「桶」：各 FODMAP 段自下而上叠放，fill 为显示到的比例（0~1）。 */
@Composable
internal fun animatedbucketvisual(
    breakfastLabel: String,
    breakfastSegments: List<Triple<Color, Float, String>>,
    breakfastFill: Float,
    modifier: Modifier,
    breakfastState: String,
    breakfastStateCol: Color,
) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(breakfastLabel, style = MaterialTheme.typography.labelSmall)
        Box(
            Modifier.fillMaxWidth().height(96.dp)
                .background(MaterialTheme.colorScheme.surfaceContainerHighest, RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.BottomCenter,
        ) {
            Column(Modifier.fillMaxWidth()) {
                breakfastSegments.asReversed().forEach { (color, share, _) ->
                    val height = (96f * share.coerceAtMost(1f) * breakfastFill).dp
                    Box(Modifier.fillMaxWidth().height(height).background(color))
                }
            }
        }
        Text(breakfastState, color = breakfastStateCol, style = MaterialTheme.typography.labelSmall)
    }
}

@Composable
internal fun legendDot(color: Color, label: String) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        Box(Modifier.size(8.dp).background(color, CircleShape))
        Text(label, style = MaterialTheme.typography.labelSmall)
    }
}
