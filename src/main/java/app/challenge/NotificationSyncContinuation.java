/*
 * Resume frame for NotificationRepository.clearNotificationsForUser. When resumed it records the
 * value, flags label and calls that method again with itself. Whatever the call returns,
 * suspension marker included, goes straight back.
 */
package app.challenge;

import com.prirozo.app.data.repository.NotificationRepository;

public final class NotificationSyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public NotificationRepository repositoryRef;

    public final NotificationRepository repository;

    public Object result;

    public int label;

    public String key;

    public NotificationSyncContinuation(NotificationRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is the Kotlin coroutine resume flag.
        this.label |= Integer.MIN_VALUE;
        return this.repository.clearNotificationsForUser(null, this);
    }
}
