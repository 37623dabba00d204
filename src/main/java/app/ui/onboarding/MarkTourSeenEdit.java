/*
 * Preferences edit block that writes true under the key "tour_seen_v1_" followed by the user id.
 * invoke binds the preferences object to a fresh copy through create and runs that copy's body at
 * once, since the body never suspends. The value invokeSuspend returns is discarded, and invoke
 * always returns Unit.
 */
package app.ui.onboarding;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class MarkTourSeenEdit extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object prefs;
    public final String userId;

    public MarkTourSeenEdit(String userId, Continuation continuation) {
        super(2, continuation);
        this.userId = userId;
    }

    @Override
    public final Continuation create(Object prefs, Continuation continuation) {
        // A new instance per call keeps each edit's preferences separate from the instance used as
        // a template.
        MarkTourSeenEdit markTourSeenEdit = new MarkTourSeenEdit(this.userId, continuation);
        markTourSeenEdit.prefs = prefs;
        return markTourSeenEdit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object prefs, Object continuation) {
        MarkTourSeenEdit markTourSeenEdit = (MarkTourSeenEdit) create((MutablePreferences) prefs, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        markTourSeenEdit.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutablePreferences prefs = (MutablePreferences) this.prefs;
        String userId = this.userId;
        // Example: user id u1 gives the key tour_seen_v1_u1; a null id makes concat throw
        // NullPointerException.
        prefs.set(PreferencesKeys.booleanKey("tour_seen_v1_".concat(userId)), Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
