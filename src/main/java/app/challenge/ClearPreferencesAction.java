/*
 * DataStore edit block that wipes every stored preference and then has
 * AuthRepository.Companion.syncReminderReceiverState bring the reminder receiver in line with the
 * emptied preferences, using the repository's context. create binds the MutablePreferences into
 * L$0 on a fresh copy, and invoke runs that copy's invokeSuspend straight through, with no
 * suspension point.
 */
package app.challenge;

import androidx.datastore.preferences.core.MutablePreferences;

import com.prirozo.app.data.repository.AuthRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ClearPreferencesAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object L$0;
    public final AuthRepository repository;

    public ClearPreferencesAction(AuthRepository authRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = authRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ClearPreferencesAction clearPreferencesAction = new ClearPreferencesAction(this.repository, continuation);
        clearPreferencesAction.L$0 = obj;
        return clearPreferencesAction;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ClearPreferencesAction clearPreferencesAction = (ClearPreferencesAction) create((MutablePreferences) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        clearPreferencesAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.L$0;
        // Clearing comes first so that the sync call reads the emptied preferences; swapping the
        // two steps would sync against the old values.
        mutablePreferences.clear();
        AuthRepository.Companion.syncReminderReceiverState(mutablePreferences, this.repository.getContext());
        return Unit.INSTANCE;
    }
}
