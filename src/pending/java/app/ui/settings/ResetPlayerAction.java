package app.ui.settings;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableState;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;

/**
 * Restarts a breathing session from the beginning. It resets UI state, stops earlier jobs, rewinds
 * and plays the audio, then launches a new session loop.
 */
public final class ResetPlayerAction implements j2.a_2 {
    public final BreathingTechnique $item;
    public final j2.a_2 $onAnimationStart;
    public final ExoPlayer $player;
    public final v2.D_2 $track;
    public final MutableState $runState$delegate;
    public final MutableState $currentLyric;
    public final MutableState $timerJob;
    public final MutableState $progressJob;
    public final MutableState $muted$delegate;
    public final Animatable $alpha;
    public final j2.a_2 $onAnimationEnd;

    public ResetPlayerAction(BreathingTechnique breathingTechnique, j2.a_2 onAnimationStart, ExoPlayer exoPlayer, v2.D_2 coroutineScope, MutableState runState, MutableState currentLyric, MutableState timerJob, MutableState progressJob, MutableState muted, Animatable animatable, j2.a_2 onAnimationEnd) {
        this.$item = breathingTechnique;
        this.$onAnimationStart = onAnimationStart;
        this.$player = exoPlayer;
        this.$track = coroutineScope;
        this.$runState$delegate = runState;
        this.$currentLyric = currentLyric;
        this.$timerJob = timerJob;
        this.$progressJob = progressJob;
        this.$muted$delegate = muted;
        this.$alpha = animatable;
        this.$onAnimationEnd = onAnimationEnd;
    }

    @Override
    public final Object invoke() {
        ExoPlayer exoPlayer = this.$player;
        v2.D_2 coroutineScope = this.$track;
        MutableState runState = this.$runState$delegate;
        MutableState currentLyric = this.$currentLyric;
        MutableState timerJob = this.$timerJob;
        MutableState progressJob = this.$progressJob;
        MutableState muted = this.$muted$delegate;
        Animatable animatable = this.$alpha;
        j2.a_2 onAnimationEnd = this.$onAnimationEnd;
        // The UI shows running and the phase label taken from item.phases before onAnimationStart
        // runs.
        runState.setValue(RunState.RUNNING);
        currentLyric.setValue(((BreathPhase) W1.r_2.x0(this.$item.phases)).label);
        this.$onAnimationStart.invoke();
        // Both old jobs are cancelled first so no earlier loop keeps updating state alongside the
        // new one.
        v2.k0_2 timer = (v2.k0_2) timerJob.getValue();
        if (timer != null) {
            timer.cancel(null);
        }
        v2.k0_2 progress = (v2.k0_2) progressJob.getValue();
        if (progress != null) {
            progress.cancel(null);
        }
        // When muted the volume is 0, otherwise it is 1.
        exoPlayer.setVolume(((Boolean) muted.getValue()).booleanValue() ? 0.0f : 1.0f);
        // Rewinds to position 0 of media item 0.
        exoPlayer.seekTo(0, 0L);
        // 1 is Player.STATE_IDLE
        if (exoPlayer.getPlaybackState() == 1) {
            exoPlayer.prepare();
        }
        exoPlayer.play();
        // The new loop's handle goes into timerJob so the next reset can cancel it.
        timerJob.setValue(v2.F_2.w(coroutineScope, null, null, new BreathingSessionLoop(this.$item, exoPlayer, animatable, onAnimationEnd, this.$track, this.$runState$delegate, this.$timerJob, this.$currentLyric, this.$progressJob, null), 3));
        return Unit.INSTANCE;
    }
}
