/*
 * One-argument suspend lambda with an empty body. invoke makes a fresh instance through create,
 * runs it at once with Unit and returns Unit, so calling it never suspends.
 */
package app.challenge;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend lambda that does nothing.
 */
public final class StartupUnitLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public StartupUnitLambda(int i, Continuation completion) {
        super(i, completion);
    }

    @Override
    public final Continuation create(Continuation completion) {
        // The new instance always gets arity 1, independent of the value this one was built with.
        StartupUnitLambda continuation = new StartupUnitLambda(1, completion);
        return continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        StartupUnitLambda continuation = (StartupUnitLambda) create((Continuation) obj);
        Unit result = Unit.INSTANCE;
        continuation.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Only a failed Result input throws; everything else ends immediately with Unit.
        kotlin.ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
