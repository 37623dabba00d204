package app.challenge;

import com.prirozo.app.data.repository.NotificationRepository;

import model.UserSession;

public final class NotificationFetchContinuation extends b2.c_2 {

    public NotificationRepository repositoryRef;

    public final NotificationRepository repository;

    public UserSession state;

    public Object result;

    public int label;

    public NotificationFetchContinuation(NotificationRepository repository, b2.c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    /**
     * Stores the resumed value and sets the sign bit of label before calling refreshNotifications.
     * Its return goes back unchanged.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.refreshNotifications(this);
    }
}
