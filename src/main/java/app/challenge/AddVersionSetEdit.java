/*
 * Adds one string to the set stored under the dismissed-versions key of a MutablePreferences, as a
 * two-argument suspend lambda. invoke calls create, which copies value into a new instance and
 * binds the preferences object to prefs, then runs invokeSuspend on that instance. invokeSuspend
 * reads the current set and writes back the set with value added.
 */
package app.challenge;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.prirozo.app.data.repository.VersionCheckRepository;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AddVersionSetEdit extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object prefs;
    public final String value;

    public AddVersionSetEdit(String str, Continuation continuation) {
        super(2, continuation);
        this.value = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AddVersionSetEdit addVersionSetEdit = new AddVersionSetEdit(this.value, continuation);
        addVersionSetEdit.prefs = obj;
        return addVersionSetEdit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddVersionSetEdit) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Set updated;
        kotlin.ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.prefs;
        Preferences.Key key = VersionCheckRepository.Companion.getDismissedVersionsKey();
        Set set = (Set) mutablePreferences.get(key);
        // A missing key counts as an empty set, so the first addition stores a one-element set.
        if (set == null) {
            set = kotlin.collections.EmptySet.INSTANCE;
        }
        // plus returns a new set, so adding a value already present, e.g. "a" to {"a"}, leaves the
        // stored set unchanged.
        updated = kotlin.collections.SetsKt.plus(set, this.value);
        mutablePreferences.set(key, updated);
        return Unit.INSTANCE;
    }
}
