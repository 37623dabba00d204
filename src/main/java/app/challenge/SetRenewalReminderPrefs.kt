/*
 * DataStore edit block that migrates reminder defaults, writes the renewal reminder switch, then
 * syncs the reminder receiver from the edited preferences using the repository's context; the sync
 * comes last so it sees the new switch.
 */
package app.challenge

import androidx.datastore.preferences.core.MutablePreferences
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.AuthRepository.Companion.migrateReminderDefaults
import com.prirozo.app.data.repository.AuthRepository.Companion.syncReminderReceiverState

/** Preferences edit for the membership renewal reminder switch. */
class SetRenewalReminderPrefs(
    private val repository: AuthRepository,
    private val enabled: Boolean,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs.migrateReminderDefaults()
        prefs[AuthRepository.renewalReminderKey] = enabled
        prefs.syncReminderReceiverState(repository.context)
    }
}
