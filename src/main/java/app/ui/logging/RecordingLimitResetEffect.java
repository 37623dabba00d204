/*
 * Launched-effect body that reads the current logging UI state and, when it reports the recording
 * limit reached, tells the view model to clear that flag. It then sets a local mutable state to
 * true, moving the signal from the shared view model into screen-local state.
 */
package app.ui.logging;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.prirozo.app.ui.logging.LoggingViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class RecordingLimitResetEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LoggingViewModel loggingViewModel;

    public final State limitState;

    public final MutableState recordingLimitReached;

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // The value is taken at run time. A false flag leaves both the view model and the local
        // state untouched.
        if (((LogUiState) this.limitState.getValue()).getRecordingLimitReached()) {
            // Clearing before raising the local flag means the next view model state no longer
            // carries the limit, while the local state keeps the notice shown.
            this.loggingViewModel.clearRecordingLimit();
            this.recordingLimitReached.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invokeSuspend has nothing to suspend on, so calling it directly finishes the whole
        // effect before returning Unit.
        RecordingLimitResetEffect recordingLimitResetEffect = (RecordingLimitResetEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        recordingLimitResetEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        State state = this.limitState;
        MutableState mutableState = this.recordingLimitReached;
        // The copy keeps the same view model and state references and only binds the new
        // continuation.
        return new RecordingLimitResetEffect(this.loggingViewModel, state, mutableState, continuation);
    }

    public RecordingLimitResetEffect(LoggingViewModel loggingViewModel, State state, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.loggingViewModel = loggingViewModel;
        this.limitState = state;
        this.recordingLimitReached = mutableState;
    }
}
