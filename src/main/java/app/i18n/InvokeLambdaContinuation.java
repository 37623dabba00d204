/*
 * Turns a plain Function0 into a two-argument suspend lambda that runs the action once per call
 * and finishes with Unit; the first argument's value is ignored.
 */
package app.i18n;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class InvokeLambdaContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements
            kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function0 action;

    public InvokeLambdaContinuation(kotlin.jvm.functions.Function0 action, Continuation continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        Continuation invokeLambdaContinuation = new InvokeLambdaContinuation(this.action, continuation);
        return invokeLambdaContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh copy through create; the first argument is cast to String, so
        // a non-String value throws before the action runs.
        return ((InvokeLambdaContinuation) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, and in that case the action never runs.
        kotlin.ResultKt.throwOnFailure(obj);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
