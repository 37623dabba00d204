package app.ui.today

import com.prirozo.app.ui.today.TodayViewModel
import kotlin.coroutines.cancellation.CancellationException

private class AchievementBannerCoroutine(
    private val viewModel: TodayViewModel,
) {
    suspend fun run() {
        // Exceptions other than cancellation are swallowed so a banner failure never reaches the caller.
        try {
            viewModel.checkAndShowAchievementBanner()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
        }
    }
}
