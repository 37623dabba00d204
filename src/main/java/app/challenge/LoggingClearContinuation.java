/*
 * Keeps the state of LoggingRepository.updateMealNote while it is suspended, resuming on
 * repository1.
 */
package app.challenge;

import com.prirozo.app.data.repository.LoggingRepository;

public final class LoggingClearContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public LoggingRepository repository;
    public final LoggingRepository repository1;
    public Object result;
    public String userId;

    public LoggingClearContinuation(LoggingRepository loggingRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository1 = loggingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption; updateMealNote is then re-entered with two nulls and
        // this continuation, and its result is returned unboxed.
        this.label |= Integer.MIN_VALUE;
        return this.repository1.updateMealNote(null, null, this);
    }
}
