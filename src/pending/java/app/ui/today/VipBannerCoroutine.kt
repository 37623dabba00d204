package app.ui.today

import androidx.datastore.preferences.core.edit

private class VipBannerCoroutine(
    private val viewModel: TodayVIPBannerViewModel,
) {
    suspend fun run() {
        // Writes 0 as the banner dismissal timestamp in one DataStore edit.
        viewModel.membershipRepo.dataStore.edit { prefs ->
            prefs[MEMBERSHIP_BANNER_DISMISSED_TIMESTAMP_KEY] = 0L
        }
    }
}
