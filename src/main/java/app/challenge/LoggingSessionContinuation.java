/*
 * Resumption frame for LoggingRepository.upsertDormeTo. Unlike the frames that store the incoming
 * result in L$0, this one keeps a String in L$0 and puts the result in its separate result field.
 * Resuming then calls upsertDormeTo again with this object.
 */
package app.challenge;

import com.prirozo.app.data.repository.LoggingRepository;

/**
 * Holds the suspended state of LoggingRepository.upsertDormeTo. Five ints, three strings, a
 * Boolean and a long survive each resumption.
 */
public final class LoggingSessionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String L$0;
    public String L$1;
    public String L$2;
    public Boolean L$3;
    public LoggingRepository L$4;
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public int I$4;
    public int label;
    public long J$0;
    public Object result;
    public final LoggingRepository this$0;

    public LoggingSessionContinuation(LoggingRepository loggingRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = loggingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // L$0 is typed String and cannot hold an arbitrary Object result, so the result lands in
        // this field.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Under the Kotlin coroutine convention, the sign bit set just above marks a resumed
        // frame.
        return this.this$0.upsertDormeTo(null, null, 0L, 0, 0, 0, 0, 0, null, this);
    }
}
