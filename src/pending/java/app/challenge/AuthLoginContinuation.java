package app.challenge;

import com.prirozo.app.data.repository.AuthRepository;

public final class AuthLoginContinuation extends b2.c_2 {

    public final AuthRepository repository;

    public Object result;

    public int label;

    public AuthLoginContinuation(AuthRepository repository, b2.c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit and keeps the low bits, so a label of 1 becomes Integer.MIN_VALUE
        // | 1.
        this.label |= Integer.MIN_VALUE;
        Object phoneCodeResult = this.repository.sendPhoneCode(null, null, this);
        // Only a finished sendPhoneCode result is wrapped in V1.o. The COROUTINE_SUSPENDED marker
        // goes back unwrapped.
        if (phoneCodeResult == a2.a_2.COROUTINE_SUSPENDED) {
            return phoneCodeResult;
        }
        return new V1.o(phoneCodeResult);
    }
}
