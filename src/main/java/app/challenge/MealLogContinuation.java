/*
 * Keeps the state of LoggingRepository.updateMealLog while it is suspended, including a list of
 * local image paths; repository1 is the instance it resumes on.
 */
package app.challenge;

import com.prirozo.app.data.local.entity.MealLogEntity;
import com.prirozo.app.data.repository.LoggingRepository;

import java.util.List;

public final class MealLogContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public long J$0;
    public MealLogEntity entry;
    public int label;
    public String userId;
    public String L$3;
    public String L$4;
    public String L$5;
    public LoggingRepository repository;
    public final LoggingRepository repository1;
    public Object result;
    public List<String> imageLocalPaths;

    public MealLogContinuation(LoggingRepository loggingRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository1 = loggingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resumption, e.g. 1 becomes 0x80000001; updateMealLog is
        // then re-entered with nulls, 0L and this continuation, and its result is returned
        // unboxed.
        this.label |= Integer.MIN_VALUE;
        return this.repository1.updateMealLog(null, null, 0L, null, null, null, null, this);
    }
}
