/*
 * Runs one breathing session as a coroutine body whose only step is a call to audioLyricAnimator.
 * The constructor stores the technique, the player, the animation, the finish callback, the scope
 * and four shared states. create copies these into a fresh instance for each start, invoke starts
 * that instance, and invokeSuspend moves it through the label states. A suspension returns control
 * to the caller, and the later resumption ends with Unit.
 */
package app.ui.settings;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableState;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine body of one breathing session: it runs {@code audioLyricAnimator} over the
 * technique's phases until the guide audio ends, fails or the job is cancelled.
 */
public final class BreathingSessionLoop extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * These captured values go to audioLyricAnimator unchanged and in this order. The four
     * MutableState fields are the same objects the creator holds, so the creator sees any write to
     * them.
     */
    public final BreathingTechnique $item;
    public final ExoPlayer $player;
    public final Animatable $animatable;
    public final Function0 $onFinished;
    public final CoroutineScope $scope;
    public final MutableState $runState;
    public final MutableState $timerJob;
    public final MutableState $currentLyric;
    public final MutableState $progressJob;
    /**
     * Resume point: 0 before the first run and 1 once audioLyricAnimator has been called. Any
     * other value makes invokeSuspend throw.
     */
    public int label;

    public BreathingSessionLoop(BreathingTechnique item, ExoPlayer player, Animatable animatable, Function0 onFinished, CoroutineScope scope, MutableState runState, MutableState timerJob, MutableState currentLyric, MutableState progressJob, Continuation continuation) {
        // Arity 2: the coroutine scope receiver plus the continuation.
        super(2, continuation);
        this.$item = item;
        this.$player = player;
        this.$animatable = animatable;
        this.$onFinished = onFinished;
        this.$scope = scope;
        this.$runState = runState;
        this.$timerJob = timerJob;
        this.$currentLyric = currentLyric;
        this.$progressJob = progressJob;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a new instance with the same captured values and the given continuation, so each
        // start begins at label 0 and does not reuse this instance's state.
        return new BreathingSessionLoop(this.$item, this.$player, this.$animatable, this.$onFinished, this.$scope, this.$runState, this.$timerJob, this.$currentLyric, this.$progressJob, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Starts a fresh copy with Unit as its first input. The body does not use obj.
        return ((BreathingSessionLoop) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                this.label = 1;
                // Sets label to 1 first, then passes this object as the continuation. If the
                // animator suspends, the suspension marker goes back to the caller. The resumption
                // re-enters at case 1, where a failed result, such as a cancellation, is rethrown.
                if (AudioLyricAnimatorKt.audioLyricAnimator(this.$item, this.$player, this.$animatable, this.$onFinished, this.$scope, this.$runState, this.$timerJob, this.$currentLyric, this.$progressJob, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
