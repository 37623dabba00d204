/*
 * Stores the challenge reminder's on/off flag and hour in a MutablePreferences, then has
 * AuthRepository sync its reminder receiver state. invoke calls create, which copies the
 * repository, flag and hour into a new instance bound to the preferences object, then runs
 * invokeSuspend on that instance.
 */
package app.challenge;

import androidx.datastore.preferences.core.MutablePreferences;

import com.prirozo.app.data.repository.AuthRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AuthBoolIntEdit extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean $enabled;
    public final int $hour;
    public final AuthRepository this$0;
    public Object prefs;

    public AuthBoolIntEdit(AuthRepository authRepository, boolean z, int i, Continuation continuation) {
        super(2, continuation);
        this.this$0 = authRepository;
        this.$enabled = z;
        this.$hour = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        boolean z = this.$enabled;
        int i = this.$hour;
        AuthBoolIntEdit authBoolIntEdit = new AuthBoolIntEdit(this.this$0, z, i, continuation);
        authBoolIntEdit.prefs = obj;
        return authBoolIntEdit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AuthBoolIntEdit) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.prefs;
        // Runs before the two writes, so any value it puts on these keys is replaced by the
        // caller's values.
        AuthRepository.Companion.migrateReminderDefaults(mutablePreferences);
        mutablePreferences.set(AuthRepository.Companion.getChallengeReminderKey(), this.$enabled);
        // The hour is boxed and stored as given; no range is enforced here.
        mutablePreferences.set(AuthRepository.Companion.getChallengeReminderHourKey(), new Integer(this.$hour));
        // Called last, on the same preferences object, so it sees the flag and hour just written;
        // the Context comes from the repository.
        AuthRepository.Companion.syncReminderReceiverState(mutablePreferences, this.this$0.getContext());
        return Unit.INSTANCE;
    }
}
