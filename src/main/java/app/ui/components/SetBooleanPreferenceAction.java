/*
 * Suspend block that writes true under a boolean preference key named by a CoachmarkId's
 * preferenceKey. create copies the coachmark and the MutablePreferences receiver into a fresh
 * instance, and invoke runs that instance at once. invokeSuspend performs the single write, so
 * running it again leaves the same value.
 */
package app.ui.components;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetBooleanPreferenceAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    /**
     * The coachmark whose preferenceKey names the key; it is fixed at construction and carried
     * into each instance that create makes.
     */
    public final CoachmarkId $settings;

    public SetBooleanPreferenceAction(CoachmarkId coachmarkId, Continuation continuation) {
        super(2, continuation);
        this.$settings = coachmarkId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetBooleanPreferenceAction setBooleanPreferenceAction = new SetBooleanPreferenceAction(this.$settings, continuation);
        setBooleanPreferenceAction.preferences = obj;
        return setBooleanPreferenceAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetBooleanPreferenceAction) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).set(PreferencesKeys.booleanKey(this.$settings.preferenceKey), Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
