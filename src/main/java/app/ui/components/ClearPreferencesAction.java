/*
 * Suspend block that empties a MutablePreferences: create copies the receiver into a fresh
 * instance, invoke runs that instance at once, and invokeSuspend removes every entry in a single
 * call.
 */
package app.ui.components;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ClearPreferencesAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the MutablePreferences given to create; it is untyped, so invokeSuspend casts it back.
     */
    public Object preferences;

    public ClearPreferencesAction(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ClearPreferencesAction clearPreferencesAction = new ClearPreferencesAction(2, continuation);
        clearPreferencesAction.preferences = obj;
        return clearPreferencesAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance rather than reusing this one, so separate runs do not
        // share the preferences field.
        return ((ClearPreferencesAction) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result carries a failure, before the preferences are touched.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).clear();
        return Unit.INSTANCE;
    }
}
