package app.ui.today

import com.prirozo.app.ui.today.TodayViewModel

private class AchievementBannerCoroutine(
    private val viewModel: TodayViewModel,
) {
    suspend fun run() {
        // Exceptions are swallowed so a banner failure never reaches the caller.
        try {
            viewModel.checkAndShowAchievementBanner()
        } catch (e: Exception) {
        }
    }
}
