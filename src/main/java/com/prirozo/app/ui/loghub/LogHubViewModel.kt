package com.prirozo.app.ui.loghub

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirozo.app.data.local.dao.BowelLogDao
import com.prirozo.app.data.local.dao.MealLogDao
import com.prirozo.app.data.local.dao.DormeToDao
import com.prirozo.app.data.repository.AuthRepository
import app.ui.loghub.TodayLogStatus
import com.prirozo.app.data.local.entity.BowelLogEntity
import com.prirozo.app.data.local.entity.DormeToEntity
import com.prirozo.app.data.local.entity.MealLogEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn

@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
@HiltViewModel
class LogHubViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val mealLogDao: MealLogDao,
    private val dormeToDao: DormeToDao,
    private val bowelLogDao: BowelLogDao,
) : ViewModel() {

    /**
     * A blank user id counts as logged out. WhileSubscribed(5000) keeps the DAO queries alive for 5
     * s after the last collector leaves, so a quick resubscribe does not restart them.
     */
    val todayStatus: StateFlow<TodayLogStatus> = authRepository.userId
        .flatMapLatest { userId ->
            if (userId.isNullOrBlank()) {
                flowOf(TodayLogStatus(0, 0, 0))
            } else {
                // Evaluated on each user id emission while logged in, so the queried day does not
                // roll over at midnight by itself.
                val startDate = todayStart()
                combine(
                    mealLogDao.observeSince(userId, startDate),
                    dormeToDao.observeSince(userId, startDate),
                    bowelLogDao.observeSince(userId, startDate),
                    // The first commit's count: today's meals, symptom and bowel logs.
                    app.ui.logging.DaySummaryBuilder(startDate, null) as suspend (List<MealLogEntity>, List<DormeToEntity>, List<BowelLogEntity>) -> TodayLogStatus,
                )
            }
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            TodayLogStatus(0, 0, 0),
        )

    /** 当天 0 点的时间戳（毫秒）。 */
    private fun todayStart(): Long {
        // Local time zone. For example, 14:37:05.123 becomes 00:00:00.000 of the same day.
        val c = Calendar.getInstance()
        c.set(Calendar.HOUR_OF_DAY, 0)
        c.set(Calendar.MINUTE, 0)
        c.set(Calendar.SECOND, 0)
        c.set(Calendar.MILLISECOND, 0)
        return c.timeInMillis
    }
}
