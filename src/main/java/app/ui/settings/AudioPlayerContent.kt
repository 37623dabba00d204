/*
 * Renders a full-screen audio player layout inside a BoxWithConstraints scope: a close button
 * pinned top-right, then a scrolling column with a language label, the title and an optional
 * subtitle, a drawn progress ring with a central play/pause button, a time line and error
 * messages. All playback state comes in through parameters and every user action leaves through
 * the callbacks, so the only state held here is the scroll position. The ring reads progress from
 * a State while drawing, while tap-to-seek, the button icon and the time text read the flags and
 * track state passed in. Sizes switch between a compact and a regular set chosen from the
 * available constraints.
 */
package app.ui.settings

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import app.i18n.LanguageManager
import app.i18n.localized
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * 整个播放器界面的主体内容。
 */
@Composable
fun BoxWithConstraintsScope.AudioPlayerContent(
    trackState: AudioPlayerState,
    errorMessage: String?,
    title: String,
    subtitle: String,
    progress: State<Float>,
    isPlaying: Boolean,
    isEnabled: Boolean,
    onPlayClick: () -> Unit,
    onSeekTap: (Float) -> Unit,
    onCloseClick: () -> Unit,
    onRetryClick: () -> Unit
) {
    // The compact set is chosen when either dimension is small: 340 dp wide by 800 dp tall counts
    // as compact even though the height is ample.
    val compactHeight = maxHeight < 640.dp || maxWidth < 360.dp
    val horizontalPadding = if (compactHeight) 24.dp else 32.dp
    val titleFontSize = if (compactHeight) 28.sp else 34.sp
    val titleLineHeight = if (compactHeight) 34.sp else 40.sp
    val topPadding = if (compactHeight) 56.dp else 64.dp
    // The ring is capped both by a fixed size and by the width left after the side padding: at 360
    // dp wide (regular) it is min(295, 296) = 295 dp, and at 340 dp wide (compact) it is min(220,
    // 292) = 220 dp.
    val ringSize = minOf(
        if (compactHeight) 220.dp else 295.dp,
        maxWidth - if (compactHeight) 48.dp else 64.dp
    )
    // Declared first but given zIndex 10, so the close button is drawn above the scrolling column
    // that follows it in the same parent and sits over that column's top-right corner.
    Box(
        modifier =
            Modifier
                .align(Alignment.TopEnd)
                .padding(top = 16.dp, end = 24.dp)
                .zIndex(10f),
        contentAlignment = Alignment.TopStart
    ) {
        Surface(
            onClick = onCloseClick,
            modifier =
                Modifier
                    .size(38.dp)
                    .testTag("acute_close"),
            shape = CircleShape,
            color = Color.White
        ) { Icon(Icons.Outlined.Close, null, modifier = Modifier.size(20.dp)) }
    }
    // heightIn(min = maxHeight) after verticalScroll gives the scrolling column at least the
    // screen height, so the two weighted spacers split the leftover space and keep the ring block
    // vertically centred when the content is short; when the content is taller, the column scrolls
    // instead.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .heightIn(min = maxHeight)
                .padding(horizontal = horizontalPadding)
                .padding(top = topPadding, bottom = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The label is produced by the helper from the effective app language, not from
            // anything about the track.
            Text(
                text = android.support.v4.media.session.UrlLanguageHelper.audioLanguageLabel(LanguageManager.getEffectiveLanguage()),
                color = Color.White.copy(alpha = 0.75f),
                style = MaterialTheme.typography.labelMedium
            )
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                fontSize = titleFontSize,
                fontWeight = FontWeight.Light,
                lineHeight = titleLineHeight
            )
            // The spacer sits inside the check, so an empty subtitle leaves no 8 dp gap under the
            // title.
            if (subtitle.isNotEmpty()) {
                Spacer(Modifier.height(8.dp))
                Text(
                    text = subtitle,
                    modifier = Modifier.fillMaxWidth(),
                    color = Color(0xFFF5A826),
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.labelLarge
                )
            }
        }
        Spacer(Modifier.weight(1f))
        Box(
            modifier =
                Modifier
                    .size(ringSize)
                    .testTag("acute_ring"),
            contentAlignment = Alignment.Center
        ) {
            // pointerInput is keyed on duration and isPlaying, so the gesture coroutine restarts
            // and the lambda below captures the current isPlaying whenever either value changes.
            Canvas(
                Modifier
                    .size(ringSize)
                    .pointerInput(
                        trackState.durationMs,
                        isPlaying
                    ) {
                        // Seeks happen only while the isPlaying parameter is true; taps made while
                        // paused are detected but dropped.
                        val block: (Float) -> Unit = { fraction ->
                            if (isPlaying) {
                                onSeekTap(fraction)
                            }
                        }
                        // The seek fraction comes from the horizontal tap position over the canvas
                        // width, not from the angle around the ring: a tap 110 px into a 220 px
                        // canvas gives 0.5 wherever it lands vertically.
                        detectTapGestures { item -> block(item.x / size.width) }
                    }
            ) {
                // progress is read as State inside the draw block, so a progress change redraws
                // the canvas without recomposing the whole player; values outside 0..1 are
                // clamped, so 1.3 draws as a full sweep.
                val prog =
                    progress.value.coerceIn(0f, 1f)
                // All arcs share one square whose side is 90 percent of the shorter canvas side,
                // centred by the topLeft offset computed in each drawArc.
                val diameter = size.minDimension * 0.90f
                // Only the background track and its two overlay arcs are squashed to 95 by 92
                // percent around the centre; the progress arc and the knob below use unscaled
                // coordinates.
                scale(
                    scaleX = 0.95f,
                    scaleY = 0.92f,
                    pivot = size.center
                ) {
                    // Angles run clockwise from three o'clock, so starting at 128 degrees and
                    // sweeping 284 ends at 412, that is 52 degrees, leaving a 76 degree gap
                    // centred at the bottom.
                    drawArc(
                        brush =
                            Brush.sweepGradient(
                                colors = listOf(
                                    Color(0xFF050202),
                                    Color(0xFFBCBCBC),
                                    Color(0xFFFFFDE0),
                                    Color.White.copy(alpha = 0.98f),
                                    Color(0xFF050202),
                                    Color(0xFFAAAAAA)
                                ),
                                center = size.center
                            ),
                        startAngle = 128f,
                        sweepAngle = 284f,
                        useCenter = false,
                        topLeft = Offset((size.width - diameter) / 2f, (size.height - diameter) / 2f),
                        size = Size(diameter, diameter),
                        style =
                            Stroke(
                                width = size.minDimension * 0.045f,
                                cap = StrokeCap.Round
                            )
                    )
                    // This translucent arc is rotated 55 degrees and has a stroke of 83 percent of
                    // the shorter side, so it covers most of the disc rather than tracing a thin
                    // line.
                    rotate(55f, pivot = size.center) {
                        drawArc(
                            color = Color.White.copy(alpha = 0.26f),
                            startAngle = 48f,
                            sweepAngle = 116f,
                            useCenter = false,
                            topLeft = Offset((size.width - diameter) / 2f, (size.height - diameter) / 2f),
                            size = Size(diameter, diameter),
                            style =
                                Stroke(
                                    width = size.minDimension * 0.83f,
                                    cap = StrokeCap.Round
                                )
                        )
                    }
                    // A second faint arc, rotated the other way with a thin stroke, is drawn in
                    // the same scaled space as the track.
                    rotate(-50f, pivot = size.center) {
                        drawArc(
                            color =
                                Color(0xFF4E4E4E)
                                    .copy(alpha = 0.20f),
                            startAngle = 58f,
                            sweepAngle = 104f,
                            useCenter = false,
                            topLeft = Offset((size.width - diameter) / 2f, (size.height - diameter) / 2f),
                            size = Size(diameter, diameter),
                            style =
                                Stroke(
                                    width = size.minDimension * 0.06f,
                                    cap = StrokeCap.Round
                                )
                        )
                    }
                }
                // Drawn after the scaled block and outside it, so it lies on top of the track; its
                // sweep is the track's 284 degrees times progress, so a progress of 0.5 sweeps 142
                // degrees and ends at 270.
                drawArc(
                    brush =
                        Brush.sweepGradient(
                            colors = listOf(
                                Color.Black,
                                Color(0xFFFFFEE8),
                                Color.White,
                                Color.White.copy(alpha = 0.95f),
                                Color(0xFF000000)
                            ),
                            center = size.center
                        ),
                    startAngle = 128f,
                    sweepAngle = 284f * prog,
                    useCenter = false,
                    topLeft = Offset((size.width - diameter) / 2f, (size.height - diameter) / 2f),
                    size = Size(diameter, diameter),
                    style =
                        Stroke(
                            width = size.minDimension * 0.065f,
                            cap = StrokeCap.Round
                        )
                )
                // The knob sits at the progress arc's end angle, converted to radians: at progress
                // 0.5 the angle is 270 degrees, cos is 0 and sin is -1, so the knob lands straight
                // above the centre at half the diameter.
                val knobAngle = (128f + 284f * prog) * PI / 180.0
                val knobRadius = diameter / 2f
                val knob =
                    Offset(
                        x = size.center.x + knobRadius * cos(knobAngle).toFloat(),
                        y = size.center.y + knobRadius * sin(knobAngle).toFloat()
                    )
                // Three concentric dots form the knob, from a dark translucent halo down to a
                // faint inner highlight, and they are drawn after the arc so they cover its end.
                drawCircle(
                    color = Color.Black.copy(alpha = 0.4f),
                    radius = size.minDimension * 0.036f,
                    center = knob
                )
                drawCircle(
                    color = Color.White,
                    radius = size.minDimension * 0.028f,
                    center = knob
                )
                drawCircle(
                    color = Color.White.copy(alpha = 0.62f),
                    radius = size.minDimension * 0.014f,
                    center = knob
                )
                // These two faint rings use drawCircle's default centre, which is the canvas
                // centre, with radii set just inside the track.
                drawCircle(
                    color = Color.White.copy(alpha = 0.10f),
                    radius = knobRadius - size.minDimension * 0.046f
                )
                drawCircle(
                    color = Color.White.copy(alpha = 0.11f),
                    radius = knobRadius - size.minDimension * 0.12f
                )
            }
            // The play button comes after the canvas in the centred box, so it is drawn over the
            // middle of the ring.
            Surface(
                onClick = onPlayClick,
                modifier =
                    Modifier
                        .size(90.dp)
                        .testTag("acute_play"),
                shape = CircleShape,
                color = Color.White,
                content = {
                    Box(contentAlignment = Alignment.Center) {
                        // While the player is disabled or buffering, the button always shows the
                        // pause icon with a loading description, whatever the track's playing flag
                        // says.
                        if (!isEnabled || trackState.isBuffering) {
                            Icon(
                                imageVector = Icons.Filled.Pause,
                                contentDescription = localized("准备资源"),
                                modifier = Modifier.size(38.dp)
                            )
                        } else {
                            // Here the icon follows trackState.isPlaying, whereas tap-to-seek
                            // above is gated by the separate isPlaying parameter.
                            Icon(
                                imageVector = if (trackState.isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                                contentDescription = if (trackState.isPlaying) localized("暂停") else localized("播放"),
                                modifier = Modifier.size(38.dp)
                            )
                        }
                    }
                }
            )
        }
        // Position and duration are both rendered through formatTime and separated by a slash.
        Text(
            text = "${formatTime(trackState.positionMs)} / ${formatTime(trackState.durationMs)}",
            modifier = Modifier.padding(top = 20.dp),
            color = Color.White.copy(alpha = 0.5f),
            style = MaterialTheme.typography.labelMedium
        )
        // An external error message comes with a retry button wired to onRetryClick; it is
        // independent of the track's own error below, so both can show at once.
        errorMessage?.let { text ->
            Text(
                text = text,
                color = MaterialTheme.colorScheme.error,
                textAlign = TextAlign.Center
            )
            TextButton(
                onClick = onRetryClick,
                content = { Text(localized("重试")) }
            )
        }
        // The track error is inserted into the localized template at the {0} placeholder and has
        // no retry action of its own.
        if (trackState.error != null) {
            Text(
                text = localized("播放出错：{0}", trackState.error),
                color = Color(0xFFFA746F),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // This second weighted spacer mirrors the one above the ring, so the leftover height is
        // split evenly above and below it.
        Spacer(Modifier.weight(1f))
    }
}
