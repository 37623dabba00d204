/*
 * Writes a signed-in user's session into a DataStore MutablePreferences: token, user ID, display
 * name, avatar URL and account string. invoke binds the preferences on a fresh copy via create and
 * runs it once without suspending. Each optional user field that is null is stored as an empty
 * string, so none of those keys is left unset.
 */
package app.challenge;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.prirozo.app.data.model.ServerUser;
import com.prirozo.app.data.repository.AuthRepository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveUserPrefs extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Stored exactly as given under the token key.
     */
    public final String token;

    public final ServerUser user;

    public Object preferences;

    public SaveUserPrefs(String token, ServerUser serverUser, Continuation continuation) {
        super(2, continuation);
        this.token = token;
        this.user = serverUser;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        SaveUserPrefs saveUserPrefs = new SaveUserPrefs(this.token, this.user, continuation);
        saveUserPrefs.preferences = value;
        return saveUserPrefs;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object prefs, Object continuation) {
        return ((SaveUserPrefs) create((MutablePreferences) prefs, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        mutablePreferences.set(AuthRepository.Companion.getTokenKey(), this.token);
        // The ID is written with no empty-string fallback, unlike the fields below.
        mutablePreferences.set(AuthRepository.Companion.getUserIdKey(), this.user.getId());
        Preferences.Key displayNameKey = AuthRepository.Companion.getDisplayNameKey();
        String displayName = this.user.getDisplayName();
        // Account value used when neither an e-mail nor a phone number is present.
        String account = "";
        if (displayName == null) {
            displayName = "";
        }
        mutablePreferences.set(displayNameKey, displayName);
        Preferences.Key avatarUrlKey = AuthRepository.Companion.getAvatarUrlKey();
        String avatarUrl = this.user.getAvatarUrl();
        if (avatarUrl == null) {
            avatarUrl = "";
        }
        mutablePreferences.set(avatarUrlKey, avatarUrl);
        Preferences.Key accountKey = AuthRepository.Companion.getAccountEmailKey();
        // Prefer the e-mail, fall back to the phone number
        String email = this.user.getEmail();
        // Example: with a null e-mail and a phone present, the phone is stored; if both are null,
        // the empty string is stored; an e-mail wins even when a phone is also set.
        if (email == null) {
            String phone = this.user.getPhone();
            if (phone != null) {
                account = phone;
            }
        } else {
            account = email;
        }
        // The key is always written, so an earlier account value is replaced even by the empty
        // string.
        mutablePreferences.set(accountKey, account);
        return Unit.INSTANCE;
    }
}
