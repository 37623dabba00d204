/*
 * Resumption frame for LoggingRepository.checkFreeDayLimit. L$0 and L$1 are Set slots, so the
 * incoming result is stored in the Object slot L$2 instead; L$4 is a long. Resuming calls
 * checkFreeDayLimit again with this object.
 */
package app.challenge;

import com.prirozo.app.data.repository.LoggingRepository;

import java.util.Set;

public final class LoggingSetContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Set L$0;
    public Set L$1;
    public Object L$2;
    public Object L$3;
    public long L$4;
    public LoggingRepository L$5;
    public int label;
    public final LoggingRepository this$0;

    public LoggingSetContinuation(LoggingRepository loggingRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = loggingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$2 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkFreeDayLimit(null, 0L, this);
    }
}
