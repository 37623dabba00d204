package app.challenge;

import com.prirozo.app.data.local.entity.DormeToEntity;
import com.prirozo.app.data.repository.LoggingRepository;

/**
 * Holds the saved state of updateDormeTo, including its five int values and timestamp, across
 * suspension.
 */
public final class DormeToContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DormeToEntity entry;
    public int label;
    public LoggingRepository repository;
    public final LoggingRepository repository1;
    public Object result;
    public int value1;
    public int value2;
    public int value3;
    public int value4;
    public int value5;
    public long timestamp;
    public String userId;

    public DormeToContinuation(LoggingRepository loggingRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository1 = loggingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label to mark a resumption, then re-enters updateDormeTo with
        // this object.
        this.label |= Integer.MIN_VALUE;
        return this.repository1.updateDormeTo(null, 0L, 0, 0, 0, 0, 0, null, this);
    }
}
