/*
 * Writes one string to the theme key of a DataStore MutablePreferences. invoke binds the
 * preferences through create on a fresh copy and runs it to completion, returning Unit without
 * suspending.
 */
package app.challenge;

import androidx.datastore.preferences.core.MutablePreferences;

import com.prirozo.app.data.repository.AuthRepository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetStringPrefs extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Stored exactly as passed and copied into each instance create makes.
     */
    public final String value;

    public Object preferences;

    public SetStringPrefs(String value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object prefs, Continuation continuation) {
        SetStringPrefs setStringPrefs = new SetStringPrefs(this.value, continuation);
        setStringPrefs.preferences = prefs;
        return setStringPrefs;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object prefs, Object continuation) {
        return ((SetStringPrefs) create((MutablePreferences) prefs, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume value before writing, so the theme key changes only on a normal
        // run.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.preferences).set(AuthRepository.Companion.getThemeKey(), this.value);
        return Unit.INSTANCE;
    }
}
