/*
 * Resumption frame for LoggingRepository.upsertMealLog, which takes eight values before its
 * continuation. The slots hold five strings, a List, a long in L$4 and a repository. Resuming
 * records the result in L$0 and calls upsertMealLog again with this object.
 */
package app.challenge;

import com.prirozo.app.data.repository.LoggingRepository;

import java.util.List;

public final class LoggingDetailContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public String L$1;
    public String L$2;
    public List L$3;
    public long L$4;
    public String L$5;
    public String L$6;
    public String L$7;
    public LoggingRepository L$8;
    public int label;
    public final LoggingRepository this$0;

    public LoggingDetailContinuation(LoggingRepository loggingRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = loggingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // Under the Kotlin coroutine convention, the sign bit marks this as a resumed frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.upsertMealLog(null, null, null, 0L, null, null, null, null, this);
    }
}
