/*
 * Coroutine body that, when run while the recording flag reads true, consumes the view model's
 * recording limit and then sets the limit-reached flag to true. It does not suspend. create copies
 * the three captured references into a new instance, and invoke runs that instance once.
 */
package app.ui.food;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.prirozo.app.ui.food.FoodPhotoViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RecordingLimitEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final FoodPhotoViewModel $viewModel;
    public final State<Boolean> $isRecording;
    public final MutableState<Boolean> $hasLimitReached;

    public RecordingLimitEffect(FoodPhotoViewModel foodPhotoViewModel, State<Boolean> state, MutableState<Boolean> mutableState, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = foodPhotoViewModel;
        this.$isRecording = state;
        this.$hasLimitReached = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RecordingLimitEffect(this.$viewModel, this.$isRecording, this.$hasLimitReached, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        RecordingLimitEffect effect = (RecordingLimitEffect) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // A false flag makes the run a no-op. The flag must not hold null, or unboxing throws.
        if ((Boolean) this.$isRecording.getValue()) {
            // The view model call comes first, so the shared flag turns true only after
            // consumeRecordingLimit returns without throwing.
            this.$viewModel.consumeRecordingLimit();
            this.$hasLimitReached.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
