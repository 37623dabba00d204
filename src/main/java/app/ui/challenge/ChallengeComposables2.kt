/*
 * Builds the food challenge screen and its cards. ChallengeScreen collects the view model's state
 * and today's symptom id, and keeps each dialog's open flag, pending group or pending verdict in
 * remembered state. It hands all of these to ChallengeLazyContent for the list, and opens one
 * ChallengeDialog for each value that is set. Buttons in the list set those values, and each
 * dialog's outside dismiss clears them again. The other composables draw the testing and washout
 * day cards, the timeline, the group list and the bucket explainer, and slot runs their fixed
 * ComposableSingletons texts in place.
 */
@file:JvmName("ChallengeComposables2")

package app.ui.challenge

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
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
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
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

/**
 * 挑战页（第 5 周起开放）：列表由 ChallengeLazyContent 组成；选组 → 第 1~4 天加量 → 第 5~7 天洗脱 → 判定，
 * 各步的确认框在这里。onLogSymptom 以今日已有症状记录的 id（可为 null）打开症状记录。
 */
@Composable
fun ChallengeScreen(
    onOpenHistory: () -> Unit,
    onLogSymptom: (String?) -> Unit,
    viewModel: ChallengeViewModel = hiltViewModel(),
) {
    // The State objects themselves, not their values, go to ChallengeLazyContent, so the list
    // reads the current value whenever it composes.
    val state = viewModel.state.collectAsState()
    val todaySymptomId = viewModel.todaySymptomId.collectAsState()
    // Each of these values drives one dialog below: false or null keeps it closed, and each
    // dialog's onDismissRequest closes it by resetting its value.
    val confirmChallenge = remember { mutableStateOf(false) }
    val abandon = remember { mutableStateOf(false) }
    val pendingVerdict = remember { mutableStateOf<ChallengeVerdict?>(null) }
    // groupToStart and groupToRetest hold the group whose start or retest dialog is open; null
    // means that dialog is closed.
    val groupToStart = remember { mutableStateOf<ChallengeGroup?>(null) }
    val groupToRetest = remember { mutableStateOf<ChallengeGroup?>(null) }
    val personalize = remember { mutableStateOf(false) }
    // A group started from its dialog offers the challenge-day reminder once it is active.
    val startedGroup = remember { mutableStateOf<ChallengeGroup?>(null) }
    // servingReminder opens the reminder dialog, and the effect below turns it true only when the
    // remembered started group is the active one.
    val servingReminder = remember { mutableStateOf(false) }
    // While a start dialog is open, its group is copied into startedGroup after each successful
    // composition. That copy keeps the group after groupToStart is cleared and the dialog closes.
    groupToStart.value?.let { SideEffect { startedGroup.value = it } }
    // Keyed on activeGroupId, so it reruns each time the view model reports a different active
    // group. Example: the user confirms starting group X, startedGroup already holds X,
    // activeGroupId changes to X's id, and the reminder opens. On first composition startedGroup
    // is still null, so nothing opens then.
    LaunchedEffect(state.value.activeGroupId) {
        if (startedGroup.value != null && startedGroup.value?.id == state.value.activeGroupId) {
            servingReminder.value = true
        }
    }
    // Once the reminder closes, startedGroup is cleared. A later activeGroupId change then opens
    // nothing unless a start dialog has set a group again.
    LaunchedEffect(servingReminder.value) { if (!servingReminder.value) startedGroup.value = null }

    // The list content gets every state holder and callback, because its buttons open the dialogs
    // below by setting these values.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = ChallengeLazyContent(
            state, confirmChallenge, viewModel, abandon, pendingVerdict, onLogSymptom, todaySymptomId,
            groupToStart, groupToRetest, personalize, onOpenHistory,
        ),
    )

    // Each dialog's buttons are the first commit's button lambdas (the dismiss buttons are
    // TextButtonContent kinds 0-4); the fixed titles and texts are ComposableSingletons' shared lambdas.
    if (confirmChallenge.value) {
        ChallengeDialog(
            { confirmChallenge.value = false }, ChallengeActionButtons(viewModel, confirmChallenge, 1),
            TextButtonContent(confirmChallenge, 3), ComposableSingletons.lambda11, ComposableSingletons.lambda12,
        )
    }
    if (personalize.value) {
        // This dialog has no title: null makes ChallengeDialog pass no title slot to AlertDialog.
        ChallengeDialog(
            { personalize.value = false }, ChallengeActionButtons(viewModel, personalize, 2),
            TextButtonContent(personalize, 4), null, ComposableSingletons.lambda15,
        )
    }
    if (abandon.value) {
        ChallengeDialog(
            { abandon.value = false }, ChallengeActionButtons(viewModel, abandon, 0),
            TextButtonContent(abandon, 1), ComposableSingletons.lambda21, ComposableSingletons.lambda22,
        )
    }
    // The start dialog's text is built here because it names the tapped group; the group name is
    // localized first and then placed into the localized template.
    groupToStart.value?.let { group ->
        ChallengeDialog(
            { groupToStart.value = null }, ChallengeButtons(viewModel, group, groupToStart),
            TextButtonContent(groupToStart, 0), ComposableSingletons.lambda18,
            @Composable { Text(Localizer.localize("开始挑战「{0}」？", Localizer.localize(group.name))) },
        )
    }
    groupToRetest.value?.let { group ->
        // Outside the dialog nothing changes; its two buttons retest the group or undo its verdict.
        ChallengeDialog(
            { groupToRetest.value = null }, ChallengeButtons(group, viewModel, groupToRetest),
            @Composable { TextButton(onClick = ChallengeActionClick(group, viewModel, groupToRetest, 2)::invoke, content = contentLambda(ComposableSingletons.lambda27)) },
            null, @Composable { Text(Localizer.localize("「{0}」已有结论", Localizer.localize(group.name))) },
        )
    }
    // The reminder shows only while servingReminder is true and a started group is remembered;
    // takeIf yields null otherwise, so no dialog is drawn.
    startedGroup.value?.takeIf { servingReminder.value }?.let { group ->
        AlertDialog(
            onDismissRequest = { servingReminder.value = false },
            title = { Text(Localizer.localize("挑战日提醒 🏆")) },
            text = { Text(Localizer.localize("今天是挑战日，记得按计划测试并记录反应")) },
            confirmButton = { ChallengeButtonRow(group, viewModel, servingReminder) },
        )
    }
    pendingVerdict.value?.let { verdict ->
        ChallengeDialog(
            { pendingVerdict.value = null },
            @Composable {
                // remember, keyed on verdict and viewModel, keeps the same click callback across
                // recompositions until either of them changes.
                TextButton(onClick = remember(verdict, viewModel) { ChallengeActionCallback(verdict, viewModel, pendingVerdict, 0) }, content = contentLambda(ComposableSingletons.lambda23))
            },
            TextButtonContent(pendingVerdict, 2), ComposableSingletons.lambda25,
            @Composable { Text(verdict.symbol + " " + Localizer.localize(verdict.titleKey)) },
        )
    }
}

/**
 * An AlertDialog whose slots are compiled content lambdas (a Function2 of the composer and its
 * changed flags) or composable lambdas.
 */
@Composable
private fun ChallengeDialog(
    onDismissRequest: () -> Unit,
    confirmButton: Any,
    dismissButton: Any,
    title: Any?,
    text: Any,
) {
    // A null title becomes a null slot, so AlertDialog draws no title area; the confirm, dismiss
    // and text slots are always passed.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { slot(confirmButton) },
        dismissButton = { slot(dismissButton) },
        title = title?.let { { slot(it) } },
        text = { slot(text) },
    )
}

/** Runs a content lambda in place with the current composer. */
@Composable
internal fun slot(content: Any) {
    // The content must be a Function2 of composer and int. The changed flags are passed as 0, so
    // the (flags & 3) != 2 test in the shown content lambdas is always true and they always draw.
    @Suppress("UNCHECKED_CAST")
    (content as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
}

/** 计划已开始、第 5 周前：NotReadyCard 的按钮打开「进入挑战期」确认框。 */
@Composable
fun LazyItemScope.ChallengeLoadingContent(state: State<ChallengeUiState>, confirmChallenge: MutableState<Boolean>) {
    // ChallengeSlotContent returns content with a LazyItemScope receiver, which is invoked here on
    // this item scope.
    ChallengeSlotContent(state, confirmChallenge)(this)
}

/** 进行中的一组：第 1~4 天加量卡，第 5~7 天洗脱卡（the first commit's ScreenContentLambda, kind 0）。 */
@Composable
fun LazyItemScope.TestingContent(
    group: ChallengeGroup,
    viewModel: ChallengeViewModel,
    state: State<ChallengeUiState>,
    ghostSelected: MutableState<Boolean>,
    showManualModal: MutableState<ChallengeVerdict?>,
) {
    ScreenContentLambda(group, viewModel, state, ghostSelected, showManualModal, 0)(this)
}

/** 今日反应记录入口：已有今日记录时打开它。 */
@Composable
fun ResultContent(onBack: (String?) -> Unit, groups: State<String?>) {
    // The id is read at click time, so a record logged after this card was composed is still the
    // one opened; a null id is passed on as is.
    Card(onClick = { onBack(groups.value) }, modifier = Modifier.fillMaxWidth()) {
        DormeToShortcutContent(groups.value != null)()
    }
}

/** 6 组列表：已有结论的组点按后可重测或撤销，其余点按后开始。 */
@Composable
fun ChallengeOverviewContent(
    state: State<ChallengeUiState>,
    showShareConfirm: MutableState<ChallengeGroup?>,
    shareMessage: MutableState<ChallengeGroup?>,
) {
    // Passes editable as true, so rows show their verdicts. On a tap, a group with an entry in
    // results goes to shareMessage, and any other group goes to showShareConfirm.
    ChallengeGroupList(true, state.value.results) { group ->
        if (state.value.results[group.id] != null) shareMessage.value = group else showShareConfirm.value = group
    }
}

/** 全部分组都有结论后：进入个性化阶段。 */
@Composable
fun RestartChallengeButton(refreshKey: MutableState<Boolean>) {
    Button(onClick = { refreshKey.value = true }, modifier = Modifier.fillMaxWidth(), content = contentLambda(ComposableSingletons.lambda28))
}

@Composable
fun OptionalTestOption() {
    // Draws ComposableSingletons.lambda32 directly in the caller's layout, with no wrapping
    // container.
    slot(ComposableSingletons.lambda32)
}

/** 挑战历史入口。 */
@Composable
fun AdditionalOptionsCard(sessionRefresh: () -> Unit) {
    OutlinedButton(onClick = sessionRefresh, modifier = Modifier.fillMaxWidth(), content = contentLambda(ComposableSingletons.lambda30))
}

@Composable
fun InfoTipCard() {
    Card(Modifier.fillMaxWidth()) { slot(ComposableSingletons.lambda31) }
}

/** 加量日（第 1~4 天）：标题，其下为 TestDayCardContent2；第 1 天可换同组食物。 */
@Composable
fun TestDayCard(
    group: ChallengeGroup,
    day: Int,
    selectedFood: String?,
    onSelectFood: (String) -> Any?,
    onAdvance: () -> Any?,
    onAbandon: () -> Any?,
) {
    // showSwap opens FoodSwapDialog below. severity is keyed on day, so each new day starts with
    // no reaction chosen.
    val showSwap = remember { mutableStateOf(false) }
    val severity = remember(day) { mutableStateOf<SeverityOption?>(null) }
    // The food shown is the catalog alternative whose food equals selectedFood. When no
    // alternative matches, the group's own test food is used, with its day doses and notes.
    val option = ChallengeCatalog.alternativesFor(group).firstOrNull { it.food == selectedFood }
        ?: TestFoodOption(group.testFood, group.dayDoses, group.dayNotes)
    Card(Modifier.fillMaxWidth()) {
        // Both placeholders are {0}, so day fills both of them; for example, day 3 gives the title
        // with 3 and 3/4.
        Text(
            Localizer.localize("第 {0} 天 · 加量期（{0}/4）", day),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.SemiBold,
        )
        // day == 1 tells the content whether to offer the food swap; the callbacks are wrapped so
        // that their return values are dropped.
        TestDayCardContent2(day == 1, option, day, group, showSwap, severity, { onAdvance() }, { onAbandon() })(this)
    }
    if (showSwap.value) {
        com.prirozo.app.ui.challenge.FoodSwapDialog(group, option.food, { showSwap.value = false }) { onSelectFood(it) }
    }
}

/** 洗脱日（第 5~7 天）：WashoutDayCardContent；第 7 天给出判定。 */
@Composable
fun WashoutDayCard(
    group: ChallengeGroup,
    day: Int,
    onAdvance: () -> Any?,
    onVerdict: (ChallengeVerdict) -> Any?,
) {
    val severity = remember(day) { mutableStateOf<SeverityOption?>(null) }
    Card(Modifier.fillMaxWidth()) {
        // (day - 4).coerceIn(1, 3) turns days 5 to 7 into washout days 1 to 3. For example, day 6
        // gives 2; any day below 5 clamps to 1, and any day above 7 clamps to 3.
        WashoutDayCardContent(day, { onAdvance() }, { onVerdict(it) }, (day - 4).coerceIn(1, 3), group, severity)(this)
    }
}

/** 换食物入口：当前食物与「换一种测试食物」。 */
@Composable
fun ChallengeRowContent(day: TestFoodOption, dayInfo: ChallengeGroup) {
    Row(Modifier.padding(horizontal = 14.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(Localizer.localize(day.food), modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodySmall)
        ReplaceTestFoodLabel.INSTANCE.invoke(currentComposer, 0)
    }
}

/** 四天剂量条，已到的天数高亮。 */
@Composable
fun AllDosesRow(doses: List<String>, day: Int) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        // A dose is highlighted once day has reached it: day 2 lights doses 1 and 2, and any day
        // of 4 or more lights all four.
        for (dose in 1..4) DoseRow(dose, doses, dose <= day)()
    }
}

/** 今日反应程度，单选。 */
@Composable
fun SeveritySelector(selected: SeverityOption?, onChange: (SeverityOption) -> Unit) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        // Each option gets an equal-width pill. A tap only reports the option, and the caller
        // decides the selection, so a null selected highlights no pill.
        SeverityOption.entries.forEach { option ->
            Surface(
                modifier = Modifier.weight(1f),
                onClick = { onChange(option) },
                shape = RoundedCornerShape(999.dp),
                color = if (option == selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceContainerHighest,
            ) {
                SeverityOptionLabel(option, option == selected)
            }
        }
    }
}

/** 第 7 天的四种结论。 */
@Composable
fun VerdictPicker(onSelect: (ChallengeVerdict) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        slot(ComposableSingletons.lambda29)
        // One button per verdict, in the enum's declaration order, below the lambda29 heading.
        ChallengeVerdict.entries.forEach { verdict ->
            OutlinedButton(onClick = { onSelect(verdict) }, modifier = Modifier.fillMaxWidth()) {
                VerdictButtonContent(verdict)(this)
            }
        }
    }
}

object ButtonLabels {
    @JvmField
    val textButtonLabel: @Composable RowScope.() -> Unit = contentLambda(ComposableSingletons.lambda34)
}

/** 分组的图标。 */
@Composable
fun FoodNameContent(food: ChallengeGroup) {
    Box(contentAlignment = Alignment.Center) { Text(food.icon) }
}

/** 7 天时间轴：1~4 加量，5~7 洗脱，当前日高亮；右上为风险等级。 */
@Composable
fun TimelineBarCard(group: ChallengeGroup?, currentDay: Int) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Without a group, only the seven-day timeline is drawn.
            if (group != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(group.icon + " " + Localizer.localize(group.name), Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
                    // Any risk level other than "high" or "moderate", including an unknown string,
                    // gets the third color.
                    val riskColor = when (group.riskLevel) {
                        "high" -> Color(0xFFEF5350)
                        "moderate" -> Color(0xFFFFB74D)
                        else -> Color(0xFF456655)
                    }
                    Surface(shape = RoundedCornerShape(999.dp), color = riskColor.copy(alpha = 0.12f)) {
                        // riskColor.value is the packed color as a ULong, converted to Long for
                        // RiskLevelLabel.
                        RiskLevelLabel(group, riskColor.value.toLong()).invoke(currentComposer, 0)
                    }
                }
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // Days before currentDay are drawn in dimmed primary, the current day in full
                // primary, and later days in a neutral color; with currentDay 0, every day is
                // neutral.
                for (day in 1..7) {
                    val color = when {
                        day == currentDay -> MaterialTheme.colorScheme.primary
                        day < currentDay -> MaterialTheme.colorScheme.primary.copy(alpha = 0.35f)
                        else -> MaterialTheme.colorScheme.surfaceContainerHighest
                    }
                    Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                        Box(Modifier.fillMaxWidth().height(6.dp).background(color, RoundedCornerShape(3.dp)))
                        // Days 1 to 4 are labeled D1 to D4, and days 5 to 7 each get the localized
                        // washout word.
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

/** 6 组列表，每行为 ChallengeGroupRow；editable 时行尾显示已有结论。 */
@Composable
fun ChallengeGroupList(
    editable: Boolean,
    results: Map<String, String>,
    onSelect: (ChallengeGroup) -> Unit,
) {
    Card(Modifier.fillMaxWidth()) {
        Column {
            // The divider test calls groups() again and compares against its size, so a divider
            // goes after every row except the last.
            ChallengeCatalog.groups().forEachIndexed { index, group ->
                val verdict = results[group.id]
                Box(Modifier.fillMaxWidth().clickable { onSelect(group) }) {
                    // The row gets both the raw verdict and verdictDisplay(verdict).second; a
                    // group with no result passes null as its verdict.
                    ChallengeGroupRow(editable, verdict, group, index, verdictDisplay(verdict).second)
                }
                if (index < ChallengeCatalog.groups().size - 1) HorizontalDivider()
            }
        }
    }
}

/** 「满桶效应」说明：三餐的 FODMAP 叠加，柱高随动画升到各自比例。 */
@Composable
fun FodmapBucketCard() {
    // The effect is keyed on Unit, so it runs once each time this card enters composition. Each
    // fill targets 1 while started is true and 0 otherwise.
    val startedState = remember { mutableStateOf(false) }
    val started by startedState
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, block = SetFlagTrueContinuation(startedState, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    // Durations of 600, 800 and 1000 ms make the breakfast, lunch and dinner bars reach their
    // targets one after another.
    val breakfast = animateFloatAsState(if (started) 1f else 0f, tween(600), label = "bucketBreakfast")
    val lunch = animateFloatAsState(if (started) 1f else 0f, tween(800), label = "bucketLunch")
    val dinner = animateFloatAsState(if (started) 1f else 0f, tween(1000), label = "bucketDinner")
    Card(Modifier.fillMaxWidth()) {
        // The three State objects are passed whole, so the content reads the changing animated
        // values itself.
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
        // The first commit's bucket drawing; a bucket whose shares pass 1 overflows (red, with a wave).
        Canvas(
            Modifier.fillMaxWidth().height(96.dp),
            onDraw = ChallengeProgressDrawer(breakfastFill, breakfastSegments.map { it.first to it.second }, breakfastSegments.sumOf { it.second.toDouble() } > 1.0),
        )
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

/**
 * A compiled content lambda seen as a composable function type. Kotlin's `as` to a function type
 * checks the first arity the object implements (a ComposableLambda is a Function2 first), so a
 * content lambda with a receiver is cast here unchecked.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> contentLambda(lambda: Any): T = lambda as T
