/*
 * Drives a phased scale animation from audio playback: on each frame it reads the ExoPlayer
 * position, finds the current phase, and pushes an eased scale into the animatable and the phase
 * label into lyricText. The status, job, lyric and error holders are shared with
 * PlaybackFinishedAnimation and stopPlayback, so on completion or error the loop hands them off
 * and returns.
 */
package app.ui.settings

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.i18n.Localizer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Keeps the animatable scale and the lyric text in step with the ExoPlayer playback position.
 *
 * Runs at frame cadence (withFrameNanos) while the coroutine is active. Each frame:
 *  1. If ExoPlayer reaches STATE_ENDED → mark DONE, cancel and clear the job, pause,
 *     call onFinished and launch the finish animation
 *  2. If playerError != null → stop playback and show "音频文件不存在"
 *  3. Otherwise map the position within the phase cycle to a scale between the previous
 *     and the current phase's scale target, and show the current phase's label.
 */
suspend fun audioLyricAnimator(
    technique: BreathingTechnique,
    owner: ExoPlayer,
    animatable: Animatable<Float, AnimationVector1D>,
    onFinished: () -> Unit,
    scope: CoroutineScope,
    playing: MutableState<AnimationStatus>,
    playingJob: MutableState<Job?>,
    lyricText: MutableState<String>,
    errorState: MutableState<Job?>,
) {
        val phases = technique.phases
        // Length of one full cycle in milliseconds; phases of 4, 7 and 8 seconds give 19000.
        val totalPhaseMs = phases.sumOf { p -> p.seconds * 1000L }
        val startNanos = System.nanoTime()
        while (currentCoroutineContext().isActive) {
            // Suspends until the next frame, so the loop does one pass per frame and stops once
            // the coroutine is cancelled.
            withFrameNanos { }
            // Check player for completion or error first
            val state = owner.playbackState
            if (state == Player.STATE_ENDED) {
                // Audio finished playing to completion
                if (playing.value != AnimationStatus.RUNNING) {
                    return
                }
                playing.value = AnimationStatus.DONE
                playingJob.value?.cancel(null)
                playingJob.value = null
                owner.pause()
                onFinished()
                scope.launch(block = PlaybackFinishedAnimation(animatable, playing, lyricText))
                return
            }
            // Handle playback errors
            val err = owner.playerError
            if (err != null) {
                stopPlayback(
                    owner, scope, playingJob, errorState,
                    animatable, lyricText, playing,
                )
                // This is written after stopPlayback, so the message is the last value this
                // function leaves in lyricText.
                lyricText.value = Localizer.localize("音频文件不存在")
                return
            }
            // Map playback position to phase over cycle
            val posMs = runCatching { owner.currentPosition }.getOrNull()
                ?: run {
                    // Fall back to the elapsed wall-clock time
                    (System.nanoTime() - startNanos) / 1_000_000L
                }
            // Modulo totalPhaseMs for looping audio
            val phaseMs = if (totalPhaseMs > 0) posMs % totalPhaseMs else 0L
            // Determine which phase we're in and compute interpolation
            var accumulated = 0L
            // The scan adds up phase durations until it reaches the phase that contains phaseMs.
            // With phases of 4, 7 and 8 seconds and a position of 25000 ms, phaseMs is 6000; phase
            // 0 ends at 4000 and phase 1 at 11000, so phaseIdx is 1 and t is 2000/7000, about
            // 0.29. When totalPhaseMs is 0, no phase matches, and index 0 with t 0 remains.
            var phaseIdx = 0
            var t = 0f
            for (idx in phases.indices) {
                val phaseDur = phases[idx].seconds * 1000L
                val phaseEnd = accumulated + phaseDur
                // A zero-length phase ends where it starts, so phaseMs is always at or past its
                // end and the phase is skipped.
                if (phaseMs >= phaseEnd) {
                    accumulated = phaseEnd
                } else {
                    phaseIdx = idx
                    t = if (phaseDur > 0) {
                        ((phaseMs - accumulated).toFloat() / phaseDur).coerceIn(0f, 1f)
                    } else 0f
                    break
                }
            }
            val phase = phases[phaseIdx]
            // Ease in when the scale grows, ease out when it shrinks, linear otherwise
            val prevScale = if (phaseIdx == 0) phases.last().scaleTarget else phases[phaseIdx - 1].scaleTarget
            // Phase 0 starts from the last phase's target, so the scale continues smoothly when
            // the cycle wraps.
            val targetScale = phase.scaleTarget
            val easedT = if (targetScale > prevScale) {
                EaseIn.transform(t)
            } else if (targetScale < prevScale) {
                EaseOut.transform(t)
            } else {
                t
            }
            // Blends linearly from the previous target: prevScale 1.0, target 1.5 and easedT 0.5
            // give 1.25.
            val scale = prevScale + (targetScale - prevScale) * easedT
            // snapTo sets the value at once without running an animation, because the per-frame
            // loop already supplies the motion.
            animatable.snapTo(scale)
            if (lyricText.value != phase.label) {
                lyricText.value = phase.label
            }
        }
    }

/**
 * The close of a session whose guide audio played to its end: the circle eases back to its rest
 * size and the prompt returns, while [status] stays DONE.
 */
fun PlaybackFinishedAnimation(
    animatable: Animatable<Float, AnimationVector1D>,
    status: MutableState<AnimationStatus>,
    lyricText: MutableState<String>,
): suspend CoroutineScope.() -> Unit = {
    animatable.animateTo(0.42f, tween(800))
    if (status.value == AnimationStatus.DONE) lyricText.value = Localizer.localize("准备好了吗")
}
