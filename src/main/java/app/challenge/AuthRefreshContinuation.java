/*
 * Holds the suspended state of AuthRepository.registerPhone_yxL6bBk so that the call can resume
 * where it stopped.
 */
package app.challenge;

import com.prirozo.app.data.model.AuthResponse;
import com.prirozo.app.data.repository.AuthRepository;

public final class AuthRefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public AuthResponse response;
    public int label;
    public final AuthRepository repository;
    public Object result;

    public AuthRefreshContinuation(AuthRepository authRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resumption, e.g. 2 becomes 0x80000002;
        // registerPhone_yxL6bBk is then re-entered with this continuation and null for its other
        // arguments.
        this.label |= Integer.MIN_VALUE;
        Object objRegisterPhone = this.repository.registerPhone_yxL6bBk(null, null, null, null, this);
        // The suspension marker is returned unchanged; any other outcome goes through
        // ResultBox.box.
        return objRegisterPhone == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? objRegisterPhone : ResultBox.box(objRegisterPhone);
    }
}
