/*
 * Resume frame for NotificationRepository.refreshNotifications: when resumed it saves the incoming
 * value, marks label and calls refreshNotifications again with itself. It returns that call's
 * result directly, including a suspension marker.
 */
package app.challenge;

import com.prirozo.app.data.repository.NotificationRepository;

import session.UserSession;

public final class NotificationFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public NotificationRepository repositoryRef;

    public final NotificationRepository repository;

    public UserSession state;

    public Object result;

    public int label;

    public NotificationFetchContinuation(NotificationRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is the Kotlin coroutine resume flag.
        this.label |= Integer.MIN_VALUE;
        return this.repository.refreshNotifications(this);
    }
}
