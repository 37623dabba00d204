/*
 * Resume frame for NotificationRepository.removeNotificationForUser, keeping a saved repository
 * and a String ID across the suspension point.
 */
package app.challenge;

import com.prirozo.app.data.repository.NotificationRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NotificationSuspendStateB extends ContinuationImpl {

    public final NotificationRepository repository;

    public Object result;

    public NotificationRepository savedRepository;

    /**
     * ID held on the frame while the call is suspended.
     */
    public String savedId;

    public int label;

    public NotificationSuspendStateB(NotificationRepository notificationRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = notificationRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit tells the callee it is resuming from this frame
        this.label |= Integer.MIN_VALUE;
        // The return value, whether COROUTINE_SUSPENDED or finished, is handed back unchanged.
        return this.repository.removeNotificationForUser(null, this);
    }
}
