/*
 * Writes one string under AuthRepository's avatar emoji key in a MutablePreferences. invoke calls
 * create, which copies value into a new instance bound to the preferences object, then runs
 * invokeSuspend, which makes the single write and returns Unit.
 */
package app.challenge;

import androidx.datastore.preferences.core.MutablePreferences;

import com.prirozo.app.data.repository.AuthRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SetAuthStringEdit extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object prefs;
    public final String value;

    public SetAuthStringEdit(String str, Continuation continuation) {
        super(2, continuation);
        this.value = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetAuthStringEdit setAuthStringEdit = new SetAuthStringEdit(this.value, continuation);
        setAuthStringEdit.prefs = obj;
        return setAuthStringEdit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetAuthStringEdit) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows if a failed result is passed in, so the write is skipped in that
        // case.
        kotlin.ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.prefs).set(AuthRepository.Companion.getAvatarEmojiKey(), this.value);
        return Unit.INSTANCE;
    }
}
