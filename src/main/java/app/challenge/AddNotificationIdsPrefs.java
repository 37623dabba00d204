/*
 * Adds a batch of notification IDs to the deleted-server-IDs string set held in a DataStore
 * MutablePreferences. invoke is the entry point: it builds a fresh copy through create with the
 * given preferences bound, then runs invokeSuspend once. That run merges ids into the stored set
 * and returns Unit without suspending.
 */
package app.challenge;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.prirozo.app.data.repository.NotificationRepository;

import java.util.ArrayList;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AddNotificationIdsPrefs extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * IDs to merge; create passes the same list to every copy it makes.
     */
    public final ArrayList ids;

    /**
     * Bound by create before invokeSuspend runs, and cast to MutablePreferences there.
     */
    public Object preferences;

    public AddNotificationIdsPrefs(ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.ids = arrayList;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        AddNotificationIdsPrefs addNotificationIdsPrefs = new AddNotificationIdsPrefs(this.ids, continuation);
        addNotificationIdsPrefs.preferences = value;
        return addNotificationIdsPrefs;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object prefs, Object continuation) {
        return ((AddNotificationIdsPrefs) create((MutablePreferences) prefs, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        Preferences.Key<Set<String>> key = NotificationRepository.Companion.getDELETED_SERVER_IDS_KEY();
        // A missing key reads as null, so the empty set stands in and the first batch simply
        // becomes the stored set.
        Set set = (Set) mutablePreferences.get(key);
        if (set == null) {
            set = EmptySet.INSTANCE;
        }
        // SetsKt.plus builds a new set, so duplicates collapse: stored {a, b} plus ids [b, c]
        // writes {a, b, c}.
        mutablePreferences.set(key, kotlin.collections.SetsKt.plus(set, this.ids));
        return Unit.INSTANCE;
    }
}
