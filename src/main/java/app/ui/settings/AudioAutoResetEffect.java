/*
 * Resets the audio player once a played clip has reached its end, and re-arms the playback range
 * so that range can play again. Each run reads the current player state once. The reset happens
 * only when the user meant to play, duration and position are both known, the position is within
 * 500 ms of the end, the player has stopped, auto-play is on, playback is not paused and a range
 * pair was supplied. create copies every captured value into a fresh instance for each launch, and
 * invoke runs that copy without suspending.
 */
package app.ui.settings;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.prirozo.app.ui.settings.AudioPlayerViewModel;
import com.prirozo.app.ui.settings.GBTAudioTokenViewModel;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class AudioAutoResetEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $autoPlay;
    public final boolean $isPaused;
    /**
     * Start and end of the range to replay, read as Numbers; when it is null the reset is skipped
     * even if every other condition holds.
     */
    public final Pair $playbackRange;
    public final MutableState<Boolean> $playerResetKey;
    public final MutableIntState $rangeEnd$delegate;
    public final MutableIntState $rangeStart$delegate;
    public final State<AudioPlayerState> $state$delegate;
    public final MutableState<Boolean> $userIntendedPlay$delegate;
    public final AudioPlayerViewModel $vm;
    public final GBTAudioTokenViewModel $vmToken;

    public AudioAutoResetEffect(boolean autoPlay, boolean isPaused, Pair playbackRange, State<AudioPlayerState> state, MutableState<Boolean> userIntendedPlay, AudioPlayerViewModel vm, GBTAudioTokenViewModel vmToken, MutableState<Boolean> playerResetKey, MutableIntState rangeStart, MutableIntState rangeEnd, Continuation continuation) {
        super(2, continuation);
        this.$autoPlay = autoPlay;
        this.$isPaused = isPaused;
        this.$playbackRange = playbackRange;
        this.$state$delegate = state;
        this.$userIntendedPlay$delegate = userIntendedPlay;
        this.$vm = vm;
        this.$vmToken = vmToken;
        this.$playerResetKey = playerResetKey;
        this.$rangeStart$delegate = rangeStart;
        this.$rangeEnd$delegate = rangeEnd;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AudioAutoResetEffect(this.$autoPlay, this.$isPaused, this.$playbackRange, this.$state$delegate, this.$userIntendedPlay$delegate, this.$vm, this.$vmToken, this.$playerResetKey, this.$rangeStart$delegate, this.$rangeEnd$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each launch builds a fresh copy through create and runs it straight through; the body
        // never suspends, so the result is always Unit.
        return ((AudioAutoResetEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        State state = this.$state$delegate;
        long durationMs = ((AudioPlayerState) state.getValue()).getDurationMs();
        long positionMs = ((AudioPlayerState) state.getValue()).getPositionMs();
        // Example: with a duration of 60000, a position of 59600 falls inside the 500 ms window
        // (59600 >= 59500) but 59400 does not; a zero position or duration, as before media is
        // loaded, never triggers a reset.
        if (((Boolean) this.$userIntendedPlay$delegate.getValue()).booleanValue() && durationMs > 0 && positionMs > 0 && positionMs >= durationMs - 500 && !((AudioPlayerState) state.getValue()).isPlaying() && this.$autoPlay && !this.$isPaused) {
            Pair pair = this.$playbackRange;
            if (pair != null) {
                int start = ((Number) pair.getFirst()).intValue();
                int end = ((Number) pair.getSecond()).intValue();
                AudioPlayerViewModel audioPlayerViewModel = this.$vm;
                GBTAudioTokenViewModel gBTAudioTokenViewModel = this.$vmToken;
                MutableIntState mutableIntState = this.$rangeStart$delegate;
                MutableIntState mutableIntState2 = this.$rangeEnd$delegate;
                // The view model reset and token clear run before the state writes, so the reset
                // key and new range bounds are published only after the player has been cleared.
                audioPlayerViewModel.reset();
                gBTAudioTokenViewModel.clearToken();
                // The reset key and both range bounds are snapshot state writes, so any
                // composition reading them sees the new values.
                this.$playerResetKey.setValue(Boolean.TRUE);
                mutableIntState.setIntValue(start);
                mutableIntState2.setIntValue(end);
            }
        }
        return Unit.INSTANCE;
    }
}
