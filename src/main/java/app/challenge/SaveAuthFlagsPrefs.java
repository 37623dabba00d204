/*
 * Stores the symptom reminder switch and hour in a DataStore MutablePreferences, then brings the
 * reminder receiver in line with them. invoke binds the preferences on a fresh copy through create
 * and runs it to completion without suspending. The steps run in a fixed order: defaults are
 * migrated first, then the two values are written, then the receiver is synced from the edited
 * preferences.
 */
package app.challenge;

import androidx.datastore.preferences.core.MutablePreferences;

import com.prirozo.app.data.repository.AuthRepository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveAuthFlagsPrefs extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AuthRepository repository;

    /**
     * Stored as given and boxed to Boolean when written.
     */
    public final boolean flag;

    /**
     * Stored as given and boxed to Integer; this class does not check its range.
     */
    public final int hour;

    public Object preferences;

    public SaveAuthFlagsPrefs(AuthRepository authRepository, boolean flag, int hour, Continuation continuation) {
        super(2, continuation);
        this.repository = authRepository;
        this.flag = flag;
        this.hour = hour;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        SaveAuthFlagsPrefs saveAuthFlagsPrefs = new SaveAuthFlagsPrefs(this.repository, this.flag, this.hour, continuation);
        saveAuthFlagsPrefs.preferences = value;
        return saveAuthFlagsPrefs;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object prefs, Object continuation) {
        return ((SaveAuthFlagsPrefs) create((MutablePreferences) prefs, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        AuthRepository authRepository = this.repository;
        // Runs before the writes, so the flag and hour set below are the last values written in
        // this edit.
        AuthRepository.Companion.migrateReminderDefaults(mutablePreferences);
        mutablePreferences.set(AuthRepository.Companion.getSymptomReminderKey(), Boolean.valueOf(this.flag));
        mutablePreferences.set(AuthRepository.Companion.getSymptomReminderHourKey(), Integer.valueOf(this.hour));
        // Runs last so it sees the flag and hour just set, and it needs the repository's Context.
        AuthRepository.Companion.syncReminderReceiverState(mutablePreferences, authRepository.getContext());
        return Unit.INSTANCE;
    }
}
