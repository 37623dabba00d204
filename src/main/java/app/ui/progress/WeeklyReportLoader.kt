/*
 * Fills WeeklyReportViewModel for the current user: food map, baseline and latest assessment once,
 * then a state stream from three 14-day sources. collect does not return until the combined flow
 * completes, so callers must run it in a suitably scoped coroutine.
 */
package app.ui.progress

import app.history.ui.ViewModelStateCombiner
import com.prirozo.app.data.local.entity.BowelLogEntity
import com.prirozo.app.data.local.entity.DormeToEntity
import com.prirozo.app.data.local.entity.MealLogEntity
import com.prirozo.app.ui.progress.WeeklyReportViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

class WeeklyReportLoader(private val model: WeeklyReportViewModel) {
    suspend operator fun invoke() {
        // Without a signed-in user, data is kept under the "local" id
        val userId = model.authRepo.userIdFlow.first() ?: "local"
        val foods = model.contentRepo.loadFodmapFoods()
        model.foodMap = foods.associateBy { it.id }
        val assessmentRepo = model.assessmentRepo
        model.baseline = assessmentRepo.assessmentDao.getBaseline(userId)
        model.latestAssessment = assessmentRepo.assessmentDao.getLatest(userId)
        val loggingRepo = model.repo
        val recentDays = loggingRepo.observeRecentDays(14, userId)
        // 14 × 86,400,000 ms = 1,209,600,000 ms; the Long literal keeps the product in Long.
        val windowMillis = 14 * 86_400_000L
        val now = System.currentTimeMillis()
        val bowelFlow = loggingRepo.bowelDao.observeSince(userId, now - windowMillis)
        val mealFlow = loggingRepo.mealDao.observeSince(userId, System.currentTimeMillis() - windowMillis)
        // combine waits for each flow's first value, then re-emits on any change.
        combine(recentDays, bowelFlow, mealFlow, ViewModelStateCombiner(model, null, 2) as suspend (List<DormeToEntity>, List<BowelLogEntity>, List<MealLogEntity>) -> WeeklyReportState).collect { model._state.value = it }
    }
}
