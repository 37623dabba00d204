/*
 * Resume frame for a suspended AuthRepository.checkInviteCode_gIAlu_s call. On resume,
 * invokeSuspend stores the incoming value in result, flags label and calls checkInviteCode_gIAlu_s
 * again with itself as the continuation. It then passes back either the suspension marker or the
 * boxed outcome.
 */
package app.challenge;

import com.prirozo.app.data.repository.AuthRepository;

public final class AuthFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final AuthRepository repository;

    public Object result;

    public int label;

    public AuthFetchContinuation(AuthRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label is the Kotlin coroutine signal that the called suspend
        // method is being resumed with its own frame rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        Object inviteCodeResult = this.repository.checkInviteCode_gIAlu_s(null, this);
        // Only a finished checkInviteCode result is wrapped in kotlin.Result. The COROUTINE_SUSPENDED
        // marker goes back unwrapped.
        if (inviteCodeResult == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return inviteCodeResult;
        }
        return ResultBox.box(inviteCodeResult);
    }
}
