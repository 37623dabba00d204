/*
 * DataStore edit block that clears nothing: the preferences go first to
 * AuthRepository.Companion.migrateReminderDefaults and then to syncReminderReceiverState, together
 * with the repository's context. create binds the MutablePreferences receiver into L$0 on a new
 * instance, and invoke runs that instance's invokeSuspend at once, returning Unit.
 */
package app.challenge;

import androidx.datastore.preferences.core.MutablePreferences;

import com.prirozo.app.data.repository.AuthRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ResetAuthPreferencesAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object L$0;
    public final AuthRepository repository;

    public ResetAuthPreferencesAction(AuthRepository authRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = authRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ResetAuthPreferencesAction resetAuthPreferencesAction = new ResetAuthPreferencesAction(this.repository, continuation);
        resetAuthPreferencesAction.L$0 = obj;
        return resetAuthPreferencesAction;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ResetAuthPreferencesAction resetAuthPreferencesAction = (ResetAuthPreferencesAction) create((MutablePreferences) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        resetAuthPreferencesAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the result handed in is a failure. invoke passes Unit, so on that path the
        // check passes.
        kotlin.ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.L$0;
        // Migration runs before the sync so that the receiver state comes from the migrated values
        // rather than the earlier ones.
        AuthRepository.Companion.migrateReminderDefaults(mutablePreferences);
        AuthRepository.Companion.syncReminderReceiverState(mutablePreferences, this.repository.getContext());
        return Unit.INSTANCE;
    }
}
