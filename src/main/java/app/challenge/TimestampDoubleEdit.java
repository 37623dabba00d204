/*
 * Writes the current time, in seconds as a double, under VersionCheckRepository's last-checked key
 * in a MutablePreferences. invoke calls create, which makes a new arity-2 instance bound to the
 * preferences object, then runs invokeSuspend on it.
 */
package app.challenge;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.prirozo.app.data.repository.VersionCheckRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TimestampDoubleEdit extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object prefs;

    public TimestampDoubleEdit(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create always passes arity 2, matching the two arguments that invoke accepts.
        TimestampDoubleEdit timestampDoubleEdit = new TimestampDoubleEdit(2, continuation);
        timestampDoubleEdit.prefs = obj;
        return timestampDoubleEdit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TimestampDoubleEdit) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        double currentTimeMillis;
        kotlin.ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.prefs;
        Preferences.Key key = VersionCheckRepository.Companion.getLastCheckedAtKey();
        // Stored in seconds
        currentTimeMillis = System.currentTimeMillis() / 1000.0d;
        mutablePreferences.set(key, new Double(currentTimeMillis));
        return Unit.INSTANCE;
    }
}
