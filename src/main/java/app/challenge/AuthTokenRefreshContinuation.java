package app.challenge;

import com.prirozo.app.data.repository.AuthRepository;

/**
 * Holds the suspended state of AuthRepository.logout, keeping the repository in L$1.
 */
public final class AuthTokenRefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public AuthRepository L$1;
    public int label;
    public final AuthRepository this$0;

    public AuthTokenRefreshContinuation(AuthRepository this$0, kotlin.coroutines.jvm.internal.ContinuationImpl $completion) {
        super($completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.L$0 = $result;
        this.label |= Integer.MIN_VALUE;
        Object objInvokeSuspend = this.this$0.logout_IoAF18A(this);
        // The suspension marker passes through unchanged. Any finished result is wrapped in kotlin.Result.
        return objInvokeSuspend == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? objInvokeSuspend : ResultBox.box(objInvokeSuspend);
    }
}
