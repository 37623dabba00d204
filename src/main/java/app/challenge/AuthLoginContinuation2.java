/*
 * Keeps AuthRepository.updateProfileSetting's locals in fields across suspension. On resumption it
 * stores the incoming result in L$0 and calls updateProfileSetting again with itself as the
 * continuation.
 */
package app.challenge;

import com.prirozo.app.data.repository.AuthRepository;

public final class AuthLoginContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public AuthRepository L$1;
    public String L$2;
    public Object L$3;
    public int label;
    public final AuthRepository this$0;

    public AuthLoginContinuation2(AuthRepository authRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // Under the Kotlin coroutine convention, the sign bit marks this as a resumed frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateProfileSetting(null, null, this);
    }
}
