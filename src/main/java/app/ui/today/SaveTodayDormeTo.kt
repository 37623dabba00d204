/*
 * Writes today's mood and stress for the signed-in user, updating the latest record since the
 * start of today if one exists and otherwise creating a new one. Both paths run inside one try, so
 * a StateFailureException from the repository sets the view model's recording-limit flag instead
 * of propagating.
 */
package app.ui.today

import app.challenge.StateFailureException
import com.prirozo.app.ui.today.TodayViewModel
import kotlinx.coroutines.flow.first

suspend fun saveTodayDormeTo(viewModel: TodayViewModel, mood: Int, stress: Int) {
        try {
            val userId = viewModel.authRepository.userId.first() ?: return
            // Only the start of today's range is used, as the lower bound for finding today's
            // latest record.
            val (todayStart, _) = viewModel.todayRange()
            val existing = viewModel.dormeToDao.getLatestToday(userId, todayStart)
            if (existing != null) {
                // 只更新情绪/压力，保留其他字段
                viewModel.loggingRepository.updateDormeTo(
                    id = existing.id,
                    timestamp = existing.date,
                    bloating = existing.bloating,
                    pain = existing.pain,
                    gas = existing.gas,
                    mood = mood,
                    stress = stress,
                    notes = existing.notes
                )
            } else {
                // A new record is stamped with the current time and starts with bloating, pain and
                // gas at 0.
                viewModel.loggingRepository.upsertDormeTo(
                    existingId = null,
                    userId = userId,
                    dateMs = System.currentTimeMillis(),
                    bloating = 0,
                    pain = 0,
                    gas = 0,
                    mood = mood,
                    stress = stress,
                    notes = null
                )
            }
        } catch (e: Exception) {
            if (e is StateFailureException) viewModel._recordingLimitReached.value = true
        }
    }
