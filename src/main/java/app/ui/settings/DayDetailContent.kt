/*
 * Renders one training day as a full-screen Compose layout, choosing one of three views from the
 * constructor flags: an upgrade prompt for locked content, a text summary, or an audio player. All
 * state comes in through the constructor of DayDetailContent, and every user action goes back out
 * through its callback parameters, so the class keeps no state of its own. renderContent runs
 * inside a BoxWithConstraints scope, and it reads the available width and height there to size the
 * padding, fonts and progress ring. Only the player view reads the playback fields: progress,
 * isPlaying, warning and the navigation flags.
 */
package app.ui.settings

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Repeat
import androidx.compose.material.icons.filled.RepeatOne
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material.icons.filled.WorkspacePremium
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import app.i18n.LanguageManager
import app.i18n.Localizer
import app.ui.components.RingProgressDrawer
import app.util.MathUtils

/**
 * Holds the inputs for one render: flags that pick the view, the day and week to label, a playback
 * snapshot, and one callback for each control. A parent recomposes with a new instance or new
 * values, because nothing in this class changes them.
 */
class DayDetailContent(
    val isLocked: Boolean,
    val showsSummaryOnly: Boolean,
    val progress: AudioPlayerState,
    val isOnImage: Boolean,
    val onClose: () -> Unit,
    val onUpgrade: () -> Unit,
    val day: GbtDay,
    val weekIndex: Int,
    val onSeek: (Long) -> Unit,
    val isPlaying: Boolean,
    val warning: String?,
    val onPlay: () -> Unit,
    val onWarningAction: () -> Unit,
    val onSeekBack: () -> Unit,
    val onSeekForward: () -> Unit,
    val isTipVisible: Boolean,
    val canGoPrevious: Boolean,
    val onPrevious: () -> Unit,
    val onAutoContinue: () -> Unit,
    val canGoNext: Boolean,
    val isPremiumNext: Boolean,
    val onNext: () -> Unit,
    val isRepeatOne: Boolean,
    val onTipDismiss: () -> Unit
) {
    @Composable
    fun BoxWithConstraintsScope.renderContent() {
        // The layout counts as compact when either dimension is small. For example, a 400×600 dp
        // area is compact because its height is below 640, and a 350×800 dp area is compact
        // because its width is below 360.
        val isCompact = maxHeight < 640.dp || maxWidth < 360.dp
        val horizontalPadding = if (isCompact) 24.dp else 32.dp
        val desiredRingSize = if (isCompact) 220.dp else 295.dp
        // Caps the ring at the width left inside the side padding. At 400 dp wide and not compact,
        // the space is 400 − 64 = 336, so the ring keeps its 295. At 250 dp wide, which is
        // compact, the space is 250 − 48 = 202, and that beats the desired 220.
        val availableRingSize = maxWidth - (horizontalPadding * 2)
        val ringSize = minOf(desiredRingSize, availableRingSize)

        // The close button is emitted before the content column. The zIndex of 10 keeps it drawn
        // on top of that later sibling and keeps it reachable by touch in all three views.
        Box(
            Modifier
                .align(Alignment.TopEnd)
                .padding(top = 16.dp, end = 24.dp)
                .zIndex(10f)
        ) {
            Surface(
                onClick = onClose,
                modifier = Modifier
                    .size(38.dp)
                    .testTag("training_close"),
                shape = CircleShape,
                color = (if (isOnImage) Color.White else MaterialTheme.colorScheme.surfaceContainerHigh)
            ) {
                CloseIconContent(useBlackTint = isOnImage)
            }
        }

        // The summary flag wins over the lock. A locked day with showsSummaryOnly set still shows
        // the summary, not the upgrade prompt.
        if (this@DayDetailContent.isLocked && !this@DayDetailContent.showsSummaryOnly) {
            Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .heightIn(min = maxHeight)
                    .padding(horizontal = horizontalPadding, vertical = 64.dp),
                Arrangement.Center,
                Alignment.CenterHorizontally
            ) {
                Text("\uD83D\uDD12", fontSize = 56.sp)
                Spacer(Modifier.height(16.dp))
                Text(
                    Localizer.localize("会员专属内容"),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(8.dp))
                // The total counts every day across all weeks from buildWeeks, not just this week.
                // It is rebuilt on each recomposition of this branch. Two weeks of 7 days each
                // would give 14.
                var totalDays = 0
                for (week in buildWeeks()) {
                    totalDays += week.days.size
                }
                Text(
                    Localizer.localize("「导入课」可免费试听，升级会员解锁全部 {0} 天课程", totalDays),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
                Spacer(Modifier.height(36.dp))
                // The pill shape comes from a 999 dp corner radius, which is larger than any
                // button height, so the ends are fully rounded.
                Surface(
                    onClick = onUpgrade,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("training_upgrade"),
                    shape = RoundedCornerShape(999.dp),
                    color = MaterialTheme.colorScheme.primary,
                    content = { UpgradeMemberLabelComposable() }
                )
            }
        } else if (this@DayDetailContent.showsSummaryOnly) {
            Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .heightIn(min = maxHeight)
                    .padding(horizontal = horizontalPadding, vertical = 64.dp),
                Arrangement.Center,
                Alignment.CenterHorizontally
            ) {
                // The week and day label appears only when the day has a non-empty id, so a day
                // without one shows just its title.
                if (this@DayDetailContent.day.id.isNotEmpty()) {
                    Text(
                        Localizer.localize("第{0}周  {1}", this@DayDetailContent.weekIndex, this@DayDetailContent.day.id),
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.labelLarge
                    )
                    Spacer(Modifier.height(8.dp))
                }
                Text(
                    this@DayDetailContent.day.audioTitle,
                    Modifier.fillMaxWidth(),
                    MaterialTheme.colorScheme.onSurface,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start
                )
                Spacer(Modifier.height(32.dp))
                // The status card fills the width and takes its body from TrainingStatusContent.
                // This view has no playback or seek controls.
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(20.dp),
                    color = MaterialTheme.colorScheme.surfaceContainerLow,
                    content = { TrainingStatusContent() }
                )
            }
        } else {
            // The normalized duration is the only value used as the divisor and shown as the total
            // time.
            val duration = MathUtils.normalizeDuration(this@DayDetailContent.progress.durationMs)
            val position = this@DayDetailContent.progress.positionMs
            // The fraction is guarded against a zero or negative duration, which avoids a division
            // by zero. The clamp keeps the ring in range. For example, 30 000 / 120 000 gives
            // 0.25, while a position of 130 000 against 120 000 is clamped to 1.0. Unknown
            // durations draw an empty ring.
            val progressFraction = if (duration > 0L) MathUtils.clamp(position.toFloat() / duration, 0.0f, 1.0f) else 0.0f
            Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .heightIn(min = maxHeight)
                    .padding(horizontal = horizontalPadding),
                Arrangement.Top,
                Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(if (isCompact) 56.dp else 64.dp))
                // This view uses white text throughout, not theme colors, so it assumes a dark or
                // image background behind it.
                Text(
                    day.audioTitle,
                    Modifier.fillMaxWidth(),
                    Color.White,
                    fontSize = if (isCompact) 28.sp else 34.sp,
                    fontWeight = FontWeight.Light,
                    lineHeight = if (isCompact) 34.sp else 40.sp
                )
                // A secondary line shows the audio language label for the language LanguageManager
                // reports as effective.
                Text(
                    android.support.v4.media.session.UrlLanguageHelper.audioLanguageLabel(LanguageManager.getEffectiveLanguage()),
                    Modifier.fillMaxWidth(),
                    Color.White.copy(alpha = 0.75f),
                    style = MaterialTheme.typography.labelMedium
                )
                if (day.id.isNotEmpty()) {
                    Spacer(Modifier.height(8.dp))
                    Text(
                        Localizer.localize("第{0}周  {1}", weekIndex, day.id),
                        Modifier.fillMaxWidth(),
                        Color(4294289446L),
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.labelLarge
                    )
                }
                Spacer(Modifier.height(6.dp))
                Text(
                    day.tagline,
                    Modifier.fillMaxWidth(),
                    Color.White.copy(alpha = 0.55f),
                    style = MaterialTheme.typography.bodyMedium
                )
                // With the viewport minimum height, this spacer takes up whatever vertical space
                // the fixed children leave. That pushes the ring and controls toward the bottom on
                // tall screens. When the content overflows and scrolls, it shrinks to nothing.
                Spacer(modifier = Modifier.weight(1.0f))
                Box(
                    Modifier
                        .size(ringSize)
                        .testTag("training_ring")
                        .pointerInput(duration) { AngleDragHandler2(true, progress, onSeek)(this) },
                    Alignment.Center
                ) {
                    // The drawer is remembered per fraction value, so a new RingProgressDrawer is
                    // built only when the progress actually moves.
                    Canvas(Modifier.fillMaxSize(), remember(progressFraction) { RingProgressDrawer(progressFraction, 2) })
                    // Branch order below: a warning wins while not playing. The play button
                    // appears whenever the player is not buffering. Buffering shows the spinner.
                    val isLoading = progress.isBuffering && warning == null
                    // The play button is fully enabled only while audio is both playing and not
                    // buffering. A paused, ready player still shows the button, but with the
                    // darker fill.
                    val playEnabled = !progress.isBuffering && isPlaying
                    // A warning replaces the play button until playback is ready
                    if (warning != null && !isPlaying) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                "\u26A0\uFE0F " + warning,
                                color = Color(4294603887L),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.bodySmall
                            )
                            // The retry-style action reports through onWarningAction. The warning
                            // text is prefixed with a warning emoji.
                            Surface(
                                onClick = onWarningAction,
                                shape = RoundedCornerShape(99.dp),
                                color = Color.White.copy(alpha = 0.15f),
                                content = { ComposableSingletons.lambda28.invoke(currentComposer, 0) }
                            )
                        }
                    } else if (!isLoading && !progress.isBuffering) {
                        // The play surface is always clickable through onPlay. The playEnabled
                        // flag changes only its color and the content PlayButtonContent draws.
                        Surface(
                            onClick = onPlay,
                            modifier = Modifier
                                .size(90.dp)
                                .testTag("training_play"),
                            shape = CircleShape,
                            color = if (playEnabled) Color.White else Color(4283256141L)
                        ) {
                            PlayButtonContent(progress, playEnabled)
                        }
                    } else {
                        CircularProgressIndicator(
                            Modifier.size(48.dp),
                            color = Color.White.copy(alpha = 0.7f),
                            strokeWidth = 3.dp
                        )
                    }
                }
                Spacer(Modifier.height(16.dp))
                // Three time formats: with a known duration it shows position and total, for
                // example 00:30 / 02:00 when formatTime renders minutes that way. With no duration
                // and buffering it shows the localized loading text. Otherwise it shows the
                // position alone.
                val timeText = if (duration > 0L) {
                    "${formatTime(position)} / ${formatTime(duration)}"
                } else if (progress.isBuffering) {
                    Localizer.localize("加载中…")
                } else {
                    formatTime(position)
                }
                Text(
                    timeText,
                    Modifier.fillMaxWidth(),
                    Color.White.copy(alpha = 0.65f),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall
                )
                Spacer(Modifier.height(20.dp))
                Row(
                    Modifier.fillMaxWidth(),
                    Arrangement.Center,
                    Alignment.CenterVertically
                ) {
                    // The seek buttons call onSeekBack and onSeekForward with no argument, so the
                    // step size is set by the caller. A 56 dp gap separates the two buttons.
                    IconButton(
                        onClick = onSeekBack,
                        modifier = Modifier
                            .size(56.dp)
                            .testTag("training_seek_back"),
                        content = { ComposableSingletons.lambda29.invoke(currentComposer, 0) }
                    )
                    Spacer(Modifier.width(56.dp))
                    IconButton(
                        onClick = onSeekForward,
                        modifier = Modifier
                            .size(56.dp)
                            .testTag("training_seek_forward"),
                        content = { ComposableSingletons.lambda30.invoke(currentComposer, 0) }
                    )
                }
                Spacer(Modifier.height(24.dp))
                // The navigation row is wrapped in a Box so the tip can be layered over it without
                // adding height or moving the three buttons.
                Box(Modifier.fillMaxWidth()) {
                    Row(
                        Modifier.fillMaxWidth(),
                        Arrangement.SpaceBetween,
                        Alignment.CenterVertically
                    ) {
                        // Each of the three buttons takes an equal third of the width and is at
                        // least 72 dp tall. The testTag comes before clickable, so tests find the
                        // same node that handles the click.
                        Box(
                            Modifier
                                .weight(1.0f)
                                .heightIn(min = 72.dp)
                                .testTag("training_previous")
                                .clickable(enabled = canGoPrevious, role = Role.Button, onClick = onPrevious),
                            Alignment.Center
                        ) {
                            Column(
                                Modifier.fillMaxWidth(),
                                Arrangement.Top,
                                Alignment.CenterHorizontally
                            ) {
                                // Each icon uses the same localized string as its label for its
                                // content description, so screen readers read the same text that
                                // is shown.
                                Icon(
                                    Icons.Filled.SkipPrevious,
                                    Localizer.localize("上一节"),
                                    Modifier.size(24.dp),
                                    Color.White.copy(alpha = if (canGoPrevious) 0.85f else 0.25f)
                                )
                                Text(
                                    Localizer.localize("上一节"),
                                    Modifier.fillMaxWidth(),
                                    if (canGoPrevious) Color.White.copy(alpha = 0.75f) else Color.White.copy(alpha = 0.25f),
                                    fontSize = 11.sp,
                                    textAlign = TextAlign.Center,
                                    maxLines = 2,
                                    style = MaterialTheme.typography.labelSmall
                                )
                            }
                        }
                        val accentColor = Color(4294289446L)
                        // Auto-continue is always clickable. isRepeatOne only changes its icon to
                        // the single-repeat variant and its color from dim white to the accent
                        // color.
                        Box(
                            Modifier
                                .weight(1.0f)
                                .heightIn(min = 72.dp)
                                .testTag("training_auto_continue")
                                .clickable(role = Role.Button, onClick = onAutoContinue),
                            Alignment.Center
                        ) {
                            Column(
                                Modifier.fillMaxWidth(),
                                Arrangement.Top,
                                Alignment.CenterHorizontally
                            ) {
                                Icon(
                                    if (isRepeatOne) Icons.Filled.RepeatOne else Icons.Filled.Repeat,
                                    Localizer.localize("连续播放"),
                                    Modifier.size(24.dp),
                                    if (isRepeatOne) accentColor else Color.White.copy(alpha = 0.55f)
                                )
                                Text(
                                    Localizer.localize("连续播放"),
                                    Modifier.fillMaxWidth(),
                                    if (!isRepeatOne) Color.White.copy(alpha = 0.55f) else accentColor,
                                    fontSize = 11.sp,
                                    textAlign = TextAlign.Center,
                                    maxLines = 2,
                                    style = MaterialTheme.typography.labelSmall
                                )
                            }
                        }
                        Box(
                            Modifier
                                .weight(1.0f)
                                .heightIn(min = 72.dp)
                                .testTag("training_next")
                                .clickable(enabled = canGoNext || isPremiumNext, role = Role.Button, onClick = onNext),
                            Alignment.Center
                        ) {
                            Column(
                                Modifier.fillMaxWidth(),
                                Arrangement.Top,
                                Alignment.CenterHorizontally
                            ) {
                                // isPremiumNext is checked first, so it wins over canGoNext for
                                // the icon and both colors. If both flags are true, the button
                                // shows the premium icon in the accent color.
                                val nextIcon = if (isPremiumNext) Icons.Filled.WorkspacePremium else if (canGoNext) Icons.Filled.SkipNext else Icons.Filled.Lock
                                val iconColor = if (isPremiumNext) {
                                    Color(4294289446L)
                                } else if (canGoNext) {
                                    Color.White.copy(alpha = 0.85f)
                                } else {
                                    Color.White.copy(alpha = 0.25f)
                                }
                                Icon(nextIcon, Localizer.localize("下一节"), Modifier.size(24.dp), iconColor)
                                val labelColor = if (isPremiumNext) {
                                    Color(4294289446L)
                                } else if (canGoNext) {
                                    Color.White.copy(alpha = 0.75f)
                                } else {
                                    Color.White.copy(alpha = 0.25f)
                                }
                                Text(
                                    Localizer.localize("下一节"),
                                    Modifier.fillMaxWidth(),
                                    labelColor,
                                    fontSize = 11.sp,
                                    textAlign = TextAlign.Center,
                                    maxLines = 2,
                                    style = MaterialTheme.typography.labelSmall
                                )
                            }
                        }
                    }
                    // The tip fades in above the row's top center, offset 50 dp upward, and
                    // overlaps the content above instead of pushing it down.
                    androidx.compose.animation.AnimatedVisibility(
                        isTipVisible,
                        Modifier
                            .align(Alignment.TopCenter)
                            .offset(y = (-50).dp),
                        fadeIn(),
                        fadeOut()
                    ) {
                        // The visibility flag goes to the animation as well, and its dismissal
                        // reports through onTipDismiss. Hiding the tip is up to the caller, by
                        // clearing isTipVisible.
                        GutBrainDayDetailAnimation(isTipVisible, onTipDismiss)
                    }
                }
                // Bottom spacing keeps the navigation row clear of the screen edge when the column
                // scrolls to its end.
                Spacer(Modifier.height(24.dp))
            }
        }
    }
}
