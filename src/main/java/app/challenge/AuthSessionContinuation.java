/*
 * Holds the suspended state of AuthRepository.resetPassword_BWLJW6A between resumptions.
 */
package app.challenge;

import com.prirozo.app.data.repository.AuthRepository;

public final class AuthSessionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final AuthRepository repository;
    public Object result;

    public AuthSessionContinuation(AuthRepository authRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resumption before resetPassword_BWLJW6A is re-entered with
        // this continuation and null for its other arguments.
        this.label |= Integer.MIN_VALUE;
        Object objResetPassword = this.repository.resetPassword_BWLJW6A(null, null, null, this);
        // The suspension marker passes up unchanged; any other outcome goes through ResultBox.box.
        return objResetPassword == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? objResetPassword : ResultBox.box(objResetPassword);
    }
}
