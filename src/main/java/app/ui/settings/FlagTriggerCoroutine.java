/*
 * Checks the change-password UI state once per launch and, if its shouldDismiss flag is set, calls
 * the captured success action. The state is read through the State holder when the body runs, so
 * the value checked is the current one, not the one present when the instance was built. The body
 * never suspends and always returns Unit.
 */
package app.ui.settings;

import androidx.compose.runtime.State;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class FlagTriggerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 $successAction;
    public final State $uiState;

    public FlagTriggerCoroutine(Function0 composeNodeFactory, State state, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$successAction = composeNodeFactory;
        this.$uiState = state;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new FlagTriggerCoroutine(this.$successAction, this.$uiState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FlagTriggerCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // The cast assumes the holder contains a ChangePasswordUiState. A false flag leaves the
        // action uncalled.
        if (((ChangePasswordUiState) this.$uiState.getValue()).getShouldDismiss()) {
            this.$successAction.invoke();
        }
        return Unit.INSTANCE;
    }
}
