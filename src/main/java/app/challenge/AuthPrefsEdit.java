/*
 * Stores the daily reminder's enabled flag, hour and minute in a MutablePreferences, then has
 * AuthRepository sync its reminder receiver state. invoke calls create, which copies the
 * repository, flag, hour and minute into a new instance bound to the preferences object, then runs
 * invokeSuspend on that instance.
 */
package app.challenge;

import androidx.datastore.preferences.core.MutablePreferences;

import com.prirozo.app.data.repository.AuthRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AuthPrefsEdit extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean $enabled;
    public final int $hour;
    public final int $minute;
    public final AuthRepository this$0;
    public Object prefs;

    public AuthPrefsEdit(AuthRepository authRepository, boolean z, int i, int i2, Continuation continuation) {
        super(2, continuation);
        this.this$0 = authRepository;
        this.$enabled = z;
        this.$hour = i;
        this.$minute = i2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.$hour;
        int i2 = this.$minute;
        AuthPrefsEdit authPrefsEdit = new AuthPrefsEdit(this.this$0, this.$enabled, i, i2, continuation);
        authPrefsEdit.prefs = obj;
        return authPrefsEdit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AuthPrefsEdit) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.prefs;
        // Called before the writes, so anything it sets on these keys is replaced by the caller's
        // values.
        AuthRepository.Companion.migrateReminderDefaults(mutablePreferences);
        mutablePreferences.set(AuthRepository.Companion.getReminderEnabledKey(), this.$enabled);
        // Hour and minute are boxed and stored as given; no range is enforced here.
        mutablePreferences.set(AuthRepository.Companion.getDailyReminderHourKey(), new Integer(this.$hour));
        mutablePreferences.set(AuthRepository.Companion.getDailyReminderMinuteKey(), new Integer(this.$minute));
        // Runs after the writes, on the same object, so it sees the new flag and time; the Context
        // comes from the repository.
        AuthRepository.Companion.syncReminderReceiverState(mutablePreferences, this.this$0.getContext());
        return Unit.INSTANCE;
    }
}
