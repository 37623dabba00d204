/*
 * Writes the current wall-clock time in milliseconds under the VIP-banner-dismissed key of a
 * MutablePreferences. invoke calls create, which makes a new instance with arity 2 bound to the
 * preferences object, then runs invokeSuspend on it.
 */
package app.challenge;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.prirozo.app.data.repository.MembershipRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MembershipTimestampEdit extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object prefs;

    /**
     * The arity is passed through to SuspendLambda; create always uses 2, matching the two
     * arguments of invoke.
     */
    public MembershipTimestampEdit(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MembershipTimestampEdit membershipTimestampEdit = new MembershipTimestampEdit(2, continuation);
        membershipTimestampEdit.prefs = obj;
        return membershipTimestampEdit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MembershipTimestampEdit) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        long jCurrentTimeMillis;
        kotlin.ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.prefs;
        Preferences.Key key = MembershipRepository.Companion.getVipBannerDismissedAtKey();
        // Milliseconds since the epoch, whereas TimestampDoubleEdit stores seconds.
        jCurrentTimeMillis = System.currentTimeMillis();
        mutablePreferences.set(key, new Long(jCurrentTimeMillis));
        return Unit.INSTANCE;
    }
}
