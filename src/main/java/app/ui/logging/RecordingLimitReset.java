/*
 * Coroutine body that reacts to the recording-limit state of the log UI. When
 * getRecordingLimitReached is true, it calls clearRecordingLimit on the LoggingViewModel and sets
 * a local Compose flag to true. invoke builds a fresh copy with create and runs invokeSuspend
 * synchronously, returning Unit.
 */
package app.ui.logging;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.prirozo.app.ui.logging.LoggingViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RecordingLimitReset extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LoggingViewModel viewModel;
    public final State<LogUiState> logState;
    /**
     * Local flag shared with the caller; this class only ever sets it to true.
     */
    public final MutableState<Boolean> recordingLimitReached;

    public RecordingLimitReset(LoggingViewModel viewModel, State<LogUiState> logState, MutableState<Boolean> recordingLimitReached, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.logState = logState;
        this.recordingLimitReached = recordingLimitReached;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RecordingLimitReset(this.viewModel, this.logState, this.recordingLimitReached, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        RecordingLimitReset reset = (RecordingLimitReset) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        reset.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // When the state reports false nothing changes, and the local flag is never set back to
        // false here.
        if (this.logState.getValue().getRecordingLimitReached()) {
            this.viewModel.clearRecordingLimit();
            this.recordingLimitReached.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
