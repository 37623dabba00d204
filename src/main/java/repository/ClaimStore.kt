package repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import java.security.MessageDigest
import session.UserSession

/** Session a claim is made for, and whether that session is still the active one. */
class ClaimContext(val session: UserSession?, val isActive: Boolean)

/**
 * A user's own challenge store, "challenge_user_<sha256 of uid>". Callers keep one instance per uid
 * (ChallengeRepository.dataStoreFor).
 */
fun Context.claimPreferencesStore(uid: String): DataStore<Preferences> {
    val hash = MessageDigest.getInstance("SHA-256").digest(uid.toByteArray())
        .joinToString("") { "%02x".format(it) }
    val app = applicationContext
    return PreferenceDataStoreFactory.create(produceFile = { app.preferencesDataStoreFile("challenge_user_$hash") })
}
