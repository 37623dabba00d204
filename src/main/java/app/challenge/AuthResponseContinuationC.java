/*
 * Carries AuthRepository.loginPhone_0E7RQCE across suspension, with slots for two objects and an
 * AuthResponse. Resuming stores the incoming result in L$0 and calls loginPhone_0E7RQCE again with
 * this object as the continuation; its raw return value is then checked below.
 */
package app.challenge;

import com.prirozo.app.data.model.AuthResponse;
import com.prirozo.app.data.repository.AuthRepository;

public final class AuthResponseContinuationC extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public AuthResponse L$2;
    public int label;
    public final AuthRepository this$0;

    public AuthResponseContinuationC(AuthRepository authRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // With the sign bit set, the callee treats this as a resumed frame under the Kotlin
        // coroutine convention.
        this.label |= Integer.MIN_VALUE;
        Object objInvokeSuspend = this.this$0.loginPhone_0E7RQCE(null, null, this);
        // The suspension marker passes through unchanged. Any finished result is wrapped in kotlin.Result
        // before it is returned.
        return objInvokeSuspend == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? objInvokeSuspend : ResultBox.box(objInvokeSuspend);
    }
}
