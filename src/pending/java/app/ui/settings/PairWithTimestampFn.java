package app.ui.settings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Combines an array of values with a timestamp into one pair and never suspends.
 */
public final class PairWithTimestampFn extends b2.i_2 implements j2.f_2 {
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
        // Every call builds a fresh instance, so the array and timestamp of one call never leak
        // into another.
        PairWithTimestampFn pairWithTimestampFn = new PairWithTimestampFn(3, continuation);
        pairWithTimestampFn.L$0 = values;
        pairWithTimestampFn.J$0 = timestamp;
        return pairWithTimestampFn.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        V1.a_2.e(obj);
        return new V1.l_2((Object[]) this.L$0, new Long(this.J$0));
    }
}
