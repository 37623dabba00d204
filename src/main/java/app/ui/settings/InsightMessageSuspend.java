/*
 * Runs one of two suspend computations, chosen by mode. Each invoke copies its arguments into a
 * new instance and runs invokeSuspend at once. Mode 0 turns an int, a text and a set of strings
 * into a Triple of the int, the text and the count of distinct keys. Mode 1 passes an int and a
 * list to TodayViewModel.computeInsightMessage and returns its result.
 */
package app.ui.settings;

import com.prirozo.app.ui.today.TodayViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;

public final class InsightMessageSuspend extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public int first;
    public Object second;
    public final int mode;
    /**
     * Holds the string set in mode 0 but the TodayViewModel in mode 1, so it must hold the type
     * the current mode expects.
     */
    public Object third;

    public InsightMessageSuspend(int arity, Continuation continuation) {
        super(arity, continuation);
        this.mode = 0;
    }

    public InsightMessageSuspend(TodayViewModel source, Continuation continuation) {
        super(4, continuation);
        this.mode = 1;
        this.third = source;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        int mode = this.mode;
        // The first argument must be a Number in both modes; it becomes first.
        int intValue = ((Number) o).intValue();
        switch (mode) {
            case 0:
                {
                    String text = (String) o1;
                    Set set = (Set) o2;
                    Continuation continuation = (Continuation) o3;
                    // A new instance per call keeps first, second and third separate between calls
                    // made on the shared lambda.
                    InsightMessageSuspend next = new InsightMessageSuspend(4, continuation);
                    next.first = intValue;
                    next.second = text;
                    next.third = set;
                    return next.invokeSuspend(Unit.INSTANCE);
                }
            default:
                {
                    List list = (List) o1;
                    Continuation continuation = (Continuation) o3;
                    InsightMessageSuspend next = new InsightMessageSuspend((TodayViewModel) this.third, continuation);
                    next.first = intValue;
                    next.second = list;
                    return next.invokeSuspend(Unit.INSTANCE);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        switch (mode) {
            case 0:
                {
                    ResultKt.throwOnFailure(o);
                    int first = this.first;
                    String text = (String) this.second;
                    Iterable entries = (Iterable) this.third;
                    // Count distinct keys (the part before ':') in the set
                    ArrayList prefixes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
                    for (String s : (Iterable<String>) entries) {
                        // Keeps the text before the first colon, or the whole string when there is
                        // no colon. Example: {a:1, a:2, b} gives a, a, b, so size is 2.
                        prefixes.add(StringsKt.substringBefore(s, ":", s));
                    }
                    int size = CollectionsKt.toSet(prefixes).size();
                    return new Triple(Integer.valueOf(first), text, Integer.valueOf(size));
                }
            default:
                {
                    ResultKt.throwOnFailure(o);
                    int first = this.first;
                    List list = (List) this.second;
                    return ((TodayViewModel) this.third).computeInsightMessage(first, list);
                }
        }
    }
}
