/*
 * Two-argument suspend lambda that runs a stored one-argument action on a MutablePreferences
 * object. create binds the preferences to a fresh instance, invoke runs that instance at once, and
 * invokeSuspend hands the bound preferences to the action. Nothing in it suspends, so invoke
 * returns Unit once the action returns.
 */
package app.challenge;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend lambda that applies the given action to the mutable preferences.
 */
public final class PreferencesEditLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function1 action;
    public Object value;

    public PreferencesEditLambda(kotlin.jvm.functions.Function1 action, Continuation continuation) {
        // Arity 2 matches Function2: the preferences plus the continuation.
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        PreferencesEditLambda continuation = new PreferencesEditLambda(action, completion);
        // Each run gets its own instance, so value is never shared between calls.
        continuation.value = obj;
        return continuation;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // The cast throws ClassCastException when the first argument is not MutablePreferences.
        PreferencesEditLambda continuation = (PreferencesEditLambda) create((MutablePreferences) obj, (Continuation) completion);
        Unit result = Unit.INSTANCE;
        continuation.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed Result passed in is rethrown here, before the action runs.
        kotlin.ResultKt.throwOnFailure(obj);
        MutablePreferences preferences = (MutablePreferences) value;
        action.invoke(preferences);
        return Unit.INSTANCE;
    }
}
