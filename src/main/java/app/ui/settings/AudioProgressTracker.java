/*
 * Turns the audio player's position into training progress for the selected day. Each run reads
 * duration and position once and acts only when both are positive. It then records the first play,
 * raises the watched ratio only upward, marks completion at 90 percent and writes full progress to
 * the repository at 95 percent. The started and completed flags let the play and completion
 * tracking calls happen once while those states stay true, but the repository write has no such
 * guard and repeats on every run at or above 95 percent.
 */
package app.ui.settings;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.prirozo.app.ui.settings.GutBrainTrainingViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AudioProgressTracker extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final GbtDay $selectedGame;
    public final MutableState<Boolean> $trainingCompleted;
    public final MutableState<Boolean> $trainingStarted;
    public final MutableState<Float> $trainingWatchedRatio;
    public final State<AudioPlayerState> $vmState;
    public final GutBrainTrainingViewModel $vmTraining;

    public AudioProgressTracker(GbtDay trainingDay, GutBrainTrainingViewModel gutBrainTrainingViewModel, State<AudioPlayerState> state, MutableState<Boolean> mutableState, MutableState<Float> mutableState2, MutableState<Boolean> mutableState3, Continuation continuation) {
        super(2, continuation);
        this.$selectedGame = trainingDay;
        this.$vmTraining = gutBrainTrainingViewModel;
        this.$vmState = state;
        this.$trainingStarted = mutableState;
        this.$trainingWatchedRatio = mutableState2;
        this.$trainingCompleted = mutableState3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AudioProgressTracker(this.$selectedGame, this.$vmTraining, this.$vmState, this.$trainingStarted, this.$trainingWatchedRatio, this.$trainingCompleted, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AudioProgressTracker) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        State state = this.$vmState;
        long durationMs = ((AudioPlayerState) state.getValue()).getDurationMs();
        long positionMs = ((AudioPlayerState) state.getValue()).getPositionMs();
        // A zero or negative duration or position means nothing has played yet, so no tracking or
        // progress update happens.
        if (durationMs > 0 && positionMs > 0) {
            GbtDay trainingDay = this.$selectedGame;
            String str = trainingDay.getAudioAssetID();
            MutableState<Boolean> mutableState = this.$trainingStarted;
            boolean started = mutableState.getValue().booleanValue();
            GutBrainTrainingViewModel gutBrainTrainingViewModel = this.$vmTraining;
            String str2 = trainingDay.getAudioTitle();
            // The started flag is set before the tracking call, so a later run sees true and does
            // not track the play again.
            if (!started) {
                mutableState.setValue(Boolean.TRUE);
                gutBrainTrainingViewModel.trackAudioPlay(str, str2);
            }
            // Position over duration, clamped to 0..1; for example 54000 of 60000 ms gives 0.9,
            // which also meets the completion threshold below.
            float ratio = kotlin.ranges.RangesKt.coerceIn((float) positionMs / durationMs, 0.0f, 1.0f);
            MutableState<Float> mutableState2 = this.$trainingWatchedRatio;
            // The watched ratio only grows, so seeking backwards never lowers the stored progress.
            if (ratio > mutableState2.getValue().floatValue()) {
                mutableState2.setValue(ratio);
            }
            if (ratio >= 0.9f) {
                MutableState<Boolean> mutableState3 = this.$trainingCompleted;
                if (!mutableState3.getValue().booleanValue()) {
                    mutableState3.setValue(Boolean.TRUE);
                    gutBrainTrainingViewModel.trackAudioComplete(str, str2);
                }
            }
            // At 0.95 or above, for example position 57000 of 60000 ms, full progress 1.0 is
            // recorded under the day's id and the ratio is forced to 1.
            if (ratio >= 0.95f) {
                gutBrainTrainingViewModel.getProgressRepository().recordProgress(trainingDay.getId(), 1.0d);
                mutableState2.setValue(Float.valueOf(1.0f));
            }
        }
        return Unit.INSTANCE;
    }
}
