/*
 * Resume frame for NotificationRepository.markAllRead, keeping a saved repository and a
 * UserSession across the suspension point.
 */
package app.challenge;

import androidx.datastore.preferences.core.Preferences;

import com.prirozo.app.data.repository.NotificationRepository;

import java.util.Set;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import session.UserSession;

public final class NotificationSuspendStateC extends ContinuationImpl {

    public final NotificationRepository repository;

    public Object result;

    public NotificationRepository savedRepository;

    /**
     * Session held on the frame while markAllRead is suspended.
     */
    public UserSession savedSession;

    public int label;

    public NotificationSuspendStateC(NotificationRepository notificationRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = notificationRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit tells the callee it is resuming from this frame
        this.label |= Integer.MIN_VALUE;
        Preferences.Key<Set<String>> key = NotificationRepository.Companion.getDELETED_SERVER_IDS_KEY();
        // Re-entered with a null first argument and this frame. Its COROUTINE_SUSPENDED marker or
        // finished value goes back unchanged to the resuming code.
        return this.repository.markAllRead(null, this);
    }
}
