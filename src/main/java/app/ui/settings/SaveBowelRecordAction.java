/*
 * One click-handler type serving two jobs, chosen by kind. Kinds 0 and 1 stop breathing playback
 * through BreathingScreensKt.stopPlayback; kind 2 reads the current form values and saves a bowel
 * record through LoggingViewModel. The same untyped fields are reused by both shapes, so the
 * constructor used decides what each field holds, and invoke casts them to match.
 */
package app.ui.settings;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.media3.exoplayer.ExoPlayer;

import com.prirozo.app.ui.logging.LoggingViewModel;

import kotlin.Unit;

public final class SaveBowelRecordAction implements kotlin.jvm.functions.Function0 {
    /**
     * The first constructor should get 0 or 1. Any other value reaches the default branch, whose
     * casts expect the second constructor's types and would throw ClassCastException.
     */
    public final int kind;
    /**
     * Holds the ExoPlayer for kinds 0 and 1, and the LoggingViewModel for kind 2.
     */
    public final Object $memo;
    /**
     * Holds the CoroutineScope for kinds 0 and 1, and the record's string for kind 2; $scope
     * likewise holds the Animatable or the score state.
     */
    public final Object $state;
    public final MutableState $eventType;
    public final MutableState $result;
    public final Object $scope;
    public final MutableState $duration;
    public final MutableState $count;

    public SaveBowelRecordAction(ExoPlayer exoPlayer, kotlinx.coroutines.CoroutineScope coroutineScope, MutableState eventType, MutableState result, Animatable animatable, MutableState duration, MutableState count, int kind) {
        this.kind = kind;
        this.$memo = exoPlayer;
        this.$state = coroutineScope;
        this.$eventType = eventType;
        this.$result = result;
        this.$scope = animatable;
        this.$duration = duration;
        this.$count = count;
    }

    public SaveBowelRecordAction(LoggingViewModel loggingViewModel, String str, MutableLongState durationState, MutableIntState countState, MutableIntState scoreState, MutableState eventType, MutableState result) {
        // This constructor always sets kind 2, so invoke takes the save branch.
        this.kind = 2;
        this.$memo = loggingViewModel;
        this.$state = str;
        this.$duration = durationState;
        this.$count = countState;
        this.$scope = scoreState;
        this.$eventType = eventType;
        this.$result = result;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BreathingScreensKt.stopPlayback((ExoPlayer) this.$memo, (kotlinx.coroutines.CoroutineScope) this.$state, this.$eventType, this.$result, (Animatable) this.$scope, this.$duration, this.$count);
                return Unit.INSTANCE;
            case 1:
                BreathingScreensKt.stopPlayback((ExoPlayer) this.$memo, (kotlinx.coroutines.CoroutineScope) this.$state, this.$eventType, this.$result, (Animatable) this.$scope, this.$duration, this.$count);
                return Unit.INSTANCE;
            default:
                // The values are read when the handler is clicked, not at construction, so the
                // saved record reflects the latest edits in the form.
                long duration = ((MutableLongState) this.$duration).getLongValue();
                int count = ((MutableIntState) this.$count).getIntValue();
                int score = ((MutableIntState) this.$scope).getIntValue();
                boolean eventFlag = ((Boolean) this.$eventType.getValue()).booleanValue();
                String result = (String) this.$result.getValue();
                ((LoggingViewModel) this.$memo).saveBowel((String) this.$state, duration, count, score, eventFlag, result);
                return Unit.INSTANCE;
        }
    }
}
