package app.challenge

import androidx.datastore.preferences.core.MutablePreferences
import com.prirozo.app.data.repository.MembershipRepository

/** Membership preferences edit: the renewal banner is dismissed for the cycle that ends at [cycleExpiresAt]. */
class PreferenceEditAction(private val cycleExpiresAt: Long) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[MembershipRepository.renewalDismissedForCycleKey] = cycleExpiresAt
    }
}
