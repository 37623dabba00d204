/*
 * Coroutine body that finishes a pending dismiss once a progress result settles. If the pending
 * flag is set and the result is one of four states, it raises the dismiss flag and clears the
 * pending one. Each run gets a fresh instance from create, which copies the three captured states.
 */
package app.ui.settings;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.challenge.Disappear;
import app.challenge.MustUpdate;
import app.challenge.PaidSubscription;
import app.challenge.ProgressIdle;
import app.challenge.ProgressState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PendingDismissEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState dismissFlag;
    public final MutableState pendingFlag;
    public final State resultState;

    public PendingDismissEffect(MutableState pendingFlag, MutableState dismissFlag, State resultState, Continuation continuation) {
        super(2, continuation);
        this.pendingFlag = pendingFlag;
        this.resultState = resultState;
        this.dismissFlag = dismissFlag;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PendingDismissEffect(this.pendingFlag, this.dismissFlag, this.resultState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((PendingDismissEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (((Boolean) this.pendingFlag.getValue()).booleanValue()) {
            ProgressState progressState = (ProgressState) this.resultState.getValue();
            // Any other state leaves both flags as they are, so the pending flag stays true and a
            // later run checks again. The dismiss flag is raised before the pending flag is
            // cleared.
            if ((progressState instanceof Disappear) || (progressState instanceof PaidSubscription) || (progressState instanceof MustUpdate) || (progressState instanceof ProgressIdle)) {
                SettingsScreenKtKt.setFlag(this.dismissFlag, true);
                this.pendingFlag.setValue(Boolean.FALSE);
            }
        }
        return Unit.INSTANCE;
    }
}
