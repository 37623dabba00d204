/*
 * DataStore edit block that first runs the reminder defaults migration, then writes the three
 * lunch values, then syncs the reminder receiver from the edited preferences using the
 * repository's context. The sync comes last so it reads the new values.
 */
package app.challenge

import androidx.datastore.preferences.core.MutablePreferences
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.AuthRepository.Companion.migrateReminderDefaults
import com.prirozo.app.data.repository.AuthRepository.Companion.syncReminderReceiverState

/** Preferences edit for the lunch reminder: flag, hour and minute. */
class LunchReminderEdit(
    private val repository: AuthRepository,
    private val enabled: Boolean,
    private val hour: Int,
    private val minute: Int,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs.migrateReminderDefaults()
        prefs[AuthRepository.lunchReminderKey] = enabled
        prefs[AuthRepository.lunchHourKey] = hour
        prefs[AuthRepository.lunchMinuteKey] = minute
        prefs.syncReminderReceiverState(repository.context)
    }
}
