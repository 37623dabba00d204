/*
 * Writes one boolean to the sound-enabled key in a DataStore MutablePreferences. invoke binds the
 * preferences on a fresh copy through create and runs invokeSuspend straight to completion,
 * returning Unit without suspending.
 */
package app.challenge;

import androidx.datastore.preferences.core.MutablePreferences;

import com.prirozo.app.data.repository.AuthRepository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetAutoRenewPrefs extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Copied into every instance create makes, so each run writes the value fixed at construction.
     */
    public final boolean enabled;

    public Object preferences;

    public SetAutoRenewPrefs(boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        SetAutoRenewPrefs setAutoRenewPrefs = new SetAutoRenewPrefs(this.enabled, continuation);
        setAutoRenewPrefs.preferences = value;
        return setAutoRenewPrefs;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object prefs, Object continuation) {
        return ((SetAutoRenewPrefs) create((MutablePreferences) prefs, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // A failure result is rethrown before the write, so the key changes only on a normal run.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.preferences).set(AuthRepository.Companion.getSoundEnabledKey(), Boolean.valueOf(this.enabled));
        return Unit.INSTANCE;
    }
}
