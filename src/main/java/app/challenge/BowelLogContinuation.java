/*
 * Keeps the state of LoggingRepository.updateBowelLog while it is suspended; repository1 is the
 * instance it resumes on and is fixed at construction.
 */
package app.challenge;

import com.prirozo.app.data.local.entity.BowelLogEntity;
import com.prirozo.app.data.repository.LoggingRepository;

public final class BowelLogContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public long J$0;
    public boolean Z$0;
    public BowelLogEntity entry;
    public int label;
    public LoggingRepository repository;
    public final LoggingRepository repository1;
    public Object result;
    public String userId;
    public int value1;
    public int value2;

    public BowelLogContinuation(LoggingRepository loggingRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository1 = loggingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // With the sign bit of label set, updateBowelLog is re-entered through this continuation;
        // every other argument is null, zero or false, and the return value is passed up
        // unchanged.
        return this.repository1.updateBowelLog(null, 0L, 0, 0, false, null, this);
    }
}
