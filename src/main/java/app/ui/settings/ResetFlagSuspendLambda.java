/*
 * Coroutine body that sets a captured boolean state to false when reset is true or totalCount
 * equals Integer.MAX_VALUE, and otherwise leaves it unchanged. It has no suspension points, so it
 * finishes within the first invokeSuspend call.
 */
package app.ui.settings;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ResetFlagSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $reset;
    public final MutableState $reflexionStart;
    public final int $totalCount;

    public ResetFlagSuspendLambda(boolean reset, int totalCount, MutableState reflexionStart, Continuation continuation) {
        super(2, continuation);
        this.$reset = reset;
        this.$totalCount = totalCount;
        this.$reflexionStart = reflexionStart;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance with the same captured values, bound to the new
        // continuation.
        return new ResetFlagSuspendLambda(this.$reset, this.$totalCount, this.$reflexionStart, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetFlagSuspendLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resumed result is a failure, it is rethrown before any state is touched.
        ResultKt.throwOnFailure(obj);
        // For example, reset false with totalCount 5 leaves the state unchanged, while totalCount
        // Integer.MAX_VALUE clears it even when reset is false.
        if (this.$reset || this.$totalCount == Integer.MAX_VALUE) {
            this.$reflexionStart.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
