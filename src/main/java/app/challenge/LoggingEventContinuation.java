/*
 * Resumption frame for LoggingRepository.insertBowelLog, keeping two strings, a repository, a
 * boolean, a long and two ints across suspension. Resuming saves the result in L$0 and re-enters
 * insertBowelLog with this object as the continuation.
 */
package app.challenge;

import com.prirozo.app.data.repository.LoggingRepository;

public final class LoggingEventContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public String L$1;
    public String L$2;
    public LoggingRepository L$3;
    public boolean Z$0;
    public long J$0;
    public int I$0;
    public int I$1;
    public int label;
    public final LoggingRepository this$0;

    public LoggingEventContinuation(LoggingRepository loggingRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = loggingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.insertBowelLog(null, 0L, 0, 0, false, null, this);
    }
}
