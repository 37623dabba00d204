/*
 * Empties a DataStore MutablePreferences in one step. invoke makes a fresh copy bound to the given
 * preferences through create and runs it straight to completion.
 */
package app.challenge;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ClearPrefs extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object preferences;

    /**
     * Arity comes from the caller here, unlike in the other preference lambdas. create always
     * passes 2, matching the preferences and continuation parameters.
     */
    public ClearPrefs(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        ClearPrefs clearPrefs = new ClearPrefs(2, continuation);
        clearPrefs.preferences = value;
        return clearPrefs;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object prefs, Object continuation) {
        return ((ClearPrefs) create((MutablePreferences) prefs, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // Rethrows when resumed with a failure, before any clearing happens.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.preferences).clear();
        return Unit.INSTANCE;
    }
}
