package app.ui.today

import achievements.Achievement
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.WaterDrop
import androidx.compose.material3.Button
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.challenge.SubscriptionBannerState
import app.challenge.VisibleState
import app.ui.membership.RenewalReminderCard
import app.ui.components.CoachTooltipModel
import app.ui.components.withAnchorReporter
import com.prirozo.app.data.local.entity.DormeToEntity
import com.prirozo.app.data.local.entity.MealLogEntity
import com.prirozo.app.ui.components.HomeCoachmarkViewModel
import com.prirozo.app.ui.today.TodayViewModel
import i18n.localize
import kotlinx.coroutines.delay
import session.UserSession
import app.ui.theme.ThemeSpacing

/** The Today list, top to bottom: digest, renewal reminder, plan, meals, status, shortcuts, insight, tip. */
fun LazyListScope.todayScreenItems(
    weeklyDigest: WeeklyDigestState?,
    viewModel: TodayViewModel,
    showWeeklyDigest: MutableState<Boolean>,
    renewalBannerState: SubscriptionBannerState,
    onOpenMembership: () -> Unit,
    onOpenPlan: () -> Unit,
    planStartDate: Long,
    planSession: UserSession?,
    legacyPlanAvailable: Boolean,
    currentWeek: Int,
    currentPhase: String,
    weekFodmapStat: Pair<Int, Int>?,
    activeGroupName: String?,
    challengeActiveDay: Int,
    intolerantGroupNames: List<String>,
    coachmarkViewModel: HomeCoachmarkViewModel?,
    onOpenMealLog: () -> Unit,
    onOpenMeal: (String) -> Unit,
    onOpenMealDetail: () -> Unit,
    todayMeals: List<MealLogEntity>,
    onLogSymptom: (String?) -> Unit,
    onLogBowel: () -> Unit,
    todaySymptom: DormeToEntity?,
    todayBowelCount: Int,
    stressLevel: MutableIntState,
    moodLevel: MutableIntState,
    toastMessage: MutableState<String?>,
    onOpenRecipes: () -> Unit,
    onOpenDiningOut: () -> Unit,
    onOpenRelax: () -> Unit,
    onOpenKnowledge: () -> Unit,
    insightMessage: String,
    dailyTip: String?
) {
    if (weeklyDigest != null) {
        item {
            WeeklyDigestCard(weeklyDigest, onDismiss = viewModel::dismissDigest, onClick = { showWeeklyDigest.value = true })
        }
    }
    if (renewalBannerState is VisibleState) {
        item {
            RenewalReminderCard(renewalBannerState, 0, 0, onDismiss = { viewModel.dismissRenewalBanner(renewalBannerState.expiresAt) }, onRenew = onOpenMembership)
        }
    }
    item {
        if (planStartDate <= 0L) {
            PlanNotStartedCard(
                canStartToday = legacyPlanAvailable,
                onStart = { viewModel.startDietPlan(planSession) },
                onRestore = { viewModel.restoreLegacyPlan(planSession) }
            )
        } else {
            PhaseCard(
                index = currentWeek,
                phaseType = currentPhase,
                eliminationState = weekFodmapStat,
                challengeGroup = activeGroupName,
                challengeDay = challengeActiveDay,
                intolerantGroups = intolerantGroupNames,
                onOpenPlan = onOpenPlan,
                onConfirm = viewModel::confirmChallenge
            )
        }
    }
    item {
        TodayMealSlotsCard(
            logs = todayMeals,
            onOpenMealLog = onOpenMealLog,
            onOpenMeal = onOpenMeal,
            onLevelChange = { meal, level -> viewModel.updateMealLevel(meal.id, level.orEmpty()) },
            onQuickLog = viewModel::quickCreateMeal,
            onOpenDetail = onOpenMealDetail,
            modifier = Modifier.withAnchorReporter(CoachTooltipModel.HOME_MEAL_CARD, coachmarkViewModel)
        )
    }
    item {
        TodayStatusCard(
            entity = todaySymptom,
            bowelCount = todayBowelCount,
            stressScore = stressLevel.intValue,
            moodScore = moodLevel.intValue,
            onStressSelect = { level ->
                stressLevel.intValue = level
                viewModel.persistMoodStress(level, moodLevel.intValue)
                toastMessage.value = localize("压力已记录")
            },
            onMoodSelect = { mood ->
                moodLevel.intValue = mood
                viewModel.persistMoodStress(stressLevel.intValue, mood)
                toastMessage.value = localize("心情已记录")
            },
            onLogSymptom = onLogSymptom,
            onLogBowel = onLogBowel
        )
    }
    item {
        QuickEntriesGrid(onOpenFood = onOpenRecipes, onOpenAid = onOpenDiningOut, onOpenBowel = onOpenRelax, onOpenKnowledge = onOpenKnowledge)
    }
    if (insightMessage.isNotBlank()) {
        item { InsightBar(insightMessage) }
    }
    if (dailyTip != null) {
        item { DailyTipCard(dailyTip) }
    }
}

/** Shows [toastMessage] for two seconds, then clears it. */
suspend fun showTransientToast(toastMessage: MutableState<String?>, toastText: MutableState<String>) {
    val message = toastMessage.value ?: return
    toastText.value = message
    delay(2000L)
    toastMessage.value = null
}

@Composable
fun TodayToast(text: String) {
    Surface(shape = RoundedCornerShape(20.dp), color = MaterialTheme.colorScheme.inverseSurface) {
        Text(
            text,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
            color = MaterialTheme.colorScheme.inverseOnSurface,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/** Brings the list item that holds the coachmark step's anchor into view. */
suspend fun scrollToCoachmarkStep(step: CoachTooltipModel?, listState: LazyListState) {
    val items = listState.layoutInfo.totalItemsCount
    val target = when (step) {
        null, CoachTooltipModel.Quota -> return
        CoachTooltipModel.HOME_MEAL_CARD -> items - 5
        CoachTooltipModel.AI_RECIPE, CoachTooltipModel.RELAXATION_HUB -> items - 3
    }
    listState.animateScrollToItem(target.coerceAtLeast(0))
}

@Composable
fun TodayNavBarContent(
    onOpenNotifications: () -> Unit,
    isMember: Boolean,
    onOpenSettings: () -> Unit,
    hasNewVersion: Boolean,
    avatarEmoji: String,
    greeting: String,
    consecutiveDays: Int,
    unreadCount: Int
) {
    NavBarItem(isMember, greeting, consecutiveDays, unreadCount, hasNewVersion, avatarEmoji, onOpenSettings, onOpenNotifications)
}

@Composable
fun AchievementUnlockBannerContent(onDismiss: () -> Unit, achievement: Achievement) {
    Row(modifier = Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(achievement.emoji, style = MaterialTheme.typography.headlineSmall)
        Spacer(Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(localize("解锁成就：{0}", localize(achievement.title)), style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold)
            Text(localize(achievement.description), style = MaterialTheme.typography.bodySmall)
        }
        IconButton(onClick = onDismiss) { Icon(Icons.Filled.Close, contentDescription = localize("关闭")) }
    }
}

@Composable
fun WeeklyDigestDetailContent(week: Int, onDismiss: () -> Unit, state: WeeklyDigestState) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(localize("第 {0} 周回顾", week), modifier = Modifier.weight(1f), style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.SemiBold)
            IconButton(onClick = onDismiss) { Icon(Icons.Filled.Close, contentDescription = localize("关闭")) }
        }
        DigestSectionCard(localize("本周概览")) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                DigestStatCell(localize("餐食记录"), state.mealCount.toString(), localize("条"), Modifier.weight(1f))
                DigestStatCell(localize("活跃天数"), state.activeDays.toString(), localize("天"), Modifier.weight(1f))
                DigestStatCell(localize("低FODMAP"), state.fodmapCompliance?.let { "${(it * 100).toInt()}%" } ?: "--", "", Modifier.weight(1f))
            }
        }
        DigestSectionCard(localize("与上周相比")) {
            DigestComparisonRow(
                label = localize("餐食记录"),
                value = state.mealCount.toString(),
                delta = state.prevWeekMealCount.toString(),
                diff = (state.mealCount - state.prevWeekMealCount).toDouble(),
                positiveIsGood = true
            )
            val avg = state.avgSymptom
            val prev = state.prevWeekSymptomAvg
            DigestComparisonRow(
                label = localize("症状均分"),
                value = avg?.let { "%.1f".format(it) } ?: "--",
                delta = prev?.let { "%.1f".format(it) } ?: "--",
                diff = if (avg != null && prev != null) (avg - prev).toDouble() else 0.0,
                positiveIsGood = false,
                showArrow = avg != null && prev != null
            )
        }
    }
}

@Composable
fun DigestSectionHeader(title: String, content: @Composable () -> Unit) {
    Column(modifier = Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold)
        content()
    }
}

@Composable
fun DigestStatCellContent(label: String, value: String, note: String) {
    Column(modifier = Modifier.padding(10.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value + note, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
        Text(label, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

@Composable
fun TodayStatusCardContent(
    entity: DormeToEntity?,
    bowelCount: Int,
    stressScore: Int,
    moodScore: Int,
    onStressSelect: (Int) -> Unit,
    onMoodSelect: (Int) -> Unit,
    hasRecord: Boolean,
    onLogBowel: () -> Unit,
    onLogSymptom: (String?) -> Unit
) {
    Column(modifier = Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text(localize("今日状态"), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
        if (hasRecord) {
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                if (entity != null) {
                    SymptomScoreChip(localize("腹胀"), entity.bloating, Modifier.weight(1f))
                    SymptomScoreChip(localize("腹痛"), entity.pain, Modifier.weight(1f))
                    SymptomScoreChip(localize("排气"), entity.gas, Modifier.weight(1f))
                }
                BowelCountChip(bowelCount, Modifier.weight(1f))
            }
        } else {
            Text(
                localize("记录症状和排便，帮助发现你的饮食规律"),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            StatusLogChip(
                Icons.Filled.Favorite,
                localize("症状"),
                if (entity != null) localize("补充") else localize("记录"),
                MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.5f),
                onClick = { onLogSymptom(entity?.id) },
                modifier = Modifier.weight(1f)
            )
            StatusLogChip(
                Icons.Filled.WaterDrop,
                localize("排便"),
                localize("{0}次", bowelCount),
                MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.5f),
                onClick = onLogBowel,
                modifier = Modifier.weight(1f)
            )
        }
        HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.45f))
        MoodStressSection(stressScore, moodScore, onStressSelect, onMoodSelect)
    }
}

@Composable
fun StatusLogChipContent(icon: ImageVector, label: String, value: String) {
    Row(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(16.dp))
        Text(label, modifier = Modifier.weight(1f), style = MaterialTheme.typography.labelMedium)
        Text(value, style = MaterialTheme.typography.labelMedium, fontWeight = FontWeight.SemiBold)
    }
}

@Composable
fun StressLevelOptionContent(color: Color, label: String, selected: Boolean) {
    MoodStressLabel(selected, color, label)
}

@Composable
fun MoodOptionCell(item: IndexedValue<String>, moodScore: Int, onMoodSelect: (Int) -> Unit, moodLabels: List<String>) {
    MoodTileContent(item.index, item.value, moodScore, onMoodSelect, moodLabels, Modifier.fillMaxSize())
}

@Composable
fun PhaseConfirmDialogTitle() {
    Text(localize("进入挑战期？"))
}

@Composable
fun PhaseConfirmDialogText() {
    Text(localize("排除期已满 4 周。确定后开始逐组重引入食物，可随时在计划页查看安排。"))
}

@Composable
fun PhaseCardContent(
    title: String,
    index: Int,
    phaseType: String,
    challengeGroup: String?,
    challengeDay: Int,
    intolerantGroups: List<String>,
    eliminationState: Pair<Int, Int>?,
    subtitle: String,
    showConfirm: MutableState<Boolean>,
    onOpenPlan: () -> Unit,
    showInfo: MutableState<Boolean>
) {
    Column(modifier = Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(title, modifier = Modifier.weight(1f), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
            TextButton(onClick = { showInfo.value = true }) { Text(localize("说明")) }
        }
        Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        when (phaseType) {
            "challenge" -> ChallengeStatusRow(challengeGroup, challengeDay)
            "personalized" -> PersonalizedStatusRow(intolerantGroups)
            else -> EliminationStatusRow(eliminationState)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = onOpenPlan) { Text(localize("查看计划")) }
            // Leaving elimination is offered from week 5, and only by the user's confirmation.
            if (phaseType == "elimination" && index > 4) {
                Button(onClick = { showConfirm.value = true }) { Text(localize("进入挑战期")) }
            }
        }
    }
}

@Composable
fun InsightBarContent(icon: String, text: String) {
    Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(icon)
        Spacer(Modifier.width(8.dp))
        Text(text, style = MaterialTheme.typography.bodySmall)
    }
}

@Composable
fun TodayMealSlotsContent(
    spacing: ThemeSpacing,
    recorded: Int,
    todayLabels: List<String>,
    colorScheme: ColorScheme,
    logByType: Map<String, MealLogEntity>,
    onOpenMeal: (String) -> Unit,
    onOpenMealLog: () -> Unit,
    selectedMeal: MutableState<MealLogEntity?>,
    pendingMealType: MutableState<String?>
) {
    Column(modifier = Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(localize("今日饮食"), modifier = Modifier.weight(1f), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
            Text(
                "$recorded/${todayLabels.size}",
                style = MaterialTheme.typography.labelMedium,
                color = if (recorded == todayLabels.size) colorScheme.primary else colorScheme.onSurfaceVariant
            )
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            todayLabels.forEach { label ->
                val log = logByType[label]
                val state = when (log?.quickLevel) {
                    "low" -> RecordStatus.LOW
                    "mid" -> RecordStatus.MID
                    "high" -> RecordStatus.HIGH
                    "skip" -> RecordStatus.SKIPPED
                    else -> if (log == null) RecordStatus.PENDING else RecordStatus.RECORDED
                }
                MealSlotCell(
                    label = label,
                    state = state,
                    // A logged slot opens its level picker, an empty one the quick-log picker.
                    onClick = { if (log != null) selectedMeal.value = log else pendingMealType.value = label },
                    onOpenDetail = { if (log != null) onOpenMeal(log.id) else onOpenMealLog() },
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}

@Composable
fun MealLevelPickerDragHandle() {
    Box(Modifier.fillMaxWidth().padding(vertical = 10.dp), contentAlignment = Alignment.Center) {
        Surface(Modifier.size(width = 32.dp, height = 4.dp), shape = RoundedCornerShape(2.dp), color = MaterialTheme.colorScheme.outlineVariant) {}
    }
}

@Composable
fun MealLevelPickerContent(
    mealType: String,
    currentLevel: String,
    onSelect: (String) -> Unit,
    onOpenDetail: (() -> Unit)?,
    onDismiss: () -> Unit,
    onClear: (() -> Unit)?
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(localize("{0}吃得怎么样？", localize(mealType)), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
        listOf(
            "low" to localize("低 FODMAP"),
            "mid" to localize("中 FODMAP"),
            "high" to localize("高 FODMAP"),
            "skip" to localize("没吃")
        ).forEach { (level, label) ->
            val selected = level == currentLevel
            Surface(
                onClick = { onSelect(level) },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                color = if (selected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceContainerLow
            ) {
                Text(label, modifier = Modifier.padding(14.dp), fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal)
            }
        }
        Row {
            if (onOpenDetail != null) TextButton(onClick = onOpenDetail) { Text(localize("详细记录")) }
            if (onClear != null) TextButton(onClick = onClear) { Text(localize("清除")) }
            Spacer(Modifier.weight(1f))
            TextButton(onClick = onDismiss) { Text(localize("取消")) }
        }
        Spacer(Modifier.height(16.dp))
    }
}

/** The dashed outline of a slot still to be logged. */
fun DrawScope.drawPendingSlotBorder(colors: ColorScheme, radius: Dp) {
    drawRoundRect(
        color = colors.outline.copy(alpha = 0.5f),
        cornerRadius = CornerRadius(radius.toPx()),
        style = Stroke(width = 1.dp.toPx(), pathEffect = PathEffect.dashPathEffect(floatArrayOf(6f, 4f)))
    )
}

@Composable
fun RestorePlanDialogTitle() {
    Text(localize("恢复之前的计划？"))
}

@Composable
fun RestorePlanDialogText() {
    Text(localize("将恢复你在本设备上之前的计划进度，并进入个体化饮食期。"))
}

@Composable
fun EliminationStatusRowContent(isOk: Boolean, tint: Color, pct: Int, ok: Int, total: Int) {
    Row(modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(
            if (isOk) localize("本周低 FODMAP 达标") else localize("本周低 FODMAP 未达标"),
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodySmall,
            color = tint
        )
        Text("$pct% · $ok/$total", style = MaterialTheme.typography.labelMedium, color = tint, fontWeight = FontWeight.SemiBold)
    }
}

@Composable
fun ChallengeStatusRowEmpty(color: Color) {
    Text(localize("尚未选择挑战组"), modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp), style = MaterialTheme.typography.bodySmall, color = color)
}

@Composable
fun PersonalizedStatusRowContent(items: List<String>, color: Color) {
    Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
        Text(localize("需要留意的食物组"), style = MaterialTheme.typography.labelSmall, color = color)
        Text(items.joinToString("、"), style = MaterialTheme.typography.bodySmall, color = Color(0xFFE65100))
    }
}

@Composable
fun PersonalizedStatusRowEmpty(color: Color) {
    Text(localize("暂无不耐受的食物组"), modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp), style = MaterialTheme.typography.bodySmall, color = color)
}

@Composable
fun SupplementLogCapsuleContent(color: Color, icon: ImageVector?, label: String) {
    Row(modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        if (icon != null) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(14.dp), tint = color)
            Spacer(Modifier.width(4.dp))
        }
        Text(label, style = MaterialTheme.typography.labelMedium, color = color)
    }
}
