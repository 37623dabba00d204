/*
 * Resume frame for a suspended AuthRepository.sendPhoneCode_0E7RQCE call. On resume, invokeSuspend
 * records the incoming value, flags label and re-enters sendPhoneCode_0E7RQCE with itself as the
 * continuation. It then returns either the suspension marker or the boxed outcome.
 */
package app.challenge;

import com.prirozo.app.data.repository.AuthRepository;

public final class AuthLoginContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final AuthRepository repository;

    public Object result;

    public int label;

    public AuthLoginContinuation(AuthRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is the Kotlin coroutine resume flag, so the called method treats
        // this frame as its own continuation being resumed.
        this.label |= Integer.MIN_VALUE;
        Object phoneCodeResult = this.repository.sendPhoneCode_0E7RQCE(null, null, this);
        // Only a finished sendPhoneCode result is wrapped in kotlin.Result. The COROUTINE_SUSPENDED marker
        // goes back unwrapped.
        if (phoneCodeResult == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return phoneCodeResult;
        }
        return ResultBox.box(phoneCodeResult);
    }
}
