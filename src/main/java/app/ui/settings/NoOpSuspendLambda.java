/*
 * Suspend body that does nothing but check its resume value and return Unit.
 */
package app.ui.settings;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class NoOpSuspendLambda extends SuspendLambda implements Function1<Object, Object> {
    /**
     * The arity passed here applies only to this instance; copies made by create always use 1.
     */
    public NoOpSuspendLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new NoOpSuspendLambda(1, continuation);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object continuation) {
        ((NoOpSuspendLambda) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
