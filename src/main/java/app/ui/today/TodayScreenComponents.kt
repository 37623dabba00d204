/*
 * Renders the app's Today home screen with Jetpack Compose. TodayScreen collects every StateFlow
 * of the injected TodayViewModel into Compose state and keeps a few local UI states: mood and
 * stress levels, a toast, and the weekly digest sheet flag. It hands all of this to
 * todayScreenItems, which fills a LazyColumn below a fixed nav bar. Overlays (pull indicator,
 * toast, achievement banner, digest sheet) are later children of the outer Box, so they draw above
 * the list. Most of the other composables wrap a Surface or Card and pass their inner layout to a
 * matching ...Content function, while local flags decide when a sheet or dialog joins the
 * composition.
 */
@file:JvmName("TodayScreenComponents")

package app.ui.today

import achievements.Achievement
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.prirozo.app.R
import com.prirozo.app.data.local.entity.MealLogEntity
import com.prirozo.app.data.local.entity.DormeToEntity
import app.ui.components.LocalCoachmarkDefault
import com.prirozo.app.ui.components.HomeCoachmarkViewModel
import com.prirozo.app.ui.today.TodayViewModel
import components.FixedGrid
import components.PullIndicator
import components.pullIndicatorOffset
import components.rememberPullIndicatorState
import dimens.ScreenBottomPadding
import i18n.AppLanguage
import i18n.localize
import java.util.Calendar
import theme.radii
import theme.spacing
import util.OnLifecycleEvent
import util.greetingFor

/**
 * Entry composable for the Today screen. Every navigation target comes in as a callback, so this
 * function never navigates by itself; it only calls them. The view model defaults to the Hilt
 * instance from the nearest ViewModelStoreOwner, and tests or previews can pass their own.
 */
@Composable
fun TodayScreen(
    onOpenSettings: () -> Unit,
    onOpenPlan: () -> Unit,
    onOpenNotifications: () -> Unit,
    onOpenRecipes: () -> Unit,
    onOpenKnowledge: () -> Unit,
    onOpenDiningOut: () -> Unit,
    onOpenRelax: () -> Unit,
    onOpenMealLog: () -> Unit,
    onOpenMeal: (String) -> Unit,
    onOpenMealDetail: () -> Unit,
    onLogSymptom: (String?) -> Unit,
    onLogBowel: () -> Unit,
    onOpenMembership: () -> Unit,
    viewModel: TodayViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // The hour is read again on each recomposition. The remembered greeting therefore changes only
    // when some recomposition happens after the clock passes an hour boundary; nothing here
    // schedules one.
    val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    val language = AppLanguage.current()
    // The greeting depends on the hour and the current app language
    val greeting = remember(context, hour, language) { greetingFor(context, hour) }
    // Each property is collected with collectAsState and no initial value, which only compiles for
    // StateFlow. Any emission from any of them recomposes the whole TodayScreen body.
    val todayMeals by viewModel.todayMeals.collectAsState()
    val consecutiveDays by viewModel.consecutiveDays.collectAsState()
    val currentWeek by viewModel.currentWeek.collectAsState()
    val currentPhase by viewModel.currentPhase.collectAsState()
    val planStartDate by viewModel.planStartDate.collectAsState()
    val legacyPlanAvailable by viewModel.legacyPlanAvailable.collectAsState()
    val planSession by viewModel.planSession.collectAsState()
    val activeGroupName by viewModel.activeGroupName.collectAsState()
    val challengeActiveDay by viewModel.challengeActiveDay.collectAsState()
    val intolerantGroupNames by viewModel.intolerantGroupNames.collectAsState()
    val avatarEmoji by viewModel.avatarEmoji.collectAsState()
    val weeklyDigest by viewModel.weeklyDigest.collectAsState()
    val newAchievementBanner by viewModel.newAchievementBanner.collectAsState()
    val dailyTip by viewModel.dailyTip.collectAsState()
    val insightMessage by viewModel.insightMessage.collectAsState()
    val renewalBannerState by viewModel.renewalBannerState.collectAsState()
    val unreadNotificationCount by viewModel.unreadNotificationCount.collectAsState()
    val todaySymptom by viewModel.todaySymptom.collectAsState()
    val todayMoodStress by viewModel.todayMoodStress.collectAsState()
    val todayBowelCount by viewModel.todayBowelCount.collectAsState()
    val hasNewVersion by viewModel.hasNewVersion.collectAsState()
    val isMember by viewModel.isMember.collectAsState()
    val recordingLimitReached by viewModel.recordingLimitReached.collectAsState()
    val weekFodmapStat by viewModel.weekFodmapStat.collectAsState()

    // Asks the view model to refresh when the ON_RESUME lifecycle event fires, so the screen can
    // reload values when it returns to the foreground.
    OnLifecycleEvent(Lifecycle.Event.ON_RESUME, null) { viewModel.refresh() }

    // Local copies of today's levels, where 0 means nothing is selected. They are MutableIntState
    // holders handed down to todayScreenItems rather than plain values.
    val stressLevel = remember { mutableIntStateOf(0) }
    val moodLevel = remember { mutableIntStateOf(0) }
    // Re-syncs the local levels whenever the stored pair changes. The pair's first value is mood
    // and its second is stress. For example, (4, 2) gives moodLevel 4 and stressLevel 2, and null
    // resets both to 0.
    LaunchedEffect(todayMoodStress) {
        stressLevel.intValue = todayMoodStress?.second ?: 0
        moodLevel.intValue = todayMoodStress?.first ?: 0
    }
    // When the limit flag turns true, the local levels snap back to the stored pair, the flag is
    // consumed and the membership screen opens. A LaunchedEffect runs again each time this screen
    // re-enters composition, so the flag is consumed before navigating away; otherwise the screen
    // would reopen membership while the flag is still true.
    LaunchedEffect(recordingLimitReached) {
        if (recordingLimitReached) {
            stressLevel.intValue = todayMoodStress?.second ?: 0
            moodLevel.intValue = todayMoodStress?.first ?: 0
            viewModel.consumeRecordingLimit()
            onOpenMembership()
        }
    }

    // Set from the list items through todayScreenItems. It is read at the bottom of the Box to
    // show the digest detail sheet.
    val showWeeklyDigest = remember { mutableStateOf(false) }
    // The toast is visible while toastMessage is non-null, but it renders toastText, a separate
    // holder filled by showTransientToast. The effect is keyed on the message, so setting a new
    // message cancels the previous run and starts a new one. Setting the same message again does
    // not restart it.
    val toastMessage = remember { mutableStateOf<String?>(null) }
    val toastText = remember { mutableStateOf("") }
    LaunchedEffect(toastMessage.value) {
        showTransientToast(toastMessage, toastText)
    }

    // One list state is shared by the LazyColumn, the pull indicator and the coachmark scroll
    // effect, so they all see the same scroll position.
    val listState = rememberLazyListState()
    val pullIndicatorState = rememberPullIndicatorState(listState)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            TodayNavBar(
                greeting = greeting,
                consecutiveDays = consecutiveDays,
                avatarEmoji = avatarEmoji,
                unreadCount = unreadNotificationCount,
                hasNewVersion = hasNewVersion,
                isMember = isMember,
                onOpenSettings = onOpenSettings,
                onOpenNotifications = onOpenNotifications
            )
            // The coachmark view model comes from a composition local and may be null. The step
            // collection and the scroll effect only exist when it is provided. Each step change
            // relaunches the effect with the shared list state.
            val coachmarkViewModel = LocalCoachmarkDefault.current
            if (coachmarkViewModel != null) {
                val currentStep = coachmarkViewModel.currentStep.collectAsState()
                LaunchedEffect(currentStep.value) {
                    ScrollToSelectedEffect(currentStep, listState)
                }
            }
            // The pull indicator offset and its nested scroll connection sit on the list itself,
            // so overscroll from the list reaches the indicator state. The bottom padding keeps
            // the last item clear of the screen's bottom area, and items are spaced 24dp apart.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .pullIndicatorOffset(pullIndicatorState)
                    .nestedScroll(pullIndicatorState.nestedScrollConnection),
                state = listState,
                contentPadding = PaddingValues(
                    start = 24.dp,
                    top = 4.dp,
                    end = 24.dp,
                    bottom = ScreenBottomPadding
                ),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                // All arguments are positional and must match todayScreenItems' parameter order.
                // Several are the same type, such as the four () -> Unit callbacks for recipes,
                // dining out, relax and knowledge, or the two MutableIntState levels. Swapping
                // them would still compile but would wire the wrong action.
                todayScreenItems(
                    weeklyDigest,
                    viewModel,
                    showWeeklyDigest,
                    renewalBannerState,
                    onOpenMembership,
                    onOpenPlan,
                    planStartDate,
                    planSession,
                    legacyPlanAvailable,
                    currentWeek,
                    currentPhase,
                    weekFodmapStat,
                    activeGroupName,
                    challengeActiveDay,
                    intolerantGroupNames,
                    coachmarkViewModel,
                    onOpenMealLog,
                    onOpenMeal,
                    onOpenMealDetail,
                    todayMeals,
                    onLogSymptom,
                    onLogBowel,
                    todaySymptom,
                    todayBowelCount,
                    stressLevel,
                    moodLevel,
                    toastMessage,
                    onOpenRecipes,
                    onOpenDiningOut,
                    onOpenRelax,
                    onOpenKnowledge,
                    insightMessage,
                    dailyTip
                )
            }
        }
        // Declared after the Column, so it draws above the list. It is pinned 72dp from the top,
        // below the nav bar area.
        PullIndicator(
            pullIndicatorState,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 72.dp)
        )
        // Fades in and out at 220dp from the top. Visibility follows toastMessage while the text
        // comes from toastText.
        AnimatedVisibility(
            visible = toastMessage.value != null,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 220.dp),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            TodayToast(toastText.value)
        }
        // Keeps the most recent non-null banner. It is written during composition whenever a
        // banner is present and never reset here, so the exit animation has something to show.
        val lastBanner = remember { mutableStateOf<Achievement?>(null) }
        newAchievementBanner?.let { lastBanner.value = it }
        // The banner slides in from above by its own full height (offset -it) and slides back up
        // on exit, combined with a fade each way.
        AnimatedVisibility(
            visible = newAchievementBanner != null,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(start = 16.dp, top = 72.dp, end = 16.dp),
            enter = slideInVertically(initialOffsetY = { -it }) + fadeIn(),
            exit = slideOutVertically(targetOffsetY = { -it }) + fadeOut()
        ) {
            // During the exit animation the banner is already null, so the last shown banner is
            // rendered while the surface slides out.
            lastBanner.value?.let { banner ->
                AchievementUnlockBanner(banner, onDismiss = { viewModel.dismissAchievementBanner() })
            }
        }
        // The sheet needs both the flag and a non-null digest. If the digest turns null while the
        // flag is still true, the sheet leaves the composition but the flag stays set, so the
        // sheet comes back once a digest appears again.
        if (showWeeklyDigest.value) {
            weeklyDigest?.let { digest ->
                WeeklyDigestDetailSheet(digest, onDismiss = { showWeeklyDigest.value = false })
            }
        }
    }
}

/**
 * Elevated banner surface with an 8dp shadow. Note that the content function takes onDismiss first
 * and the achievement second.
 */
@Composable
fun AchievementUnlockBanner(
    achievement: Achievement,
    onDismiss: () -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.primaryContainer,
        shadowElevation = 8.dp
    ) {
        AchievementUnlockBannerContent(onDismiss, achievement)
    }
}

/**
 * Flat top bar whose content is passed positionally in an order different from this function's
 * parameters. Several arguments share a type (the two callbacks, the two Booleans, the two
 * Strings, the two Ints), so a reordering would compile and silently swap values.
 */
@Composable
fun TodayNavBar(
    greeting: String,
    consecutiveDays: Int,
    avatarEmoji: String,
    unreadCount: Int,
    hasNewVersion: Boolean,
    isMember: Boolean,
    onOpenSettings: () -> Unit,
    onOpenNotifications: () -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.surface,
        tonalElevation = 0.dp
    ) {
        TodayNavBarContent(
            onOpenNotifications,
            isMember,
            onOpenSettings,
            hasNewVersion,
            avatarEmoji,
            greeting,
            consecutiveDays,
            unreadCount
        )
    }
}

/**
 * The sheet opens fully expanded because skipPartiallyExpanded is true, and it has no drag handle.
 * Dismissal goes through onDismissRequest. The content receives the week number minus one, so week
 * 3 passes 2.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WeeklyDigestDetailSheet(
    state: WeeklyDigestState,
    onDismiss: () -> Unit
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = MaterialTheme.colorScheme.surface,
        dragHandle = null
    ) {
        WeeklyDigestDetailContent(state.week - 1, onDismiss, state)
    }
}

/**
 * Clickable summary card on a 35% alpha primary container. Like the sheet, it passes state.week -
 * 1 to its content, but it lists the arguments in a different order.
 */
@Composable
fun WeeklyDigestCard(
    state: WeeklyDigestState,
    onDismiss: () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Surface(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.35f),
        tonalElevation = 0.dp
    ) {
        WeeklyDigestCardContent(state, state.week - 1, onDismiss)
    }
}

/**
 * Rounded section container; both the title and the caller's content slot are passed to
 * DigestSectionHeader.
 */
@Composable
fun DigestSectionCard(
    title: String,
    content: @Composable () -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        color = MaterialTheme.colorScheme.surfaceContainerLow
    ) {
        DigestSectionHeader(title, content)
    }
}

/**
 * Takes the caller's modifier so a row or grid can size the cell, for example by weight.
 */
@Composable
fun DigestStatCell(
    label: String,
    value: String,
    note: String,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.surfaceContainerLowest
    ) {
        DigestStatCellContent(label, value, note)
    }
}

/**
 * Shows a week comparison with a coloured trend arrow. Any |diff| below 0.5 counts as flat, even
 * though isUp is still computed. Flat wins because it is checked first: diff 0.3 gives a grey "→".
 * Otherwise colour depends on direction and positiveIsGood. Diff 2 with positiveIsGood gives a
 * primary "↑". Diff 2 without it gives the warning colour "↑". Diff -2 without it gives a primary
 * "↓". Diff -2 with it gives the warning colour "↓".
 */
@Composable
fun DigestComparisonRow(
    label: String,
    value: String,
    delta: String,
    diff: Double,
    positiveIsGood: Boolean,
    showArrow: Boolean = true
) {
    val isUp = diff > 0
    val isFlat = kotlin.math.abs(diff) < 0.5
    val arrowColor = when {
        isFlat -> MaterialTheme.colorScheme.onSurfaceVariant
        isUp && positiveIsGood -> MaterialTheme.colorScheme.primary
        isUp -> Color(0xFFE07B39)
        !positiveIsGood -> MaterialTheme.colorScheme.primary
        else -> Color(0xFFE07B39)
    }
    val arrow = when {
        !showArrow || isFlat -> "→"
        isUp -> "↑"
        else -> "↓"
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.weight(1f)
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // delta is passed as the {0} argument of the localized template, drawn small at 60%
            // alpha beside the main value.
            Text(
                text = localize("上上周 {0}", delta),
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
                style = MaterialTheme.typography.labelSmall
            )
            // When showArrow is false the arrow text is left out entirely, so the computed arrow
            // and colour go unused.
            if (showArrow) {
                Text(
                    text = arrow,
                    color = arrowColor,
                    style = MaterialTheme.typography.labelMedium,
                    fontWeight = FontWeight.SemiBold
                )
            }
            Text(
                text = value,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}

/**
 * A record counts as present if there is an entity or at least one bowel movement. For example, no
 * entity and a count of 1 gives hasRecord true, while null and 0 gives false.
 */
@Composable
fun TodayStatusCard(
    entity: DormeToEntity?,
    bowelCount: Int,
    stressScore: Int,
    moodScore: Int,
    onStressSelect: (Int) -> Unit,
    onMoodSelect: (Int) -> Unit,
    onLogSymptom: (String?) -> Unit,
    onLogBowel: () -> Unit,
    modifier: Modifier = Modifier
) {
    val hasRecord = entity != null || bowelCount > 0
    Card(
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerLow),
        shape = MaterialTheme.shapes.medium
    ) {
        // The content function returns a lambda that is immediately invoked with the Card's
        // ColumnScope as its receiver (this), so the content can use Column-scoped modifiers.
        TodayStatusCardContent(
            entity,
            bowelCount,
            stressScore,
            moodScore,
            onStressSelect,
            onMoodSelect,
            hasRecord,
            onLogBowel,
            onLogSymptom
        )(this)
    }
}

/**
 * Colour bands by score. Scores up to 2, including zero and negatives, use primary; 3 to 5 use the
 * warning colour; 6 and above use error. The background is the same colour at 10% alpha.
 */
@Composable
fun SymptomScoreChip(
    label: String,
    score: Int,
    modifier: Modifier = Modifier
) {
    val color = when {
        score <= 2 -> MaterialTheme.colorScheme.primary
        score <= 5 -> Color(0xFFE65100)
        else -> MaterialTheme.colorScheme.error
    }
    Column(
        modifier = modifier
            .background(color = color.copy(alpha = 0.10f), shape = RoundedCornerShape(8.dp))
            .padding(horizontal = 8.dp, vertical = 6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        Text(
            text = label,
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center
        )
        Text(
            text = score.toString(),
            style = MaterialTheme.typography.bodySmall,
            color = color,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * Fixed secondary-coloured chip. The count is inserted as the {0} argument of the localized count
 * template.
 */
@Composable
fun BowelCountChip(
    count: Int,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .background(
                color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.10f),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 8.dp, vertical = 6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        Text(
            text = localize("排便"),
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center
        )
        Text(
            text = localize("{0}次", count),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.secondary,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * The colour is used as the full container colour exactly as given; unlike SupplementLogCapsule,
 * no alpha is applied here.
 */
@Composable
fun StatusLogChip(
    icon: androidx.compose.ui.graphics.vector.ImageVector,
    label: String,
    value: String,
    color: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        color = color
    ) {
        StatusLogChipContent(icon, label, value)
    }
}

/**
 * The check icon appears once either score is above 0. Stress options carry levels 1 to 3, so a
 * stress score of 0 leaves every option unhighlighted.
 */
@Composable
fun MoodStressSection(
    stressScore: Int,
    moodScore: Int,
    onStressSelect: (Int) -> Unit,
    onMoodSelect: (Int) -> Unit
) {
    val hasValue = stressScore > 0 || moodScore > 0
    Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                localize("压力 & 心情"),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.SemiBold
            )
            if (hasValue) {
                Icon(
                    Icons.Filled.CheckCircle,
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = MaterialTheme.colorScheme.primary.copy(alpha = 0.85f)
                )
            }
        }
        Text(
            localize("压力"),
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.8f)
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            listOf(
                Triple(localize("低"), 1, MaterialTheme.colorScheme.primary),
                Triple(localize("中"), 2, Color(0xFFCC9900)),
                Triple(localize("高"), 3, Color(0xFFC74B4B))
            ).forEach { (label, level, color) ->
                val selected = stressScore == level
                Surface(
                    onClick = { onStressSelect(level) },
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(10.dp),
                    color = if (selected) color else color.copy(alpha = 0.12f)
                ) {
                    StressLevelOptionContent(color, label, selected)
                }
            }
        }
        Text(
            localize("心情"),
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.8f)
        )
        val moodLabels = listOf(
            localize("好难过"),
            localize("不开心"),
            localize("一般般"),
            localize("还不错"),
            localize("太开心")
        )
        // Five mood emojis are laid out in one row of a 5-column grid, each paired with its
        // 0-based index. MoodOptionCell receives the index, the current score and the five labels.
        FixedGrid(
            items = listOf("😣", "😕", "😐", "🙂", "😄").withIndex().toList(),
            columns = 5,
            cellHeight = 46.dp
        ) { item ->
            MoodOptionCell(item, moodScore, onMoodSelect, moodLabels)
        }
    }
}

/**
 * Builds the plan phase card. The info and confirm flags use rememberSaveable, so an open sheet or
 * dialog survives configuration changes. Both flags are passed into the content as MutableState,
 * so taps inside the card can open them.
 */
@Composable
fun PhaseCard(
    index: Int,
    phaseType: String,
    eliminationState: Pair<Int, Int>?,
    challengeGroup: String?,
    challengeDay: Int,
    intolerantGroups: List<String>,
    onOpenPlan: () -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier
) {
    val showInfo = rememberSaveable { mutableStateOf(false) }
    val showConfirm = rememberSaveable { mutableStateOf(false) }
    // Branch order matters here. "challenge" and "personalized" are checked before index > 4, so
    // the review title applies only to every other phase type. For example, index 5 with any other
    // type gives the review title with no week number, and index 3 gives week 3.
    val title = when {
        phaseType == "challenge" -> {
            localize("阶段 2 · 挑战期（第 {0} 周）", index)
        }
        phaseType == "personalized" -> {
            localize("阶段 3 · 个体化饮食")
        }
        index > 4 -> {
            localize("阶段 1 · 排除期（建议复盘）")
        }
        else -> {
            localize("阶段 1 · 排除期（第 {0} 周）", index)
        }
    }
    // Any phase type other than the two named ones falls back to the elimination subtitle.
    val subtitle = when (phaseType) {
        "challenge" -> localize("有计划地逐组引入食物，找到个人耐受边界")
        "personalized" -> localize("根据个人耐受调整长期饮食结构")
        else -> localize("短期减少高 FODMAP 摄入，观察症状并建立饮食基线")
    }

    if (showInfo.value) {
        PhaseInfoSheet(
            phaseType = phaseType,
            index = index,
            challengeGroup = challengeGroup,
            onDismiss = { showInfo.value = false }
        )
    }
    if (showConfirm.value) {
        // The confirm button comes from ActionButtonContent in the logging package, and its result
        // is invoked at once. It receives the showConfirm state and onConfirm. The cancel button
        // only closes the dialog.
        AlertDialog(
            onDismissRequest = { showConfirm.value = false },
            confirmButton = {
                app.ui.logging.ActionButtonContent(2, showConfirm, onConfirm)()
            },
            dismissButton = {
                TextButton(onClick = { showConfirm.value = false }) { Text(localize("取消")) }
            },
            title = { PhaseConfirmDialogTitle() },
            text = { PhaseConfirmDialogText() }
        )
    }

    Card(
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerLow)
    ) {
        PhaseCardContent(
            title,
            index,
            phaseType,
            challengeGroup,
            challengeDay,
            intolerantGroups,
            eliminationState,
            subtitle,
            showConfirm,
            onOpenPlan,
            showInfo
        )(this)
    }
}

/**
 * Translucent primary-container surface that only wraps the tip text.
 */
@Composable
fun DailyTipCard(
    tip: String,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.35f)
    ) {
        DailyTipCardContent(tip)
    }
}

/**
 * Only the first matching emoji in the list is removed. "🔥 3 days" becomes the icon 🔥 with the
 * text "3 days". A message with no listed prefix keeps its full text and falls back to the 📊 icon.
 */
@Composable
fun InsightBar(
    message: String,
    modifier: Modifier = Modifier
) {
    // A leading emoji in the message becomes the bar's icon
    val leadingEmoji = listOf("🎉", "🌟", "🔥", "✅", "🥗", "📈", "📊")
        .firstOrNull { message.startsWith(it) }
    val icon = leadingEmoji ?: "📊"
    val text = if (leadingEmoji != null) message.removePrefix(leadingEmoji).trimStart() else message
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.surfaceContainerLow
    ) {
        InsightBarContent(icon, text)
    }
}

/**
 * Shows today's three meal slots and two picker sheets: one for editing an existing log and one
 * for quick-logging an empty slot. Both holders are passed into the content and set from there. If
 * both are non-null at once, both sheets are composed.
 */
@Composable
fun TodayMealSlotsCard(
    logs: List<MealLogEntity>,
    onOpenMealLog: () -> Unit,
    onOpenMeal: (String) -> Unit,
    onLevelChange: (MealLogEntity, String?) -> Unit,
    onQuickLog: (mealType: String, level: String) -> Unit,
    onOpenDetail: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    // associateBy keeps only the last log for each mealType, so duplicate entries for one meal
    // show a single slot.
    val logByType = logs.associateBy { it.mealType }
    val todayLabels = listOf("早餐", "午餐", "晚餐")
    // Only logs whose mealType exactly equals one of the three labels are counted, so the result
    // is 0 to 3. For example, breakfast and dinner logs plus a snack log give 2.
    val recorded = todayLabels.count { logByType.containsKey(it) }
    val colorScheme = MaterialTheme.colorScheme
    val spacing = MaterialTheme.spacing
    val selectedMeal = remember { mutableStateOf<MealLogEntity?>(null) }
    val pendingMealType = remember { mutableStateOf<String?>(null) }

    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(MaterialTheme.radii.medium),
        color = colorScheme.surfaceContainerLowest,
        border = BorderStroke(0.5.dp, colorScheme.outlineVariant.copy(alpha = 0.5f))
    ) {
        // Unlike the status and phase cards, this content lambda is invoked without a receiver.
        TodayMealSlotsContent(
            spacing,
            recorded,
            todayLabels,
            colorScheme,
            logByType,
            onOpenMeal,
            onOpenMealLog,
            selectedMeal,
            pendingMealType
        )()
    }

    // Editing an existing log. A missing quickLevel is shown as an empty current level. Select and
    // clear both report through onLevelChange (clear passes null), and each closes the sheet.
    selectedMeal.value?.let { meal ->
        MealLevelPickerDialog(
            mealType = meal.mealType,
            currentLevel = meal.quickLevel ?: "",
            onSelect = { level ->
                onLevelChange(meal, level)
                selectedMeal.value = null
            },
            onDismiss = { selectedMeal.value = null },
            onClear = {
                onLevelChange(meal, null)
                selectedMeal.value = null
            },
            onOpenDetail = onOpenDetail?.let { open ->
                {
                    selectedMeal.value = null
                    open()
                }
            }
        )
    }

    // Quick-logging an empty slot has no existing level to clear, so onClear is null and the
    // current level starts empty.
    pendingMealType.value?.let { mealType ->
        MealLevelPickerDialog(
            mealType = mealType,
            currentLevel = "",
            onSelect = { level ->
                onQuickLog(mealType, level)
                pendingMealType.value = null
            },
            onDismiss = { pendingMealType.value = null },
            onClear = null,
            onOpenDetail = onOpenDetail?.let { open ->
                {
                    pendingMealType.value = null
                    open()
                }
            }
        )
    }
}

/**
 * Full-height picker sheet with a custom drag handle. The six arguments are forwarded positionally
 * in a different order from this function's parameters.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MealLevelPickerDialog(
    mealType: String,
    currentLevel: String,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit,
    onClear: (() -> Unit)?,
    onOpenDetail: (() -> Unit)?
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = MaterialTheme.colorScheme.surface,
        dragHandle = { DragHandle.Content() }
    ) {
        MealLevelPickerSheet(mealType, currentLevel, onSelect, onOpenDetail, onDismiss, onClear)
    }
}

/**
 * One meal slot with two tap targets. The whole column calls onClick, and the 20dp icon box inside
 * it calls onOpenDetail. Taps inside the box are consumed by the inner clickable and do not reach
 * the outer one.
 */
@Composable
fun MealSlotCell(
    label: String,
    state: RecordStatus,
    onClick: () -> Unit,
    onOpenDetail: () -> Unit,
    modifier: Modifier = Modifier
) {
    val appColors = MaterialTheme.colorScheme
    val r = MaterialTheme.radii.small
    val shape = RoundedCornerShape(r)

    Column(
        modifier = modifier
            .clip(shape)
            .clickable(role = Role.Button, onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = localize(label),
                modifier = Modifier.weight(1f),
                color = appColors.onSurfaceVariant,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall
            )
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .clickable(role = Role.Button, onClick = onOpenDetail),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(2131230874),
                    contentDescription = localize("详细记录{0}", localize(label)),
                    modifier = Modifier.size(13.dp),
                    tint = appColors.primary
                )
            }
        }

        // The containerColor and statusText `when` blocks cover RecordStatus exhaustively with no
        // else. Adding a new status would fail to compile here until it is handled, while
        // contentColor would quietly fall back to white.
        val containerColor = when (state) {
            RecordStatus.PENDING -> appColors.surfaceContainerLow
            RecordStatus.RECORDED -> appColors.primaryContainer.copy(alpha = 0.45f)
            RecordStatus.LOW -> Color(0xFF338C4D)
            RecordStatus.MID -> Color(0xFFC79E2E)
            RecordStatus.HIGH -> Color(0xFFC74D4D)
            RecordStatus.SKIPPED -> Color(0xFF8C8C94)
        }
        val statusText = when (state) {
            RecordStatus.PENDING -> localize("待记")
            RecordStatus.RECORDED -> localize("已记")
            RecordStatus.LOW -> localize("低")
            RecordStatus.MID -> localize("中")
            RecordStatus.HIGH -> localize("高")
            RecordStatus.SKIPPED -> localize("没吃")
        }
        // Graded and skipped states sit on saturated fills, so their text is white. The two
        // neutral states keep theme colours.
        val contentColor = when (state) {
            RecordStatus.PENDING -> appColors.onSurfaceVariant
            RecordStatus.RECORDED -> appColors.primary
            else -> Color.White
        }
        // Pending slots get a border drawn by drawPendingSlotBorder, and recorded slots get a 1dp
        // primary outline. The modifier is applied after the background fill and before the
        // padding, so both borders draw over the fill around the full slot.
        val stateModifier = if (state == RecordStatus.PENDING) {
            Modifier.drawBehind { drawPendingSlotBorder(appColors, r) }
        } else if (state == RecordStatus.RECORDED) {
            Modifier.border(1.dp, appColors.primary.copy(alpha = 0.4f), shape)
        } else {
            Modifier
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 36.dp)
                .clip(shape)
                .background(containerColor)
                .then(stateModifier)
                .padding(horizontal = 1.dp, vertical = 2.dp),
            horizontalArrangement = Arrangement.spacedBy(3.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (state == RecordStatus.RECORDED) {
                Icon(
                    Icons.Filled.CheckCircle,
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = contentColor
                )
            }
            // Grade and skip labels are bold, while pending and recorded use semi-bold.
            Text(
                text = statusText,
                color = contentColor,
                fontWeight = if (state != RecordStatus.PENDING && state != RecordStatus.RECORDED) {
                    FontWeight.Bold
                } else {
                    FontWeight.SemiBold
                },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}

/**
 * Four quick entry tiles whose order is fixed by this list. Each Triple holds a drawable, a
 * localized label and a callback; note that the callback names do not match the tile labels
 * one-to-one. The coachmark view model may be null and is passed to the content unchanged.
 */
@Composable
fun QuickEntriesGrid(
    onOpenFood: () -> Unit,
    onOpenAid: () -> Unit,
    onOpenBowel: () -> Unit,
    onOpenKnowledge: () -> Unit,
    modifier: Modifier = Modifier
) {
    val coachmarkVM: HomeCoachmarkViewModel? = LocalCoachmarkDefault.current

    val items = listOf(
        Triple(R.drawable.ic_restaurant, localize("食谱"), onOpenFood),
        Triple(R.drawable.ic_health, localize("外食助手"), onOpenAid),
        Triple(R.drawable.ic_self_improvement, localize("肠脑放松仓"), onOpenBowel),
        Triple(R.drawable.ic_menu_book, localize("知识库"), onOpenKnowledge)
    )

    BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
        QuickEntriesGridContent(items, coachmarkVM)
    }
}

/**
 * The tile is at least 92dp tall and grows with its content. The compact flag is only forwarded to
 * the content.
 */
@Composable
fun QuickTile(
    iconRes: Int,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    compact: Boolean = false
) {
    Surface(
        onClick = onClick,
        modifier = modifier.heightIn(min = 92.dp),
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.surfaceContainerLow
    ) {
        QuickTileContent(label, iconRes, compact)
    }
}

/**
 * Explains the current phase in a fully expanded sheet. Any phase type that is neither "challenge"
 * nor "personalized" gets the elimination title and body. The URI handler is passed to the content
 * so it can open links.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PhaseInfoSheet(
    phaseType: String,
    index: Int,
    challengeGroup: String?,
    onDismiss: () -> Unit
) {
    val uriHandler = LocalUriHandler.current
    val title = when (phaseType) {
        "challenge" -> localize("挑战期（重引入）")
        "personalized" -> localize("个体化饮食期")
        else -> localize("排除期")
    }
    // The challenge body is two paragraphs separated by a blank line. Its second paragraph names
    // the observed group, or shows a hint to check the challenge day when challengeGroup is null.
    val body = if (phaseType == "challenge") buildString {
        appendLine(localize("当前保存的计划阶段是挑战期，第 {0} 周。这个阶段通过逐组、逐量重引入食物，观察个人耐受。", index))
        appendLine()
        append(
            if (challengeGroup == null) {
                localize("尚未选择挑战组时，可到挑战日查看安排。")
            } else {
                localize("目前正在观察的组是：{0}。", challengeGroup)
            }
        )
    } else if (phaseType == "personalized") {
        localize("当前保存的计划阶段是个体化饮食期。可结合已有挑战记录和日常感受，逐步恢复能够耐受的食物，整理适合长期生活的饮食方式。")
    } else {
        localize("当前保存的计划阶段是排除期，第 {0} 周。这是饮食观察的起点：短期减少高 FODMAP 摄入并记录症状，观察这种调整是否有帮助。", index)
    }
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ) {
        PhaseInfoSheetContent(title, body, phaseType, uriHandler, onDismiss)
    }
}

/**
 * Both confirm dialogs are driven by rememberSaveable flags that the content sets. In the dialogs,
 * the flag is cleared before onStart or onRestore runs, so the dialog is gone even if the callback
 * navigates away.
 */
@Composable
fun PlanNotStartedCard(
    canStartToday: Boolean,
    onStart: () -> Unit,
    onRestore: () -> Unit
) {
    val confirmRestore = rememberSaveable { mutableStateOf(false) }
    val confirmStart = rememberSaveable { mutableStateOf(false) }
    if (confirmStart.value) {
        AlertDialog(
            onDismissRequest = { confirmStart.value = false },
            title = { Text(localize("确定开始计划？")) },
            text = { Text(localize("点击确定后将记录 D1 起点日期（若尚未开始）。")) },
            confirmButton = {
                TextButton(onClick = { confirmStart.value = false; onStart() }) {
                    Text(localize("开始"))
                }
            },
            dismissButton = {
                TextButton(onClick = { confirmStart.value = false }) { Text(localize("取消")) }
            }
        )
    }
    if (confirmRestore.value) {
        AlertDialog(
            onDismissRequest = { confirmRestore.value = false },
            title = { RestorePlanDialogTitle() },
            text = { RestorePlanDialogText() },
            confirmButton = {
                TextButton(onClick = { confirmRestore.value = false; onRestore() }) {
                    Text(localize("确定"))
                }
            },
            dismissButton = {
                TextButton(onClick = { confirmRestore.value = false }) { Text(localize("取消")) }
            }
        )
    }
    Card(
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerLow),
        shape = MaterialTheme.shapes.medium,
        modifier = Modifier.fillMaxWidth()
    ) {
        PlanNotStartedCardContent(canStartToday, confirmStart, onStart, confirmRestore)
    }
}

@Composable
fun EliminationStatusRow(
    eliminationState: Pair<Int, Int>?
) {
    // A null state or a total of 0 or less shows the placeholder text, which also prevents
    // dividing by zero below.
    if (eliminationState == null || eliminationState.second <= 0) {
        Text(
            text = localize("本周还没有进餐记录 — 在首页点 chip 快速打卡，或用底栏 + 详细记录"),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            modifier = Modifier.padding(vertical = 4.dp)
        )
    } else {
        val (ok, total) = eliminationState
        // The share of compliant meals is rounded to a whole percent, and 80 or more counts as on
        // track. For example, 8 of 10 gives 80 (on track), while 7 of 9 gives 77.78, rounded to 78
        // (warning colour).
        val pct = Math.round(ok.toFloat() / total * 100f)
        val isOk = pct >= 80
        val containerColor = if (isOk) {
            MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.4f)
        } else {
            Color(0xFFFF9800).copy(alpha = 0.12f)
        }
        val tint = if (isOk) MaterialTheme.colorScheme.primary else Color(0xFFFF9800)
        Surface(
            shape = RoundedCornerShape(12.dp),
            color = containerColor
        ) {
            EliminationStatusRowContent(isOk, tint, pct, ok, total)
        }
    }
}

@Composable
fun ChallengeStatusRow(
    challengeTitle: String?,
    completedDays: Int
) {
    val color = MaterialTheme.colorScheme.primaryContainer
    val primary = MaterialTheme.colorScheme.primary
    val surfaceVariant = MaterialTheme.colorScheme.onSurfaceVariant

    // A null title shows the empty state; otherwise the content gets the title, the completed day
    // count and the theme colours.
    if (challengeTitle != null) {
        Surface(
            shape = RoundedCornerShape(10.dp),
            color = color.copy(alpha = 0.4f)
        ) {
            ChallengeStatusRowContent(challengeTitle, completedDays, surfaceVariant, primary, color)
        }
    } else {
        Surface(
            shape = RoundedCornerShape(10.dp),
            color = MaterialTheme.colorScheme.surfaceContainerLowest
        ) {
            ChallengeStatusRowEmpty(surfaceVariant)
        }
    }
}

@Composable
fun PersonalizedStatusRow(
    items: List<String>
) {
    val surfaceVariant = MaterialTheme.colorScheme.onSurfaceVariant

    // An empty list shows the empty state. Otherwise the items appear on a light warning-coloured
    // surface.
    if (items.isNotEmpty()) {
        Surface(
            shape = RoundedCornerShape(10.dp),
            color = Color(0xFFFF9800).copy(alpha = 0.10f)
        ) {
            PersonalizedStatusRowContent(items, surfaceVariant)
        }
    } else {
        Surface(
            shape = RoundedCornerShape(10.dp),
            color = MaterialTheme.colorScheme.surfaceContainerLowest
        ) {
            PersonalizedStatusRowEmpty(surfaceVariant)
        }
    }
}

@Composable
fun SupplementLogCapsule(
    label: String,
    color: Color,
    onClick: () -> Unit,
    icon: androidx.compose.ui.graphics.vector.ImageVector? = null,
    modifier: Modifier = Modifier
) {
    // The 999dp corner radius is scaled down to fit the capsule's size, which gives a pill shape
    // at any height. The fill and the border use the given colour at 10% and 18% alpha.
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(999.dp),
        color = color.copy(alpha = 0.1f),
        border = BorderStroke(1.dp, color.copy(alpha = 0.18f))
    ) {
        SupplementLogCapsuleContent(color, icon, label)
    }
}

/** A thin rule between two sections of the page (UpdatingComposable restarts it). */
@Composable
fun Section(modifier: Modifier = Modifier) {
    // Full-width divider in the outlineVariant colour. The caller's modifier is the divider's
    // first argument, so any spacing comes from the call site.
    androidx.compose.material3.HorizontalDivider(modifier, color = androidx.compose.material3.MaterialTheme.colorScheme.outlineVariant)
}
