/*
 * Records membership status in a DataStore MutablePreferences: the member flag, the expiry
 * timestamp and, when given, the plan ID. invoke binds the preferences through create on a fresh
 * copy and runs it once without suspending. These are the same keys MembershipStatusReader reads
 * to build the renewal banner.
 */
package app.challenge;

import androidx.datastore.preferences.core.MutablePreferences;

import com.prirozo.app.data.repository.MembershipRepository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetMembershipPrefs extends SuspendLambda implements Function2<Object, Object, Object> {

    public final boolean isMember;

    /**
     * Stored as is. A value of 0 makes the banner reader treat the membership as having no expiry
     * and hide the reminder.
     */
    public final long expiresAt;

    public final String planId;

    public Object preferences;

    public SetMembershipPrefs(boolean isMember, long expiresAt, String planId, Continuation continuation) {
        super(2, continuation);
        this.isMember = isMember;
        this.expiresAt = expiresAt;
        this.planId = planId;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        SetMembershipPrefs setMembershipPrefs = new SetMembershipPrefs(this.isMember, this.expiresAt, this.planId, continuation);
        setMembershipPrefs.preferences = value;
        return setMembershipPrefs;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object prefs, Object continuation) {
        return ((SetMembershipPrefs) create((MutablePreferences) prefs, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        // The flag and expiry are always overwritten, even with false or 0.
        mutablePreferences.set(MembershipRepository.Companion.isMemberKey(), Boolean.valueOf(this.isMember));
        mutablePreferences.set(MembershipRepository.Companion.getMembershipExpiresAtKey(), Long.valueOf(this.expiresAt));
        String plan = this.planId;
        // An empty planId leaves the stored plan untouched, so an update without a plan keeps the
        // previous one; for example, a stored yearly stays yearly.
        if (plan.length() > 0) {
            mutablePreferences.set(MembershipRepository.Companion.getPlanIdKey(), plan);
        }
        return Unit.INSTANCE;
    }
}
