package app.ui.today

import androidx.datastore.preferences.core.edit
import com.prirozo.app.data.repository.MembershipRepository
import com.prirozo.app.ui.today.TodayVIPBannerViewModel

class VipBannerCoroutine(
    private val viewModel: TodayVIPBannerViewModel,
) {
    suspend fun run() {
        // Writes 0 as the banner dismissal timestamp in one DataStore edit.
        viewModel.membershipRepo.dataStore.edit { prefs ->
            prefs[MembershipRepository.vipBannerDismissedAtKey] = 0L
        }
    }
}
