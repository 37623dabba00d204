/*
 * Resume frame for AuthRepository.saveAuthSession. It holds the repository to re-enter, a
 * repository and ServerUser saved across the suspension point, the resume value and the step
 * label.
 */
package app.challenge;

import androidx.datastore.preferences.core.Preferences;

import com.prirozo.app.data.model.ServerUser;
import com.prirozo.app.data.repository.AuthRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuthSuspendState extends ContinuationImpl {

    public final AuthRepository repository;

    /**
     * Outcome the awaited call resumed with, kept on the frame before re-entry.
     */
    public Object result;

    public AuthRepository savedRepository;

    public ServerUser savedUser;

    public int label;

    public AuthSuspendState(AuthRepository authRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = authRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit tells the callee it is resuming from this frame
        this.label |= Integer.MIN_VALUE;
        Preferences.Key key = AuthRepository.Companion.getTokenKey();
        // Re-enters saveAuthSession with this frame. The result is COROUTINE_SUSPENDED if it
        // suspends again, otherwise its finished value for the caller continuation.
        return this.repository.saveAuthSession(null, null, this);
    }
}
