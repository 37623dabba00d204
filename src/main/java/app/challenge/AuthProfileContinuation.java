/*
 * Resumption puts the incoming result in L$0 and re-enters updateAvatarPreset with this object as
 * the continuation, returning whatever that call returns, including the suspension marker.
 */
package app.challenge;

import com.prirozo.app.data.repository.AuthRepository;

/**
 * Holds the suspended state of AuthRepository.updateAvatarPreset between resumptions.
 */
public final class AuthProfileContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public int label;
    public final AuthRepository this$0;

    public AuthProfileContinuation(AuthRepository authRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // Under the Kotlin coroutine convention, the set sign bit tells the callee to reuse this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateAvatarPreset(null, this);
    }
}
