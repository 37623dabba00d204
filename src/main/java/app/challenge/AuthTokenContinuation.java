/*
 * Resumption frame for AuthRepository.Companion.clearLocalData. It records the result in L$0 and
 * calls that companion method with the context read from this$0 on each resumption, so the outer
 * repository supplies only the context.
 */
package app.challenge;

import com.prirozo.app.data.repository.AuthRepository;

public final class AuthTokenContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AuthRepository L$1;
    public Object L$0;
    public int label;
    public final AuthRepository this$0;

    public AuthTokenContinuation(AuthRepository authRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        return AuthRepository.Companion.clearLocalData(this.this$0.getContext(), this);
    }
}
