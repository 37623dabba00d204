package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.i18n.Localizer
import com.prirozo.app.ui.settings.AudioPlayerViewModel
import com.prirozo.app.ui.settings.GBTAudioTokenViewModel
import com.prirozo.app.ui.settings.GutBrainTrainingViewModel

/** The course overview: progress, the acute toolkit, the free-preview note and the seven weeks. */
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
    val weeks = remember { GutBrainCourse.weeks() }
    val progress = remember { viewModel.progressRepository.loadProgress().toMap() }
    val total = weeks.sumOf { it.days.size }
    val done = GutBrainCourse.completedCount(progress)
    Scaffold(topBar = { GbtTopBar(Localizer.localize("肠脑训练"), onBack) }) { padding ->
        LazyColumn(
            Modifier.fillMaxSize().testTag("gbt_weeks"),
            contentPadding = PaddingValues(16.dp, padding.calculateTopPadding() + 8.dp, 16.dp, padding.calculateBottomPadding() + 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            item {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(Localizer.localize("已完成 {0}/{1} 节", done, total), Modifier.testTag("gbt_progress"), style = MaterialTheme.typography.titleMedium)
                    LinearProgressIndicator(progress = { if (total > 0) done.toFloat() / total else 0f }, modifier = Modifier.fillMaxWidth())
                }
            }
            item { GbtCard(Localizer.localize("急性工具包"), Localizer.localize("症状出现时随时使用，每次 2–5 分钟"), false, onOpenAcuteTools) }
            if (!isMember && freePreviewCount != Int.MAX_VALUE) {
                item {
                    GbtCard(
                        Localizer.localize("免费试听 {0} 节", freePreviewCount),
                        Localizer.localize("开通会员解锁全部课程"),
                        false,
                        onUpgrade,
                    )
                }
            }
            items(weeks, key = { it.week }) { week ->
                val locked = week.days.all { GutBrainCourse.isLocked(it, isMember, freePreviewCount) }
                GbtCard(
                    Localizer.localize("第 {0} 周 · {1}", week.week, week.title),
                    Localizer.localize("{0}个引导音频", week.days.size) + " · " +
                        Localizer.localize("已完成 {0}/{1} 节", GutBrainCourse.completedCount(progress, week.days), week.days.size),
                    locked,
                ) { onOpenWeek(week.week) }
            }
        }
    }
}

/** One week's days; a locked day opens the membership page instead. */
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
    val available by viewModel.audioAvailableIds.collectAsState()
    val week = remember(weekId) { GutBrainCourse.weeks().firstOrNull { it.week == weekId } }
    Scaffold(topBar = { GbtTopBar(week?.title ?: Localizer.localize("肠脑训练"), onBack) }) { padding ->
        LazyColumn(
            Modifier.fillMaxSize().testTag("gbt_week_days"),
            contentPadding = PaddingValues(16.dp, padding.calculateTopPadding() + 8.dp, 16.dp, padding.calculateBottomPadding() + 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            items(week?.days.orEmpty(), key = { it.id }) { day ->
                val locked = GutBrainCourse.isLocked(day, isMember, freePreviewCount)
                // Until the server's audio list arrives every day counts as available.
                val ready = available?.contains(day.audioAssetID) != false
                GbtCard(
                    day.audioTitle,
                    if (ready) "${day.tagline} · " + Localizer.localize("{0} 分钟", day.durationMinutes) else Localizer.localize("音频准备中"),
                    locked,
                ) { if (locked) onUpgrade() else onOpenDay(day.dayIndex) }
            }
        }
    }
}

/** A day of the course: its guided audio, fetched from the server and played with the local player. */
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
    val day = remember(weekId, dayIndex) { GutBrainCourse.day(weekId, dayIndex) }
    val isMember by viewModel.isMember.collectAsState()
    val freePreviewCount by viewModel.freePreviewCount.collectAsState()
    val url by tokenViewModel.tokenState.collectAsState()
    val tokenError by tokenViewModel.tokenError.collectAsState()
    val state by player.state.collectAsState()
    val locked = day == null || GutBrainCourse.isLocked(day, isMember, freePreviewCount)
    val started = remember(day) { mutableStateOf(false) }
    LaunchedEffect(day, locked) {
        if (day != null && !locked) tokenViewModel.fetchToken(day.audioAssetID)
    }
    LaunchedEffect(url) { url?.let { player.prepareUrl(it) } }
    // Progress only rises in the repository; the end of the audio counts as fully heard.
    LaunchedEffect(state.positionMs, state.durationMs, state.phase) {
        if (day == null || state.durationMs <= 0L || !started.value) return@LaunchedEffect
        val heard = (state.positionMs.toDouble() / state.durationMs).coerceIn(0.0, 1.0)
        val ended = !state.isPlaying && state.phase == uimodel.AudioPlaybackPhase.Idle
        viewModel.progressRepository.recordProgress(day.id, if (ended) 1.0 else heard)
        if (ended) viewModel.trackAudioComplete(day.id, day.audioTitle)
    }
    DisposableEffect(Unit) { onDispose { player.reset(); tokenViewModel.clearToken() } }
    Scaffold(topBar = { GbtTopBar(day?.sessionLabel.orEmpty(), onBack) }) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(16.dp).testTag("gbt_day"),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(day?.audioTitle.orEmpty(), style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.SemiBold)
            Text(day?.tagline.orEmpty(), color = MaterialTheme.colorScheme.onSurfaceVariant)
            if (locked) {
                Text(Localizer.localize("开通会员解锁全部课程"), Modifier.testTag("gbt_day_locked"))
                Button(onClick = onUpgrade) { Text(Localizer.localize("开通会员")) }
                return@Column
            }
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                FilledTonalIconButton(
                    onClick = {
                        if (!started.value && day != null) viewModel.trackAudioPlay(day.id, day.audioTitle)
                        started.value = true
                        player.togglePlayPause()
                    },
                    enabled = url != null,
                    modifier = Modifier.testTag("gbt_day_play"),
                ) {
                    Icon(if (state.isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow, Localizer.localize(if (state.isPlaying) "暂停" else "播放"))
                }
                Text("${formatTime(state.positionMs)} / ${formatTime(state.durationMs)}")
            }
            LinearProgressIndicator(
                progress = { if (state.durationMs > 0) state.positionMs.toFloat() / state.durationMs else 0f },
                modifier = Modifier.fillMaxWidth(),
            )
            (tokenError ?: state.error)?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun GbtTopBar(title: String, onBack: () -> Unit) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, Localizer.localize("返回")) }
        },
    )
}

@Composable
internal fun GbtCard(title: String, subtitle: String, locked: Boolean, onClick: () -> Unit) {
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        color = MaterialTheme.colorScheme.surfaceContainerLow,
    ) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
                Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            if (locked) Icon(Icons.Filled.Lock, Localizer.localize("需要会员"))
        }
    }
}
