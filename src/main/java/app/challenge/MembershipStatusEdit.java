/*
 * Copies a membership status response, together with the session's user id, into a
 * MutablePreferences. create binds a new instance to the preferences object and carries over the
 * session and response; invoke calls create and then invokeSuspend, which makes four writes to
 * that same object in one pass.
 */
package app.challenge;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.prirozo.app.data.remote.MembershipStatusResponse;
import com.prirozo.app.data.repository.MembershipRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import session.UserSession;

public final class MembershipStatusEdit extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object prefs;
    public final MembershipStatusResponse response;
    public final UserSession state;

    public MembershipStatusEdit(UserSession userSession, MembershipStatusResponse membershipStatusResponse, Continuation continuation) {
        super(2, continuation);
        this.state = userSession;
        this.response = membershipStatusResponse;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MembershipStatusEdit membershipStatusEdit = new MembershipStatusEdit(this.state, this.response, continuation);
        membershipStatusEdit.prefs = obj;
        return membershipStatusEdit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MembershipStatusEdit) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String planId;
        kotlin.ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.prefs;
        // The user id comes from the session, not from the response.
        mutablePreferences.set(MembershipRepository.Companion.getServerUserIdKey(), this.state.getUserId());
        mutablePreferences.set(MembershipRepository.Companion.isMemberKey(), this.response.isMember());
        Long expiresAt = this.response.getExpiresAt();
        // A missing expiry is stored as 0L rather than left unset, so this key is written on every
        // run; e.g. null gives 0 and 42 stays 42.
        mutablePreferences.set(MembershipRepository.Companion.getMembershipExpiresAtKey(), new Long(expiresAt != null ? expiresAt.longValue() : 0L));
        Preferences.Key key = MembershipRepository.Companion.getPlanIdKey();
        planId = this.response.getPlanId();
        // A null plan id is stored as an empty string, so a previously stored plan id is always
        // replaced.
        mutablePreferences.set(key, planId != null ? planId : "");
        return Unit.INSTANCE;
    }
}
