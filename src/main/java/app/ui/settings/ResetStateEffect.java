/*
 * Coroutine body that hides a dialog and a sheet once the support state reports the conversation
 * closed, by setting both flags to false. While the conversation is open, nothing changes. Each
 * launch gets a fresh copy through create, and the body has no suspension point, so it finishes in
 * one step.
 */
package app.ui.settings;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResetStateEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ State settingsState;
    public final /* synthetic */ MutableState showDialog;
    public final /* synthetic */ MutableState showSheet;

    /**
     * The argument order is dialog flag, sheet flag, state holder, then continuation, and create
     * repeats that order.
     */
    public ResetStateEffect(MutableState mutableState, MutableState mutableState2, State state, Continuation continuation) {
        super(2, continuation);
        this.settingsState = state;
        this.showDialog = mutableState;
        this.showSheet = mutableState2;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetStateEffect(this.showDialog, this.showSheet, this.settingsState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ResetStateEffect effect = (ResetStateEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit text = Unit.INSTANCE;
        effect.invokeSuspend(text);
        return text;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any state is touched.
        ResultKt.throwOnFailure(obj);
        // The state's value must be a SupportState, or this cast throws ClassCastException.
        if (((SupportState) this.settingsState.getValue()).getConversationClosed()) {
            this.showDialog.setValue(Boolean.FALSE);
            this.showSheet.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
