package app.notifications.injection;

import com.prirozo.app.notifications.FcmTokenRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of FcmTokenRepository.uploadFcmToken.
public final class FcmTokenRegistrationContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final FcmTokenRepository repository;

    public FcmTokenRegistrationContinuation(FcmTokenRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this object as a resumption of the saved call.
        this.state |= Integer.MIN_VALUE;
        // The return value is passed on, so a suspension marker or result reaches the caller.
        return repository.uploadFcmToken(this);
    }
}
