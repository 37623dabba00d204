/*
 * Starts or restarts a breathing session. It marks the run state RUNNING, shows the first phase's
 * label, notifies the caller, cancels any timer and progress jobs, rewinds the player and plays it
 * at a volume set by the mute flag, then launches a BreathingSessionLoop in the captured scope and
 * stores its Job. The MutableState holders are shared with the loop and the surrounding screen, so
 * the order matters: old jobs are cancelled before the new loop's Job replaces the stored timer.
 */
package app.ui.settings;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableState;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class ResetPlayerAction implements Function0 {
    public final BreathingTechnique $item;
    public final Function0 $onAnimationStart;
    public final ExoPlayer $player;
    public final CoroutineScope $track;
    public final MutableState $runState$delegate;
    public final MutableState $currentLyric;
    public final MutableState $timerJob;
    public final MutableState $progressJob;
    public final MutableState $muted$delegate;
    public final Animatable $alpha;
    public final Function0 $onAnimationEnd;

    public ResetPlayerAction(BreathingTechnique breathingTechnique, Function0 onAnimationStart, ExoPlayer exoPlayer, CoroutineScope coroutineScope, MutableState runState, MutableState currentLyric, MutableState timerJob, MutableState progressJob, MutableState muted, Animatable animatable, Function0 onAnimationEnd) {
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
        CoroutineScope coroutineScope = this.$track;
        MutableState runState = this.$runState$delegate;
        MutableState currentLyric = this.$currentLyric;
        MutableState timerJob = this.$timerJob;
        MutableState progressJob = this.$progressJob;
        MutableState muted = this.$muted$delegate;
        Animatable animatable = this.$alpha;
        Function0 onAnimationEnd = this.$onAnimationEnd;
        runState.setValue(AnimationStatus.RUNNING);
        // first() throws NoSuchElementException if the technique has no phases, before any job or
        // the player is touched.
        currentLyric.setValue(((BreathPhase) CollectionsKt.first(this.$item.getPhases())).getLabel());
        this.$onAnimationStart.invoke();
        // The earlier loop's jobs are cancelled first so they stop before the new loop takes over
        // the same player and states; progressJob is only cancelled here, and its holder is handed
        // to the new loop.
        Job timer = (Job) timerJob.getValue();
        if (timer != null) {
            timer.cancel(null);
        }
        Job progress = (Job) progressJob.getValue();
        if (progress != null) {
            progress.cancel(null);
        }
        // A muted flag gives volume 0; otherwise the volume is 1, full scale.
        exoPlayer.setVolume(((Boolean) muted.getValue()).booleanValue() ? 0.0f : 1.0f);
        // Seeks to position 0 of media item 0, so every start plays from the beginning.
        exoPlayer.seekTo(0, 0L);
        // 1 is Player.STATE_IDLE
        if (exoPlayer.getPlaybackState() == 1) {
            // prepare is called only from that state; in any other state, play continues with the
            // media already prepared.
            exoPlayer.prepare();
        }
        exoPlayer.play();
        // The loop starts at once on the captured scope, and its Job is stored so the next reset
        // can cancel it.
        timerJob.setValue(BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BreathingSessionLoop(this.$item, exoPlayer, animatable, onAnimationEnd, this.$track, this.$runState$delegate, this.$timerJob, this.$currentLyric, this.$progressJob, null)));
        return Unit.INSTANCE;
    }
}
