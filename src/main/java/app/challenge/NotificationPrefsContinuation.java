/*
 * Resume frame for NotificationRepository.fetchNotifications. On resume it stores the incoming
 * value and sets the resume flag in label. It then calls fetchNotifications with itself as
 * continuation and returns that call's result unchanged, suspension marker included.
 */
package app.challenge;

import androidx.datastore.preferences.core.Preferences;

import com.prirozo.app.data.repository.NotificationRepository;

import session.UserSession;

public final class NotificationPrefsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public NotificationRepository repositoryRef;

    public final NotificationRepository repository;

    public UserSession state;

    public Object result;

    public int label;

    public NotificationPrefsContinuation(NotificationRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells the re-entered suspend method, by Kotlin coroutine
        // convention, that this is a resume of its own frame.
        this.label |= Integer.MIN_VALUE;
        Preferences.Key key = NotificationRepository.Companion.getDELETED_SERVER_IDS_KEY();
        return this.repository.fetchNotifications(null, this);
    }
}
