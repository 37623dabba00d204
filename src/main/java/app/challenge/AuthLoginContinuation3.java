/*
 * Holds the suspended state of AuthRepository.registerEmail_hUnOzRk so that the call can resume
 * where it stopped.
 */
package app.challenge;

import com.prirozo.app.data.model.AuthResponse;
import com.prirozo.app.data.repository.AuthRepository;

public final class AuthLoginContinuation3 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public AuthResponse response;
    public int label;
    public final AuthRepository repository;
    public Object result;

    public AuthLoginContinuation3(AuthRepository authRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, e.g. label 1 becomes 0x80000001;
        // registerEmail_hUnOzRk is then re-entered with this continuation and null for its other
        // arguments.
        this.label |= Integer.MIN_VALUE;
        Object objRegisterEmail = this.repository.registerEmail_hUnOzRk(null, null, null, null, null, this);
        // The suspension marker is passed up unchanged; any other outcome goes through
        // ResultBox.box.
        return objRegisterEmail == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? objRegisterEmail : ResultBox.box(objRegisterEmail);
    }
}
