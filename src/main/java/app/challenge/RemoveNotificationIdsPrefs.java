/*
 * Adds one notification ID to the deleted-server-IDs string set in a DataStore MutablePreferences.
 * invoke binds the preferences on a fresh copy through create and runs invokeSuspend at once. That
 * run reads the current set, merges the ID, writes the result back and returns Unit without
 * suspending.
 */
package app.challenge;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.prirozo.app.data.repository.NotificationRepository;

import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RemoveNotificationIdsPrefs extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * A single ID, carried into every copy that create makes.
     */
    public final String notificationId;

    public Object preferences;

    public RemoveNotificationIdsPrefs(String notificationId, Continuation continuation) {
        super(2, continuation);
        this.notificationId = notificationId;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        RemoveNotificationIdsPrefs removeNotificationIdsPrefs = new RemoveNotificationIdsPrefs(this.notificationId, continuation);
        removeNotificationIdsPrefs.preferences = value;
        return removeNotificationIdsPrefs;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object prefs, Object continuation) {
        return ((RemoveNotificationIdsPrefs) create((MutablePreferences) prefs, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        Preferences.Key<Set<String>> key = NotificationRepository.Companion.getDELETED_SERVER_IDS_KEY();
        // An absent key reads as null, so the empty set stands in and the first write stores just
        // this ID.
        Set set = (Set) mutablePreferences.get(key);
        if (set == null) {
            set = EmptySet.INSTANCE;
        }
        // plus yields a new set, so {a, b} plus b stays {a, b} and plus c becomes {a, b, c};
        // adding an ID twice changes nothing.
        mutablePreferences.set(key, kotlin.collections.SetsKt.plus(set, this.notificationId));
        return Unit.INSTANCE;
    }
}
