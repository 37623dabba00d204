/*
 * Coroutine body that may hide a visibility flag, run once per effect launch. create copies the
 * captured enabled flag, the limit and the state into a fresh instance, and invoke runs it
 * immediately.
 */
package app.ui.settings;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// Clears the flag when enabled or when the limit is unbounded.
public final class ResetFlagEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final int limit;
    public final MutableState visibleState;

    public ResetFlagEffect(boolean z, int i, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.enabled = z;
        this.limit = i;
        this.visibleState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ResetFlagEffect(this.enabled, this.limit, this.visibleState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetFlagEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result before touching any state.
        ResultKt.throwOnFailure(obj);
        // For example, enabled false with limit 5 leaves the state as is, while enabled false with
        // limit Integer.MAX_VALUE sets it to false. This code never sets the state to true.
        if (this.enabled || this.limit == Integer.MAX_VALUE) {
            this.visibleState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
