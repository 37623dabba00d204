@file:JvmName("GutBrainTrainingUi")
@file:JvmMultifileClass

package app.ui.settings

import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import com.prirozo.app.data.repository.GutBrainProgressRepository
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.prirozo.app.TodayRecordHeader
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.i18n.Localizer
import com.prirozo.app.ui.settings.AudioPlayerViewModel
import com.prirozo.app.ui.settings.GBTAudioTokenViewModel
import com.prirozo.app.ui.settings.GutBrainTrainingViewModel

/** The course overview: the free intro day, then one card a week; a locked week asks for membership. */
@Composable
fun GutBrainTrainingScreen(
    onBack: () -> Unit,
    onOpenWeek: (Int) -> Unit,
    onOpenAcuteTools: () -> Unit,
    onUpgrade: () -> Unit,
    viewModel: GutBrainTrainingViewModel = hiltViewModel(),
) {
    val isMember by viewModel.isMember.collectAsState()
    val freePreviewCount by viewModel.freePreviewCount.collectAsState()
    val available by viewModel.audioAvailableIds.collectAsState()
    Scaffold(topBar = rememberComposableLambda(1328617836, true, ScreenLambda(13, onBack)) as Any as @Composable () -> Unit) { padding ->
        Box(Modifier.padding(padding)) {
            app.ui.loghub.ContentLambda(isMember, freePreviewCount, available.orEmpty(), onOpenWeek, onOpenAcuteTools, onUpgrade, 0).invoke(currentComposer, 0)
        }
    }
}

/** The course overview's page: the free intro day, one card a week, the acute toolkit at the bottom. */
@Composable
fun GutBrainTrainingContent(
    isMember: Boolean,
    freePreviewCount: Int,
    available: Set<String>,
    onOpenWeek: (Int) -> Unit,
    onOpenAcuteTools: () -> Unit,
    onUpgrade: () -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        Box(Modifier.weight(1f)) {
            WeeksListContent(available, onOpenWeek, isMember, freePreviewCount, rememberUpgradeRequest(onUpgrade))(PaddingValues())
        }
        Surface(onClick = onOpenAcuteTools, modifier = Modifier.fillMaxWidth().padding(16.dp), shape = RoundedCornerShape(20.dp)) {
            Column { with(ToolCardContent) { Content() } }
        }
    }
}

/** One week's days; a day past the free preview opens the membership page instead. */
@Composable
fun GutBrainWeekDetailScreen(
    weekId: Int,
    onBack: () -> Unit,
    onOpenDay: (Int) -> Unit,
    onUpgrade: () -> Unit,
    viewModel: GutBrainTrainingViewModel = hiltViewModel(),
) {
    val isMember by viewModel.isMember.collectAsState()
    val freePreviewCount by viewModel.freePreviewCount.collectAsState()
    val week = remember(weekId) { buildWeeks().firstOrNull { it.weekId == weekId } } ?: return
    // A week's audio counts as heard once one of its days has been heard to 90%.
    val progress = remember(weekId) { viewModel.progressRepository.loadProgress().toMap() }
    val heard = week.days.filter { (progress[it.id] ?: 0.0) >= 0.9 }.map { it.audioAssetID }.toSet()
    GutBrainWeekDetailContent(weekId, isMember, freePreviewCount, heard, { day ->
        if (isDayLocked(weekId, day, isMember, freePreviewCount)) onUpgrade() else onOpenDay(day)
    }, onBack, onUpgrade) { WeekLabelText(week).invoke(currentComposer, 0) }
}

/**
 * The week's page: the week's label in a large top bar (the restart lambda, ControlsLambda, also hands
 * it in as [title]), the header card and one row a day; rows whose audio is in [heard] read as
 * listened again. [upgrade] runs when a locked row asks for membership.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GutBrainWeekDetailContent(
    weekId: Int,
    isMember: Boolean,
    freePreviewCount: Int,
    heard: Set<String>,
    onOpenDay: (Int) -> Unit,
    onBack: () -> Unit,
    upgrade: () -> Unit,
    title: @Composable () -> Unit,
) {
    val week = remember(weekId) { buildWeeks().firstOrNull { it.weekId == weekId } } ?: return
    val upgradeRequest = rememberUpgradeRequest(upgrade)
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    // The first commit's large week bar (TodayRecordHeader kind 7: WeekLabelText, back as ScreenLambda 14).
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = { TodayRecordHeader(scrollBehavior, week, onBack, 7).invoke(currentComposer, 0) },
    ) { innerPadding ->
        GutBrainWeekDetailList(innerPadding, weekId, week.days.size, upgradeRequest, onOpenDay, null, heard, week, !isMember && courseIndex(weekId, 0) >= freePreviewCount)
    }
}

/** A day of the course: the player, fetched from the server, or the membership prompt when the day is locked. */
@Composable
fun GBTDayDetailScreen(
    weekId: Int,
    dayIndex: Int,
    onBack: () -> Unit,
    onUpgrade: () -> Unit,
    viewModel: GutBrainTrainingViewModel = hiltViewModel(),
    player: AudioPlayerViewModel = hiltViewModel(),
    tokenViewModel: GBTAudioTokenViewModel = hiltViewModel(),
) {
    val week = remember(weekId) { buildWeeks().firstOrNull { it.weekId == weekId } } ?: return
    // The route opens one day; previous and next move through the week on this page.
    val current = remember(weekId, dayIndex) { mutableStateOf(dayIndex) }
    val day = week.days.getOrNull(current.value) ?: return
    val isMember by viewModel.isMember.collectAsState()
    val freePreviewCount by viewModel.freePreviewCount.collectAsState()
    val urlState = tokenViewModel.tokenState.collectAsState()
    val tokenError by tokenViewModel.tokenError.collectAsState()
    val playerState = player.state.collectAsState()
    val locked = isDayLocked(weekId, current.value, isMember, freePreviewCount)
    val hasNext = current.value < week.days.size - 1
    val nextLocked = hasNext && isDayLocked(weekId, current.value + 1, isMember, freePreviewCount)
    // The day starts playing as soon as its audio is ready.
    val playRequested = remember(day) { mutableStateOf(true) }
    val started = remember(day) { mutableStateOf(false) }
    val watched = remember(day) { mutableStateOf(0f) }
    val completed = remember(day) { mutableStateOf(false) }
    val autoContinue = remember { mutableStateOf(false) }
    val tipVisible = remember { mutableStateOf(false) }
    // A new day, or a language change, stops the old audio and fetches the day's URL again (refreshAudioTokenFlow).
    val languageVersion by app.i18n.LanguageManager.versionStateReader.collectAsState()
    LaunchedEffect(day, locked, languageVersion) { if (!locked) refreshAudioTokenFlow(player, tokenViewModel, day.audioAssetID) }
    LaunchedEffect(urlState.value, block = PrepareAudioUrlEffect(day, player, urlState, playRequested, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    LaunchedEffect(playerState.value, block = AudioProgressTracker(day, viewModel, playerState, started, watched, completed, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    // With continuous play on, a day heard to its end moves on to the next open day.
    LaunchedEffect(completed.value, playerState.value.isPlaying) {
        if (autoContinue.value && completed.value && !playerState.value.isPlaying && hasNext && !nextLocked) current.value++
    }
    // Leaving a day (the page, or another day of the week) clears its token, pauses and keeps the part heard (TrainingSessionDisposable).
    androidx.compose.runtime.DisposableEffect(day) { TrainingSessionDisposable(tokenViewModel, player, viewModel, day, watched) }
    val state = playerState.value
    GBTDayDetailContent(
        weekId, day, locked, false, state, state.isPlaying, tokenError ?: state.error, tipVisible.value,
        current.value > 0, hasNext && !nextLocked, nextLocked, autoContinue.value,
        onBack, onUpgrade, { ms -> player.seekTo(ms) },
        {
            if (urlState.value == null) playRequested.value = true else player.togglePlayPause()
        },
        { tokenViewModel.fetchToken(day.audioAssetID) },
        seekAction(player, 0), seekAction(player, 1),
        { if (current.value > 0) current.value-- },
        {
            autoContinue.value = !autoContinue.value
            tipVisible.value = autoContinue.value
        },
        { if (nextLocked) onUpgrade() else if (hasNext) current.value++ },
        { tipVisible.value = false },
    )
}

/**
 * The player page of one day, on a dark gradient: [DayDetailContent] lays it out for the space
 * the screen gives.
 */
@Composable
fun GBTDayDetailContent(
    weekIndex: Int,
    day: GbtDay,
    isLocked: Boolean,
    showsSummaryOnly: Boolean,
    progress: AudioPlayerState,
    isPlaying: Boolean,
    warning: String?,
    isTipVisible: Boolean,
    canGoPrevious: Boolean,
    canGoNext: Boolean,
    isPremiumNext: Boolean,
    isRepeatOne: Boolean,
    onClose: () -> Unit,
    onUpgrade: () -> Unit,
    onSeek: (Long) -> Unit,
    onPlay: () -> Unit,
    onWarningAction: () -> Unit,
    onSeekBack: () -> Unit,
    onSeekForward: () -> Unit,
    onPrevious: () -> Unit,
    onAutoContinue: () -> Unit,
    onNext: () -> Unit,
    onTipDismiss: () -> Unit,
) {
    // The locked and summary pages sit on the plain surface; the player sits on the dark gradient.
    val isOnImage = !isLocked && !showsSummaryOnly
    val background = if (isOnImage) Modifier.background(Brush.verticalGradient(listOf(Color(0xFF1F3A34), Color(0xFF0E1B18))))
    else Modifier.background(MaterialTheme.colorScheme.surface)
    BoxWithConstraints(Modifier.fillMaxSize().then(background).testTag("gbt_day")) {
        with(
            DayDetailContent(
                isLocked, showsSummaryOnly, progress, isOnImage, onClose, onUpgrade, day, weekIndex, onSeek, isPlaying, warning,
                onPlay, onWarningAction, onSeekBack, onSeekForward, isTipVisible, canGoPrevious, onPrevious, onAutoContinue,
                canGoNext, isPremiumNext, onNext, isRepeatOne, onTipDismiss,
            ),
        ) { renderContent() }
    }
}

/** A day's row in the week list: its badge, titles and the play control. */
@Composable
fun GBTDayRow(
    day: GbtDay,
    displayNumber: Int,
    isToday: Boolean,
    isHighlighted: Boolean,
    badgeContainer: Color,
    badgeContent: Color,
    progress: Float,
    expanded: () -> Unit,
    onClick: () -> Unit,
) {
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().testTag("gbt_day_" + day.id),
        shape = RoundedCornerShape(18.dp),
        color = MaterialTheme.colorScheme.surfaceContainerLow,
    ) {
        Column {
            GbtDayRowContent(isToday, isHighlighted, badgeContainer, badgeContent, progress >= 1f, progress > 0f, progress, displayNumber, day, onClick)
        }
    }
}

/** A week's card; a locked card carries the lock over its illustration. */
@Composable
fun GBTWeekCard(plan: WeekPlan, locked: Boolean, onClick: () -> Unit) {
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().testTag("gbt_week_" + plan.weekId),
        shape = RoundedCornerShape(24.dp),
        color = MaterialTheme.colorScheme.surfaceContainerLowest,
        shadowElevation = 2.dp,
    ) {
        GbtWeekCardContent(plan, locked, plan.days.map { it.audioAssetID }.distinct().size)()
    }
}

/** The week's illustration, Week1 to Week7; the intro week shows the course intro. */
@Composable
fun GBTWeekIllustration(weekId: Int, modifier: Modifier) {
    val kind = ContentIllustration.entries.firstOrNull { it.name == "Week$weekId" } ?: ContentIllustration.CourseIntro
    RelaxPetalIllustration(kind, modifier)
}

/** The course's illustration beside the intro card's title. */
@Composable
fun GBTBrainShape(modifier: Modifier) {
    RelaxPetalIllustration(ContentIllustration.CourseHero, modifier)
}

/** The acute toolkit's illustration beside its intro card's title. */
@Composable
fun GBTToolsShape(modifier: Modifier) {
    RelaxPetalIllustration(ContentIllustration.AcuteOverview, modifier)
}

/** The course's intro card above the weeks. */
@Composable
fun GBTHeroCard() {
    Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(24.dp), color = MaterialTheme.colorScheme.surfaceContainerLowest) {
        GutBrainTrainingIntro()
    }
}

/** The note that a week repeats its audio on purpose, on a card (the week list's item shows it as TrainingDescriptionItem). */
@Composable
fun SharedAudioNoteCard() {
    Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp), color = MaterialTheme.colorScheme.surfaceContainerLow) {
        Text(
            text = Localizer.localize("\u6bcf\u54687\u5929\uff0c\u91cd\u590d\u6536\u542c\u540c\u4e00\u97f3\u9891\u662f\u8bfe\u7a0b\u8bbe\u8ba1\u7684\u4e00\u90e8\u5206\u3002\u6bcf\u6b21\u5e26\u7740\u300c\u7b2cN\u6b21\u300d\u7684\u610f\u8bc6\u8fdb\u5165\uff0c\u611f\u53d7\u8eab\u4f53\u7684\u7ec6\u5fae\u53d8\u5316\u3002"),
            modifier = Modifier.padding(12.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/** Whether [assetId] is among the audio keys the server resolves. */
fun matchesTokenSet(assetId: String, tokens: Set<String>): Boolean = assetId in tokens

/**
 * The course: week 0 holds the free intro day, weeks 1 to 7 seven days each. A week's days repeat
 * its two guided audios: the first four the first, the last three the second.
 */
fun buildWeeks(): List<WeekPlan> {
    val intro = WeekPlan(
        0, Localizer.localize("导入课"), Localizer.localize("认识肠脑轴"), "🌱",
        listOf(GbtDay(0, 0, "w0d1", Localizer.localize("导入课：肠道与大脑的对话"), Localizer.localize("导入课"), Localizer.localize("了解课程如何帮你放松肠道"), 8, "gbt_intro")),
    )
    return listOf(intro) + WEEK_THEMES.mapIndexed { w, (theme, emoji) ->
        val week = w + 1
        WeekPlan(
            week, Localizer.localize("第 {0} 周", week), Localizer.localize(theme), emoji,
            (1..7).map { d ->
                val session = if (d <= 4) 0 else 1
                val (label, tagline) = SESSIONS[session]
                GbtDay(
                    week, d - 1, "w${week}d$d",
                    Localizer.localize("第 {0} 周 · {1}", week, Localizer.localize(label)),
                    Localizer.localize(label), Localizer.localize(tagline), 10 + 5 * session, "gbt_w${week}_d${session + 1}",
                )
            },
        )
    }
}

private val WEEK_THEMES = listOf(
    "认识肠脑轴" to "🧠", "放松身体" to "🌿", "呼吸与肠道" to "🌬️", "与症状相处" to "🤝",
    "应对焦虑" to "🌤️", "饮食与情绪" to "🍵", "巩固与展望" to "🌅",
)
private val SESSIONS = listOf("引导放松" to "跟随声音，放松腹部与全身", "身体扫描" to "留意身体感受，不评判")

/** A day's place in the whole course: 0 for the intro, week n's first day at (n - 1) * 7 + 1. */
internal fun courseIndex(weekId: Int, dayIndex: Int): Int = if (weekId == 0) dayIndex else (weekId - 1) * 7 + 1 + dayIndex

/** Non-members may play the first [freePreviewCount] days of the course. */
internal fun isDayLocked(weekId: Int, dayIndex: Int, isMember: Boolean, freePreviewCount: Int): Boolean =
    !isMember && courseIndex(weekId, dayIndex) >= freePreviewCount

/** A flag that a locked card raises; the screen then opens the membership page and lowers it. */
@Composable
private fun rememberUpgradeRequest(onUpgrade: () -> Unit): MutableState<Boolean?> {
    val request = remember { mutableStateOf<Boolean?>(null) }
    LaunchedEffect(request.value) {
        if (request.value == true) {
            request.value = null
            onUpgrade()
        }
    }
    return request
}

/** Draws a day's listening progress as the first commit's ring (ProgressRingDrawer), in a darker shade of [base] so it shows on the badge circle. */
fun DrawScope.drawProgressRing(base: Color, progress: Float) {
    ProgressRingDrawer(lerp(base.copy(alpha = 1f), Color.Black, 0.35f), progress.coerceIn(0f, 1f)).invoke(this)
}

/** The intro day's card at the top of the course; it opens week 0. */
@Composable
fun LazyItemScope.TrainingDayCard(day: GbtDay, audioIds: Set<String>, onOpenWeek: (Int) -> Unit) {
    val context = LocalContext.current
    // Heard once listened to 90%, as the player counts a day complete.
    val heard = remember(day) { (GutBrainProgressRepository(context).loadProgress()[day.id] ?: 0.0) >= 0.9 }
    Surface(
        onClick = { onOpenWeek(day.weekIndex) },
        modifier = Modifier.fillMaxWidth().testTag("gbt_intro_day"),
        shape = RoundedCornerShape(24.dp),
        color = MaterialTheme.colorScheme.surfaceContainerLowest,
        shadowElevation = 2.dp,
    ) {
        GBTIntroDayCard(day, heard)
    }
}

/** One day's row of a week; [locked] rows raise [pendingState] to ask for membership. */
@Composable
fun LazyItemScope.TrainingSessionCard(
    index: Int,
    group: WeekPlan,
    selectedMode: Int,
    expandedGroups: Set<String>,
    compact: Boolean,
    itemSpacing: Int,
    onItemClick: (Int) -> Unit,
    pendingState: MutableState<Boolean?>,
    itemContent: (@Composable (Int) -> Unit)?,
) {
    val context = LocalContext.current
    val progress = remember(group) { GutBrainProgressRepository(context).loadProgress().toMap() }
    val expanded = remember { mutableStateOf(false) }
    GutBrainWeekItemLambda(
        selectedMode, selectedMode + itemSpacing, expanded, { id -> (progress[id] ?: 0.0).toFloat() },
        { i, _ -> if (compact) pendingState.value = true else onItemClick(i) }, expandedGroups, group, compact,
    )(this, index)
    itemContent?.invoke(index)
}

/** The rows of the acute toolkit: its intro card, one row a tool, the closing note. */
class StateListContent(
    private val content: (Any?) -> Unit,
    private val itemsState: State<*>,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item { ComposableSingletons.lambda23.invoke(this, currentComposer, 0) }
        val tools = (itemsState.value as? List<*>).orEmpty().filterIsInstance<EmergencyActionItem>()
        scope.items(tools, key = { it.id }) { tool -> AcuteToolRow(tool, false) { content(tool) } }
        scope.item { ComposableSingletons.lambda24.invoke(this, currentComposer, 0) }
        scope.item { GutBrainSpacerComposable() }
    }
}

/** One acute tool: its illustration, title, use and length. */
@Composable
fun AcuteToolRow(tool: EmergencyActionItem, isSelected: Boolean, onClick: () -> Unit) {
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        color = if (isSelected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceContainerLow,
    ) {
        Row(Modifier.padding(14.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(tool.emoji, fontSize = 28.sp)
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(tool.title, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold)
                Text(tool.subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            Surface(shape = RoundedCornerShape(999.dp), color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.6f)) {
                AcuteToolLabel(tool, isSelected).invoke(currentComposer, 0)
            }
        }
    }
}

/** A check mark in [stroke], filling the space it is given. */
@Composable
fun CheckIllustration(stroke: Color) {
    Canvas(Modifier.fillMaxSize().padding(5.dp)) {
        val path = Path().apply {
            moveTo(0f, size.height * 0.55f)
            lineTo(size.width * 0.4f, size.height * 0.9f)
            lineTo(size.width, size.height * 0.1f)
        }
        drawPath(path, stroke, style = Stroke(2.dp.toPx()))
    }
}

/** A small clock face in [stroke]. */
@Composable
fun ClockIllustration(stroke: Color) {
    Canvas(Modifier.size(12.dp)) {
        val width = 1.5.dp.toPx()
        drawCircle(stroke, radius = size.minDimension / 2 - width / 2, style = Stroke(width))
        drawLine(stroke, center, Offset(center.x, size.height * 0.22f), width)
        drawLine(stroke, center, Offset(size.width * 0.72f, center.y), width)
    }
}

/** The round play control's icon (the first commit's PlayPauseIcon): pause while playing, play otherwise; dark on the light button. */
@Composable
fun PlayButtonContent(progress: AudioPlayerState, enabled: Boolean) {
    PlayPauseIcon(progress, enabled).Content()
}

/** The auto-continue tip over the navigation row; a tap closes it. */
@Composable
fun GutBrainDayDetailAnimation(visible: Boolean, onDismiss: () -> Unit) {
    if (!visible) return
    Surface(onClick = onDismiss, shape = RoundedCornerShape(12.dp), color = Color.White, shadowElevation = 4.dp) {
        AutoAdvanceHintText.INSTANCE.invoke(currentComposer, 0)
    }
}

/** The summary card of a day shown without its player. */
object TrainingStatusContent {
    @Composable
    operator fun invoke() {
        Text(
            Localizer.localize("可随时回来复听本节"),
            Modifier.padding(20.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/** A thin rule between two sections of the page (UpdatingComposable restarts it). */
@Composable
fun Section(modifier: Modifier = Modifier) {
    androidx.compose.material3.HorizontalDivider(modifier, color = androidx.compose.material3.MaterialTheme.colorScheme.outlineVariant)
}

