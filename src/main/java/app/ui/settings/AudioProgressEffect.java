/*
 * Reports audio playback milestones for one track by reading a player state and making view-model
 * tracking calls, each guarded by its own flag. Every run compares the current position with the
 * duration. It sets the caller's played flag on the first positive reading, and sets the completed
 * flag once progress reaches 90 percent. Both calls carry the "acute" source tag. The flags are
 * MutableState objects owned by the caller, so deduplication lasts only as long as the caller
 * keeps those same states.
 */
package app.ui.settings;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.prirozo.app.ui.settings.GBTAudioTokenViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ranges.RangesKt;

/**
 * 音频进度埋点：
 *   - 首次进入播放态（durationMs > 0 + positionMs > 0） → audio_play（去重）
 *   - 越过 90% 进度                                       → audio_complete（去重）
 */
public final class AudioProgressEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $audioId;
    public final MutableState<Boolean> $completedFlag;
    public final MutableState<Boolean> $playedFlag;
    public final String $audioTitle;
    public final State<AudioPlayerState> $progress;
    public final GBTAudioTokenViewModel $viewModel;

    public AudioProgressEffect(GBTAudioTokenViewModel gBTAudioTokenViewModel, String str, String str2, State<AudioPlayerState> state, MutableState<Boolean> mutableState, MutableState<Boolean> mutableState2, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = gBTAudioTokenViewModel;
        this.$audioId = str;
        this.$audioTitle = str2;
        this.$progress = state;
        this.$playedFlag = mutableState;
        this.$completedFlag = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh copy over the same captured state; the scope argument is not
        // used.
        return new AudioProgressEffect(this.$viewModel, this.$audioId, this.$audioTitle, this.$progress, this.$playedFlag, this.$completedFlag, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        AudioProgressEffect audioProgressEffect = (AudioProgressEffect) create(obj, (Continuation) obj2);
        // invokeSuspend has no suspension point, so the whole check finishes before Unit is
        // returned.
        audioProgressEffect.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        State<AudioPlayerState> state = this.$progress;
        long durationMs = state.getValue().getDurationMs();
        long positionMs = state.getValue().getPositionMs();
        // Requiring both values to be positive also keeps the division below from dividing by
        // zero.
        if (durationMs > 0 && positionMs > 0) {
            MutableState<Boolean> mutableState = this.$playedFlag;
            if (!mutableState.getValue().booleanValue()) {
                mutableState.setValue(true);
                this.$viewModel.trackAudioPlay(this.$audioId, this.$audioTitle, "acute");
            }
            // Example: 180000 of 200000 ms gives 0.9 and fires, while 179000 gives 0.895 and does
            // not. A position past the end is clamped to 1.0. If the first reading is already past
            // 90 percent, play and complete both fire in the same run.
            if (RangesKt.coerceIn(((float) positionMs) / ((float) durationMs), 0.0f, 1.0f) >= 0.9f) {
                MutableState<Boolean> mutableState2 = this.$completedFlag;
                if (!mutableState2.getValue().booleanValue()) {
                    mutableState2.setValue(true);
                    this.$viewModel.trackAudioComplete(this.$audioId, this.$audioTitle, "acute");
                }
            }
        }
        return Unit.INSTANCE;
    }
}
