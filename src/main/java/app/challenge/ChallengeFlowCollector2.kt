package app.challenge

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import com.prirozo.app.data.repository.ChallengeRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import app.session.UserSession

class ChallengeFlowCollector2(
    private val repository: ChallengeRepository
) {
    // Emits the preferences of the session's data store, or empty preferences when no one is signed in.
    suspend fun emitPreferences(collector: FlowCollector<Preferences>, session: UserSession?) {
        val source = if (session == null) {
            flowOf(emptyPreferences())
        } else {
            repository.dataStoreFor(session.userId).data
        }
        // Read errors are not caught here and reach the collector.
        collector.emitAll(source)
    }

    // Same source as above, but read errors fall back to empty preferences and every value is transformed.
    suspend fun <T> emitMapped(
        collector: FlowCollector<T>,
        session: UserSession?,
        transform: suspend (ChallengeRepository, UserSession?, Preferences) -> T
    ) {
        val source = if (session == null) {
            flowOf(emptyPreferences())
        } else {
            // Only this source catches read errors: a failure emits empty preferences once and
            // then ends, so later updates are no longer seen.
            repository.dataStoreFor(session.userId).data.catch { emit(emptyPreferences()) }
        }
        // The transform receives the session as given, including null.
        collector.emitAll(source.map { transform(repository, session, it) })
    }
}
