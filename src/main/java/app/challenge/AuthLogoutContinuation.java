/*
 * Resume frame for AuthRepository.getStoredSession: invokeSuspend records the resumed value and
 * calls that method again with itself, returning whatever it returns, suspension marker included.
 */
package app.challenge;

import com.prirozo.app.data.repository.AuthRepository;

import kotlin.coroutines.Continuation;

public final class AuthLogoutContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final AuthRepository repository;

    public Object result;

    public int label;

    public AuthLogoutContinuation(AuthRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Result is stored before the sign bit of label is set as the Kotlin resume flag, so both
        // are in place before the re-entered call.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getStoredSession(this);
    }
}
