/*
 * Holds the suspended state of AuthRepository.updateDisplayName between resumptions.
 */
package app.challenge;

import com.prirozo.app.data.repository.AuthRepository;

public final class AuthSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public int label;
    public final AuthRepository repository;
    public Object result;

    public AuthSuspendContinuation(AuthRepository authRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // After the sign bit of label marks the resumption, updateDisplayName is re-entered with
        // this continuation, and its return value is passed up without boxing.
        return this.repository.updateDisplayName(null, this);
    }
}
