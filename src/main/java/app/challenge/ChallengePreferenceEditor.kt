/*
 * Applies a caller-supplied change to the signed-in user's preferences data store in one edit
 * call, keyed by the session's user id.
 */
package app.challenge

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import com.prirozo.app.data.repository.ChallengeRepository
import app.session.UserSession

private class ChallengePreferenceEditor(
    private val repository: ChallengeRepository,
    private val session: UserSession,
    private val transform: (MutablePreferences) -> Unit
) {
    suspend fun run() {
        repository.dataStoreFor(session.userId).edit { transform(it) }
    }
}
