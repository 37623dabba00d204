/*
 * Resume frame for NotificationRepository.syncAfterLogin, carrying the repository to re-enter and
 * a saved repository kept across the suspension point.
 */
package app.challenge;

import com.prirozo.app.data.repository.NotificationRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NotificationSuspendState extends ContinuationImpl {

    public final NotificationRepository repository;

    /**
     * Outcome the awaited call resumed with.
     */
    public Object result;

    public NotificationRepository savedRepository;

    public int label;

    public NotificationSuspendState(NotificationRepository notificationRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = notificationRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit tells the callee it is resuming from this frame
        this.label |= Integer.MIN_VALUE;
        // syncAfterLogin takes only the continuation. Re-entering with this frame returns
        // COROUTINE_SUSPENDED or its finished value.
        return this.repository.syncAfterLogin(this);
    }
}
