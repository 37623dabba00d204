/*
 * Suspend three-argument function that pairs an array of values with a long timestamp and returns
 * Pair(values, timestamp) without suspending. invoke builds a fresh instance for each call, stores
 * the arguments in its fields and runs the body at once, so instances are never shared between
 * calls.
 */
package app.ui.settings;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class PairWithTimestampFn extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Object[] L$0;
    public long J$0;

    public PairWithTimestampFn(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Object[] values = (Object[]) obj;
        long timestamp = ((Number) obj2).longValue();
        Continuation continuation = (Continuation) obj3;
        PairWithTimestampFn pairWithTimestampFn = new PairWithTimestampFn(3, continuation);
        pairWithTimestampFn.L$0 = values;
        pairWithTimestampFn.J$0 = timestamp;
        return pairWithTimestampFn.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The timestamp is boxed as a Long so it can go into the generic Pair next to the array.
        return new Pair((Object[]) this.L$0, new Long(this.J$0));
    }
}
