/*
 * Small Compose pieces of the Today screen, plus the builder that fills its lazy list.
 * todayScreenItems wraps each plain value in a fresh MutableState and passes those states and the
 * callbacks to TodayLazyContent. It then applies the builder that comes back to the receiving
 * LazyListScope. showTransientToast works on two states: it copies the pending message into a
 * display state, waits two seconds, then clears the pending one. Most of the rest are stateless
 * composables that draw from their parameters and MaterialTheme and report taps through their
 * lambdas. The two slot click classes pick one of two states or two callbacks, depending on
 * whether the slot has a meal log.
 */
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
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.mutableStateOf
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

/** The Today list (TodayLazyContent, the first commit's): digest, renewal reminder, plan, meals, status, shortcuts, insight, tip. */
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
    // The two callback casts are unchecked because function types are erased at runtime, so the
    // same lambda objects are passed on. A null daily tip reaches TodayLazyContent as an empty
    // string, and the builder it returns is invoked on this scope.
    TodayLazyContent(
        mutableStateOf(weeklyDigest), viewModel, showWeeklyDigest, mutableStateOf(renewalBannerState), onOpenMembership,
        onOpenPlan, mutableStateOf(planStartDate), mutableStateOf(planSession), mutableStateOf(legacyPlanAvailable),
        mutableStateOf(currentWeek), mutableStateOf(currentPhase), mutableStateOf(weekFodmapStat), mutableStateOf(activeGroupName),
        mutableStateOf(challengeActiveDay), mutableStateOf(intolerantGroupNames),
        coachmarkViewModel, onOpenMealLog, onOpenMeal as (Any?) -> Unit, onOpenMealDetail, mutableStateOf(todayMeals),
        onLogSymptom as (Any?) -> Unit, onLogBowel, mutableStateOf(todaySymptom), mutableStateOf(todayBowelCount), stressLevel, moodLevel, toastMessage,
        onOpenRecipes, onOpenDiningOut, onOpenRelax, onOpenKnowledge, mutableStateOf(insightMessage), mutableStateOf(dailyTip.orEmpty())
    )(this)
}

/** Shows [toastMessage] for two seconds, then clears it. */
suspend fun showTransientToast(toastMessage: MutableState<String?>, toastText: MutableState<String>) {
    // With no pending message the function returns at once, and toastText keeps whatever text it
    // had before.
    val message = toastMessage.value ?: return
    // The text is copied before the wait, so toastText still holds it after toastMessage is
    // cleared below.
    toastText.value = message
    // If the calling coroutine is cancelled during this delay, delay throws CancellationException
    // and toastMessage is left as it was.
    delay(2000L)
    // Once the message is cleared, the next call returns early unless a new message has been set
    // in the meantime.
    toastMessage.value = null
}

@Composable
fun TodayToast(text: String) {
    // The inverse surface and its matching content colour make the toast stand out against the
    // screen's normal surface colours.
    Surface(shape = RoundedCornerShape(20.dp), color = MaterialTheme.colorScheme.inverseSurface) {
        Text(
            text,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
            color = MaterialTheme.colorScheme.inverseOnSurface,
            style = MaterialTheme.typography.bodyMedium
        )
    }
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
    // Forwards to NavBarItem with the arguments rearranged into its parameter order, so a change
    // to either signature must keep the two orders in step.
    NavBarItem(isMember, greeting, consecutiveDays, unreadCount, hasNewVersion, avatarEmoji, onOpenSettings, onOpenNotifications)
}

@Composable
fun AchievementUnlockBannerContent(onDismiss: () -> Unit, achievement: Achievement) {
    Row(modifier = Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
        // The emoji is shown as headline-sized text, not as an icon.
        Text(achievement.emoji, style = MaterialTheme.typography.headlineSmall)
        Spacer(Modifier.width(12.dp))
        // Weight 1f gives the text column the width left after the emoji and the close button,
        // which keeps the button at the row's end.
        Column(modifier = Modifier.weight(1f)) {
            // The achievement title is localized on its own first and then passed as the argument
            // of the unlock template.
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
            // The week number is passed to localize as the template argument, and the weight
            // pushes the close button to the end of the row.
            Text(localize("第 {0} 周回顾", week), modifier = Modifier.weight(1f), style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.SemiBold)
            IconButton(onClick = onDismiss) { Icon(Icons.Filled.Close, contentDescription = localize("关闭")) }
        }
        DigestSectionCard(localize("本周概览")) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each of the three stats takes an equal third of the row through weight 1f.
                StatRow(Triple(localize("餐食记录"), state.mealCount.toString(), localize("条")), Modifier.weight(1f))
                StatRow(Triple(localize("活跃天数"), state.activeDays.toString(), localize("天")), Modifier.weight(1f))
                // Compliance is a fraction turned into a truncated percentage: 0.756 becomes 75.6,
                // then 75, shown as "75%". A null compliance shows "--", and the unit is empty
                // because the percent sign is already part of the value.
                StatRow(Triple(localize("低FODMAP"), state.fodmapCompliance?.let { "${(it * 100).toInt()}%" } ?: "--", ""), Modifier.weight(1f))
            }
        }
        // The first commit's sections: meals against last week with the active days, then the symptom trend.
        DigestSectionCard(localize("与上周相比")) {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // Each section object is built from the same digest state and its Content is
                // called with that object as receiver, so both sections read one state.
                with(ActiveDaysSection(state)) { Content() }
                with(SymptomTrendSection(state)) { Content() }
            }
        }
    }
}

@Composable
fun DigestSectionHeader(title: String, content: @Composable () -> Unit) {
    // The title and the content are stacked 8dp apart inside 14dp of padding, and the content gets
    // no extra padding of its own.
    Column(modifier = Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold)
        content()
    }
}

@Composable
fun DigestStatCellContent(label: String, value: String, note: String) {
    Column(modifier = Modifier.padding(10.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // Value and note are joined with no space, so "5" and "天" show as "5天". An empty note
        // leaves the value alone.
        Text(value + note, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
        Text(label, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

@Composable
fun StatusLogChipContent(icon: ImageVector, label: String, value: String) {
    Row(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // The icon has no content description because the label beside it carries the meaning.
        Icon(icon, contentDescription = null, modifier = Modifier.size(16.dp))
        // The label takes the spare width, so the value stays at the chip's end.
        Text(label, modifier = Modifier.weight(1f), style = MaterialTheme.typography.labelMedium)
        Text(value, style = MaterialTheme.typography.labelMedium, fontWeight = FontWeight.SemiBold)
    }
}

@Composable
fun StressLevelOptionContent(color: Color, label: String, selected: Boolean) {
    // Forwards to MoodStressLabel with the arguments in that function's order: selected, color,
    // label.
    MoodStressLabel(selected, color, label)
}

@Composable
fun MoodOptionCell(item: IndexedValue<String>, moodScore: Int, onMoodSelect: (Int) -> Unit, moodLabels: List<String>) {
    // The item's index and value are passed as separate arguments. The current score, the select
    // callback and the labels are passed through unchanged, and the tile fills its cell.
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
fun InsightBarContent(icon: String, text: String) {
    Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        // The icon is a string, such as an emoji, and is shown as text rather than as an
        // ImageVector.
        Text(icon)
        Spacer(Modifier.width(8.dp))
        Text(text, style = MaterialTheme.typography.bodySmall)
    }
}

/** The dashed outline of a slot still to be logged. */
fun DrawScope.drawPendingSlotBorder(colors: ColorScheme, radius: Dp) {
    // The radius and the stroke width are converted from dp with the scope's density, but the
    // 6-on, 4-off dash pattern is in raw pixels, so the dashes are physically shorter on denser
    // screens. The outline colour is drawn at half alpha.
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
        // The tint is applied to both texts, so the caller's colour is what distinguishes a met
        // target from a missed one.
        Text(
            if (isOk) localize("本周低 FODMAP 达标") else localize("本周低 FODMAP 未达标"),
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodySmall,
            color = tint
        )
        // The caller supplies pct, ok and total separately, so 80, 4 and 5 show as "80% · 4/5".
        // Nothing here checks that the three values agree.
        Text("$pct% · $ok/$total", style = MaterialTheme.typography.labelMedium, color = tint, fontWeight = FontWeight.SemiBold)
    }
}

@Composable
fun ChallengeStatusRowEmpty(color: Color) {
    // Uses the same 12dp by 8dp padding as the filled status rows, so empty and filled rows line
    // up.
    Text(localize("尚未选择挑战组"), modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp), style = MaterialTheme.typography.bodySmall, color = color)
}

@Composable
fun PersonalizedStatusRowContent(items: List<String>, color: Color) {
    Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
        Text(localize("需要留意的食物组"), style = MaterialTheme.typography.labelSmall, color = color)
        // Group names are joined with the ideographic comma, so ["A", "B"] shows as "A、B". This
        // line always uses a fixed colour, and [color] only tints the label above it.
        Text(items.joinToString("、"), style = MaterialTheme.typography.bodySmall, color = Color(0xFFE65100))
    }
}

@Composable
fun PersonalizedStatusRowEmpty(color: Color) {
    // Has the same padding as PersonalizedStatusRowContent, so swapping between the empty row and
    // the list does not shift the layout.
    Text(localize("暂无不耐受的食物组"), modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp), style = MaterialTheme.typography.bodySmall, color = color)
}

@Composable
fun SupplementLogCapsuleContent(color: Color, icon: ImageVector?, label: String) {
    Row(modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        // The spacer is added only together with the icon, so a capsule without an icon has no
        // leading gap.
        if (icon != null) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(14.dp), tint = color)
            Spacer(Modifier.width(4.dp))
        }
        Text(label, style = MaterialTheme.typography.labelMedium, color = color)
    }
}

/** The "n/3" badge of the meal slots header; done when every slot is logged. */
fun TodayMealSlotsEmphasisContent(progressIndex: Int, isDone: Boolean, tint: Color): @Composable () -> Unit = {
    Text(
        "$progressIndex/3",
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
        color = tint,
        style = MaterialTheme.typography.labelMedium,
        fontWeight = if (isDone) FontWeight.Bold else FontWeight.SemiBold
    )
}

/** A tap on a slot: a logged meal opens its level picker, an empty slot the quick-log picker. */
class TodayMealSlotsQuickLogPreviewContent(
    private val log: MealLogEntity?,
    private val slot: String,
    private val showDialog: MutableState<MealLogEntity?>,
    private val selectedSlot: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        // Each tap changes exactly one of the two states. A logged meal is put into showDialog;
        // otherwise the slot name goes into selectedSlot. The other state keeps its previous
        // value.
        if (log != null) showDialog.value = log else selectedSlot.value = slot
    }
}

/** The slot's detail icon: a logged meal opens for editing, an empty slot the full meal form. */
class TodayMealSlotsChallengeEntryContent(
    private val log: MealLogEntity?,
    private val onClear: () -> Unit,
    private val onQuickLog: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        // A logged meal is passed on by its id rather than as the entity, and an empty slot calls
        // onClear with no argument.
        if (log != null) onQuickLog(log.id) else onClear()
    }
}

/** One FODMAP level of the meal level picker. */
class LevelOption(val level: String, val emoji: String, val title: String, val desc: String)

@Composable
fun LevelOptionContent(option: LevelOption, selected: Boolean) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(option.emoji, style = MaterialTheme.typography.titleMedium)
        Column(modifier = Modifier.weight(1f)) {
            // Selection shows only as a semibold title; this row has no check mark or background
            // change.
            Text(option.title, style = MaterialTheme.typography.bodyLarge, fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal)
            Text(option.desc, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

@Composable
fun SkippedOptionContent(selected: Boolean) {
    // Mirrors LevelOptionContent's row padding, spacing and selection weight, so the skip choice
    // lines up with the level options.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text("⏭", style = MaterialTheme.typography.titleMedium)
        Text(localize("没吃"), style = MaterialTheme.typography.bodyLarge, fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal)
    }
}

@Composable
fun LevelSaveOrLogContent() {
    // The primary colour and semibold weight set this action row apart from the plain level
    // options.
    Text(
        localize("详细记录"),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.bodyLarge,
        fontWeight = FontWeight.SemiBold
    )
}

@Composable
fun DeleteFoodContent() {
    // The error colour marks clearing as the destructive choice.
    Text(
        localize("清除"),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        color = MaterialTheme.colorScheme.error,
        style = MaterialTheme.typography.bodyLarge
    )
}
