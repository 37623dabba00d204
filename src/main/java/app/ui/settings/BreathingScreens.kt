/*
 * Compose UI for a guided breathing exercise: a technique list with a collapsing top bar,
 * technique cards and illustrations, and the exercise page itself, which plays a spoken guide
 * through ExoPlayer while a circle grows and shrinks in step with each phase.
 * BreathingExerciseScreen gets the analytics view model and passes start and finish logging
 * callbacks into BreathingExerciseContent. That composable keeps a small state machine (IDLE,
 * RUNNING, DONE) together with two job holders and the player; the start button launches both
 * jobs, and stopPlayback or disposal cancels them. BreathingSystemBars switches the bar icons to
 * the light style for the dark background and restores the previous style when the page leaves.
 */
package app.ui.settings

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.VolumeOff
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsControllerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import com.prirozo.app.ui.settings.BreathingAnalyticsViewModel
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.i18n.LanguageManager
import app.i18n.Localizer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.ceil

/**
 * Runs the whole exercise page; the caller supplies the tracking callbacks, so analytics stays
 * outside this composable and the content can be driven directly with plain lambdas.
 */
@Composable
internal fun BreathingExerciseContent(
    technique: BreathingTechnique,
    onBack: () -> Unit,
    logStart: () -> Unit,
    logFinish: () -> Unit
) {
    BreathingSystemBars()
    val configuration = LocalConfiguration.current
    // A screen 340dp wide or narrower, or a font scale of 1.2 or more, switches to tighter text
    // spacing and a 220dp circle instead of 280dp.
    val compactVoice = configuration.screenWidthDp <= 340 || configuration.fontScale >= 1.2f
    // The collected value is used only as a remember key, so a language change recomputes the tag
    // below, which is read from getEffectiveLanguage rather than from this value.
    val languageTag = LanguageManager.versionStateReader.collectAsState().value
    // Only languages with recorded guide audio are accepted
    val effectiveLanguageTag = remember(languageTag) {
        // Both Traditional Chinese variants resolve to the same "zh-Hant-TW" guide asset, and any
        // other language throws IllegalStateException during composition.
        when (LanguageManager.getEffectiveLanguage()) {
            "zh-Hans" -> "zh-Hans"
            "zh-Hant" -> "zh-Hant-TW"
            "en" -> "en"
            "zh-Hant-TW" -> "zh-Hant-TW"
            else -> throw IllegalStateException("Unsupported audio language")
        }
    }
    // Keyed like the player, so switching technique or language puts the page back to IDLE along
    // with the new player.
    val animationStatus = remember(technique.id, effectiveLanguageTag) { mutableStateOf(AnimationStatus.IDLE) }
    val phraseText = remember { mutableStateOf(Localizer.localize("准备好了吗")) }
    val muted = remember { mutableStateOf(false) }
    // 0.42 is the resting size, as a fraction of the circle's radius, and 1 is full inhale; every
    // reset in this file snaps back to 0.42.
    val breathProgress = remember { Animatable(0.42f) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Total cycle length in seconds; for phases of 4, 7 and 8 seconds this is 19, so the line
    // below repeats the guide ceil(300 / 19) = 16 times, about 304 seconds of audio.
    val cycleSeconds = technique.phases.sumOf { it.seconds }
    require(cycleSeconds > 0)
    // Enough guide cycles to fill five minutes
    val repeatCount = ceil(300.0 / cycleSeconds.toDouble()).toInt().coerceAtLeast(1)
    // A new player is built whenever the technique or the guide language changes; the
    // DisposableEffect keyed on it releases the previous instance.
    val player = remember(technique.id, effectiveLanguageTag) {
        // Passing true with the audio attributes lets ExoPlayer take and give up audio focus
        // itself, and becoming-noisy handling pauses playback when the output is unplugged.
        ExoPlayer.Builder(context)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(C.AUDIO_CONTENT_TYPE_SPEECH)
                    .build(),
                true
            )
            .setHandleAudioBecomingNoisy(true)
            .build().apply {
                val uri = "asset:///${RawResourceHelper.getBreathingGuideResName(technique.id, effectiveLanguageTag)}"
                // The same guide clip is queued repeatCount times with repeat off, so playback
                // stops by itself after the last copy; prepare is called now so that start only
                // has to seek and play.
                setMediaItems(List(repeatCount) { MediaItem.fromUri(uri) })
                repeatMode = Player.REPEAT_MODE_OFF
                prepare()
            }
    }
    val audioJob = remember { mutableStateOf<Job?>(null) }
    val timelineJob = remember { mutableStateOf<Job?>(null) }
    // Runs on leaving the page and on every player swap: both jobs are cancelled first, so the
    // timeline can no longer touch the animation or the player, and only then is the player
    // released.
    DisposableEffect(player) {
        onDispose {
            audioJob.value?.cancel()
            timelineJob.value?.cancel()
            player.release()
        }
    }
    // Also runs on first composition; after a language change it returns the circle to resting
    // size and the phrase to the ready prompt in the new language.
    LaunchedEffect(effectiveLanguageTag) {
        breathProgress.snapTo(0.42f)
        phraseText.value = Localizer.localize("准备好了吗")
    }
    val scrollState = rememberScrollState()
    // Keyed on maxValue as well, so if the finished layout grows the effect runs again and still
    // scrolls the completion message and buttons into view.
    LaunchedEffect(animationStatus.value, scrollState.maxValue) {
        if (animationStatus.value == AnimationStatus.DONE && scrollState.canScrollForward) {
            scrollState.animateScrollTo(scrollState.maxValue)
        }
    }
    val bgBrush = Brush.verticalGradient(listOf(Color(0xFF031919), Color(0xFF010909), Color.Black))
    Box(
        modifier = Modifier
            .fillMaxSize()
            .testTag("breathing_exercise_page")
            .background(bgBrush)
    ) {
        // The page is three parts from top to bottom: a fixed bar with the mute and close buttons,
        // a weighted scrolling middle, and a fixed action area at the bottom.
        Column(
            modifier = Modifier.fillMaxSize().safeDrawingPadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Mute is applied to the player at once and is applied again on start, so a choice
                // made while IDLE carries into the session.
                Surface(
                    onClick = {
                        muted.value = !muted.value
                        player.volume = if (muted.value) 0f else 1f
                    },
                    modifier = Modifier.size(38.dp).testTag("breathing_mute"),
                    shape = CircleShape,
                    color = Color.White.copy(alpha = 0.15f)
                ) {
                    Box(contentAlignment = Alignment.Center) {
                        Icon(
                            if (muted.value) Icons.Filled.VolumeOff else Icons.Filled.VolumeUp,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = Color.White
                        )
                    }
                }
                // Cancels both jobs before navigating back; the player itself is released by the
                // DisposableEffect when the page leaves composition.
                Surface(
                    onClick = {
                        audioJob.value?.cancel()
                        timelineJob.value?.cancel()
                        onBack()
                    },
                    modifier = Modifier.size(38.dp).testTag("breathing_close"),
                    shape = CircleShape,
                    color = Color.White
                ) {
                    Box(contentAlignment = Alignment.Center) {
                        Icon(
                            Icons.Filled.Close,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = Color.Black
                        )
                    }
                }
            }
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .verticalScroll(scrollState)
                    .padding(horizontal = 28.dp, vertical = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(if (compactVoice) 6.dp else 10.dp)
                ) {
                    Text(
                        technique.name,
                        color = Color.White,
                        fontSize = 34.sp,
                        fontWeight = FontWeight.Light,
                        textAlign = TextAlign.Center
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // One equal-width column per phase, showing its label above its length in
                        // seconds.
                        technique.phases.forEach { phase ->
                            Column(
                                modifier = Modifier.weight(1f),
                                verticalArrangement = Arrangement.spacedBy(2.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text(
                                    phase.label,
                                    color = Color.White.copy(alpha = 0.7f),
                                    fontSize = 12.sp,
                                    textAlign = TextAlign.Center,
                                    lineHeight = 15.sp
                                )
                                Text(
                                    "${phase.seconds}s",
                                    color = Color.White.copy(alpha = 0.85f),
                                    fontSize = 13.sp,
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }
                    // The duration text is fixed at five minutes, matching the 300 seconds used
                    // for repeatCount and the timeline deadline.
                    Text(
                        text = Localizer.localize("约 {0} 分钟", 5),
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.White.copy(alpha = 0.55f),
                        fontSize = 12.sp,
                        textAlign = TextAlign.End
                    )
                    Text(
                        technique.description,
                        color = Color.White.copy(alpha = 0.55f),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )
                }
                Spacer(Modifier.height(16.dp))
                // Example: the 280dp circle gives a scale of 280 / 320 = 0.875, so the ring stroke
                // is 2dp × 0.875 = 1.75dp.
                val circleSize = if (compactVoice) 220.dp else 280.dp
                // Drawing is laid out for a 320dp circle and scaled down
                val scale = circleSize.value / 320f
                Box(
                    modifier = Modifier.size(circleSize),
                    contentAlignment = Alignment.Center
                ) {
                    Canvas(modifier = Modifier.fillMaxSize()) {
                        val maxRadius = size.minDimension / 2f
                        // The ring radius is pulled in by the full stroke width; because a stroke
                        // is centred on its radius, this leaves it half a stroke inside the canvas
                        // edge.
                        drawCircle(
                            color = Color.White.copy(alpha = 0.12f),
                            radius = maxRadius - 2.dp.toPx() * scale,
                            style = Stroke(width = 2.dp.toPx() * scale)
                        )
                        // The filled disc follows breathProgress; in the 280dp layout maxRadius is
                        // 140dp, so the disc goes from 58.8dp at rest to 140dp at full inhale.
                        drawCircle(
                            color = Color.White.copy(alpha = 0.25f),
                            radius = maxRadius * breathProgress.value
                        )
                    }
                    if (animationStatus.value == AnimationStatus.DONE) {
                        Icon(
                            Icons.Filled.Check,
                            contentDescription = null,
                            modifier = Modifier.size(56.dp),
                            tint = Color(0xFF456655)
                        )
                    }
                }
                // A fixed 56dp height keeps the circle and the buttons from jumping as the caption
                // switches between one and two lines.
                Box(modifier = Modifier.height(56.dp).fillMaxWidth(), contentAlignment = Alignment.Center) {
                    when (animationStatus.value) {
                        AnimationStatus.IDLE -> Text(Localizer.localize("准备好了吗"), color = Color.White.copy(alpha = 0.75f), fontSize = 16.sp)
                        AnimationStatus.RUNNING -> Text(phraseText.value, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Medium)
                        AnimationStatus.DONE -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(Localizer.localize("完成 🎉"), color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Medium)
                            Spacer(Modifier.height(4.dp))
                            Text(Localizer.localize("坚持得很好"), color = Color.White.copy(alpha = 0.65f), fontSize = 14.sp)
                        }
                    }
                }
            }
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 28.dp, vertical = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                when (animationStatus.value) {
                    // Start logs first, then switches to RUNNING, reapplies the mute volume,
                    // rewinds to the first queued clip and starts the two jobs.
                    AnimationStatus.IDLE -> Surface(
                        onClick = {
                            logStart()
                            animationStatus.value = AnimationStatus.RUNNING
                            player.volume = if (muted.value) 0f else 1f
                            player.seekTo(0, 0L)
                            audioJob.value = scope.launch { player.play() }
                            timelineJob.value = scope.launch {
                                // The deadline is checked only between full cycles, so a cycle
                                // that begins before it always runs to the end; with a 19-second
                                // cycle the 16th cycle starts at 285 s and the session ends at
                                // about 304 s.
                                val endAt = System.currentTimeMillis() + 5 * 60_000L
                                // Each phase flips the direction, so phases alternate between
                                // growing to 1 and shrinking to 0.42; with an odd number of phases
                                // the pattern for the next cycle begins the opposite way.
                                var expanded = breathProgress.value > 0.42f
                                while (System.currentTimeMillis() < endAt) {
                                    for (phase in technique.phases) {
                                        phraseText.value = phase.label
                                        expanded = !expanded
                                        // animateTo suspends for the whole phase, and cancelling
                                        // the job throws here, so a stopped or disposed session
                                        // never reaches the pause, DONE and logFinish steps below.
                                        breathProgress.animateTo(
                                            if (expanded) 1f else 0.42f,
                                            tween(phase.seconds * 1000, easing = LinearEasing)
                                        )
                                    }
                                }
                                // This point is reached only by a session that runs to its
                                // deadline, so logFinish is called only for completed sessions.
                                player.pause()
                                animationStatus.value = AnimationStatus.DONE
                                logFinish()
                            }
                        },
                        modifier = Modifier.fillMaxWidth().testTag("breathing_start").height(52.dp),
                        shape = RoundedCornerShape(26.dp),
                        color = Color.Transparent
                    ) {
                        Box(
                            modifier = Modifier.fillMaxSize().background(Color(0xFF456655)),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(Localizer.localize("开始"), color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Medium)
                        }
                    }
                    // Stop returns the page to IDLE rather than DONE, so no completion is logged.
                    AnimationStatus.RUNNING -> Surface(
                        onClick = {
                            stopPlayback(player, scope, audioJob, timelineJob, breathProgress, phraseText, animationStatus)
                        },
                        modifier = Modifier.fillMaxWidth().testTag("breathing_stop").height(52.dp),
                        shape = RoundedCornerShape(26.dp),
                        color = Color.White.copy(alpha = 0.12f)
                    ) {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            Text(Localizer.localize("停止"), color = Color.White, fontSize = 16.sp)
                        }
                    }
                    AnimationStatus.DONE -> {
                        Surface(
                            onClick = {
                                // Starts the session again from the top, driven by the guide audio's position.
                                ResetPlayerAction(technique, logStart, player, scope, animationStatus, phraseText, timelineJob, audioJob, muted, breathProgress, logFinish).invoke()
                            },
                            modifier = Modifier.fillMaxWidth().testTag("breathing_restart").height(52.dp),
                            shape = RoundedCornerShape(26.dp),
                            color = Color.Transparent
                        ) {
                            Box(
                                modifier = Modifier.fillMaxSize().background(Color(0xFF456655)),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(Localizer.localize("再来一次"), color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Medium)
                            }
                        }
                        // Leaves the page directly; no jobs are running in DONE, and the player is
                        // released on disposal.
                        Surface(
                            onClick = onBack,
                            color = Color.Transparent
                        ) {
                            Text(
                                Localizer.localize("返回"),
                                modifier = Modifier.padding(8.dp),
                                color = Color.White.copy(alpha = 0.7f),
                                fontSize = 14.sp
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Abandons a running session: the jobs are cancelled and cleared, the player is paused without
 * rewinding (start seeks to zero itself), and the animation reset runs in a coroutine because stop
 * and snapTo suspend.
 */
internal fun stopPlayback(
    player: ExoPlayer,
    scope: CoroutineScope,
    audioJob: MutableState<Job?>,
    timelineJob: MutableState<Job?>,
    breathProgress: Animatable<Float, AnimationVector1D>,
    phraseText: MutableState<String>,
    animationStatus: MutableState<AnimationStatus>
) {
    audioJob.value?.cancel()
    audioJob.value = null
    timelineJob.value?.cancel()
    timelineJob.value = null
    player.pause()
    scope.launch {
        breathProgress.stop()
        breathProgress.snapTo(0.42f)
        phraseText.value = Localizer.localize("准备好了吗")
        // Set last, inside the coroutine, so IDLE shows only once the circle has already snapped
        // back to rest.
        animationStatus.value = AnimationStatus.IDLE
    }
}

/**
 * Each logging lambda is remembered per view model and technique, so the content receives the same
 * callback instances across recompositions.
 */
@Composable
internal fun BreathingExerciseScreen(technique: BreathingTechnique, onBack: () -> Unit) {
    val analyticsViewModel: BreathingAnalyticsViewModel = hiltViewModel()
    val logStart = remember(analyticsViewModel, technique) { { analyticsViewModel.trackPlay(technique.id, technique.name) } }
    val logFinish = remember(analyticsViewModel, technique) { { analyticsViewModel.trackComplete(technique.id, technique.name) } }
    BreathingExerciseContent(technique, onBack, logStart, logFinish)
}

/**
 * Has any effect only when the view's context chain leads to an Activity; otherwise it returns
 * before touching any window.
 */
@Composable
internal fun BreathingSystemBars() {
    val view = LocalView.current
    val window = remember(view) {
        var ctx: Context? = view.context
        // Unwraps ContextWrapper layers until an Activity is found; if the chain ends without one,
        // the cast below yields null and the early return is taken.
        while (ctx is ContextWrapper) {
            if (ctx is Activity) break
            ctx = ctx.baseContext
        }
        (ctx as? Activity)?.window
    } ?: return
    val insetsController = remember(window, view) { WindowInsetsControllerCompat(window, view) }
    // Stores the bar appearance as it was before this page changed it and writes it back on
    // dispose, so the previous screen gets its own styling again.
    DisposableEffect(insetsController) {
        val lightStatusBars = insetsController.isAppearanceLightStatusBars
        val lightNavigationBars = insetsController.isAppearanceLightNavigationBars
        onDispose {
            insetsController.isAppearanceLightStatusBars = lightStatusBars
            insetsController.isAppearanceLightNavigationBars = lightNavigationBars
        }
    }
    // Runs after every successful composition and sets both bars to light icons against the dark
    // gradient, which also undoes any change made elsewhere while the page is visible.
    SideEffect {
        insetsController.isAppearanceLightStatusBars = false
        insetsController.isAppearanceLightNavigationBars = false
    }
}

@Composable
internal fun BreathingTechniqueCard(technique: BreathingTechnique, onClick: () -> Unit) {
    // A full-width rounded card that passes the click through unchanged; its body is drawn by
    // BreathingTechniqueCardContent.
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(24.dp),
        color = MaterialTheme.colorScheme.surfaceContainerLowest,
        shadowElevation = 2.dp
    ) {
        BreathingTechniqueCardContent(technique)
    }
}

@Composable
internal fun BreathingTechniqueIllustration(key: String, modifier: Modifier) {
    // Three keys map to their own illustrations, and every other key, unknown ones included, falls
    // back to BreathingBox.
    val kind = when (key) {
        "resonant_55" -> ContentIllustration.BreathingResonant
        "controlled_478" -> ContentIllustration.BreathingSoothing
        "deep_555" -> ContentIllustration.BreathingThreeStage
        else -> ContentIllustration.BreathingBox
    }
    RelaxPetalIllustration(icon = kind, modifier = modifier)
}


@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
internal fun BreathingTechniqueListScreen(
    onBack: () -> Unit,
    onSelectTechnique: (BreathingTechnique) -> Unit
) {
    // The app bar collapses as the list scrolls up; the behavior takes scroll events through the
    // Scaffold's nestedScroll connection.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = androidx.compose.runtime.internal.rememberComposableLambda(758194222, true, TopAppBarContent(scrollBehavior, onBack, 0)) as Any as @Composable () -> Unit
    ) { innerPadding ->
        BreathingTechniqueListContent(innerPadding) { onSelectTechnique(it as BreathingTechnique) }
    }
}
