/*
 * Resume frame for NotificationRepository.saveNotification. On resume it keeps the incoming value
 * in result and flags label. It then re-enters saveNotification with itself as the continuation
 * and returns that call's result, which may be the suspension marker.
 */
package app.challenge;

import com.prirozo.app.data.repository.NotificationRepository;

public final class NotificationUpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public NotificationRepository repositoryRef;

    public final NotificationRepository repository;

    public Object result;

    public int label;

    public String firstArg;

    public String secondArg;

    public String thirdArg;

    public String fourthArg;

    public long fifthArg;

    public NotificationUpdateContinuation(NotificationRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label is the Kotlin coroutine signal that this frame is being
        // resumed.
        this.label |= Integer.MIN_VALUE;
        return this.repository.saveNotification(null, null, null, null, 0L, null, this);
    }
}
