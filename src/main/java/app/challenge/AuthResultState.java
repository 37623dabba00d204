package app.challenge;

import com.prirozo.app.data.repository.AuthRepository;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for sendEmailCode. Unlike the other frames, it hands on the finished value wrapped
 * in a kotlin.Result.
 */
public final class AuthResultState extends ContinuationImpl {

    public final AuthRepository repository;

    public Object result;

    public int label;

    public AuthResultState(AuthRepository authRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = authRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit tells the callee it is resuming from this frame
        this.label |= Integer.MIN_VALUE;
        // Re-enters sendEmailCode with this frame, so it continues from label.
        Object sendResult = this.repository.sendEmailCode_0E7RQCE(null, null, this);
        // Box the raw value into a Result unless still suspended
        return sendResult == CoroutineSingletons.COROUTINE_SUSPENDED ? sendResult : ResultBox.box(sendResult);
    }
}
