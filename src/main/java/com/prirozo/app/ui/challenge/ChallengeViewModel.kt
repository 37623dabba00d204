package com.prirozo.app.ui.challenge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.challenge.ChallengeCatalog
import app.challenge.AuthBoolIntEdit
import app.challenge.AuthStore
import app.challenge.ChallengeStore
import app.ui.challenge.ChallengeGroup
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import com.prirozo.app.notifications.ReminderNotifications
import kotlinx.coroutines.flow.first
import app.ui.challenge.ChallengeAuthStatusLambda
import app.ui.challenge.ChallengeRecordSubmitLambda
import app.ui.challenge.ChallengeRecordLoadLambda
import app.ui.challenge.ChallengeRecordRefreshLambda
import app.ui.challenge.ChallengeRepoFlowLambda
import app.ui.challenge.ChallengeUiState
import app.ui.challenge.RefreshDoseLambda
import app.ui.challenge.RefreshDoseStateLambda
import app.ui.challenge.SetDoseTakenLambda
import app.ui.challenge.SetDoseUntakenLambda
import app.ui.challenge.persistChallengeStatus
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.ChallengeRepository
import com.prirozo.app.data.repository.LoggingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.ZoneId
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import session.UserSession

/**
 * 挑战页：分组选择、第 1~4 天加量、第 5~7 天洗脱、判定；状态存于用户自己的 "challenge" 存储，
 * 今日症状记录来自症状日志。
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class ChallengeViewModel @Inject constructor(
    val repo: ChallengeRepository,
    val loggingRepo: LoggingRepository,
    val authRepo: AuthRepository,
) : ViewModel() {

    @JvmField
    val _state = MutableStateFlow(ChallengeUiState())
    val state: StateFlow<ChallengeUiState> = _state.asStateFlow()

    /** Id of today's latest symptom log, so logging a reaction edits it instead of adding one. */
    @JvmField
    val _todaySymptomId = MutableStateFlow<String?>(null)
    val todaySymptomId: StateFlow<String?> = _todaySymptomId.asStateFlow()

    /** Session the shown state belongs to; every write goes through it. */
    @JvmField
    var pageSession: UserSession? = null

    init {
        viewModelScope.launch { ChallengeRepoFlowLambda(this@ChallengeViewModel).invoke(this) }
        // Today's symptom logs of whoever is signed in; a sign-out empties the list.
        viewModelScope.launch { ChallengeAuthStatusLambda(this@ChallengeViewModel).invoke(this) }
    }

    fun todayStartMs(): Long = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    private fun write(block: suspend (UserSession) -> Unit) {
        val session = pageSession ?: return
        viewModelScope.launch { block(session) }
    }

    /** Starts [groupId] on day 1 with its default test food. */
    fun startGroup(groupId: String) = write { SetDoseUntakenLambda(this, groupId, it).invoke() }

    /** Starts [groupId] again, dropping its earlier verdict. */
    fun retestGroup(groupId: String) = write { SetDoseTakenLambda(this, groupId, it).invoke() }

    fun undoVerdict(groupId: String) = write { RefreshDoseLambda(this, groupId, it).invoke() }

    /** Swaps the test food (day 1 only). */
    fun selectFood(food: String) = write { RefreshDoseStateLambda(this, food, it).invoke() }

    /** Next day of the seven-day cycle: days 1-4 rising dose, 5-7 washout. */
    fun advanceDay() {
        val current = _state.value
        val groupId = current.activeGroupId ?: return
        val next = nextChallengeDay(current.activeDay)
        // The first commit's day edit for the shown group (SymptomChartTask mode 0 moves only the active one).
        write { ChallengeRecordSubmitLambda(this, groupId, next, it).invoke() }
    }

    /** Closes the active group with [verdict] and notes it in the symptom log. */
    fun finishGroup(verdict: String) {
        val groupId = _state.value.activeGroupId ?: return
        val group = ChallengeCatalog.groups().firstOrNull { it.id == groupId }
        write { session -> persistChallengeStatus(groupId, verdict, session, group).invoke() }
    }

    fun confirmChallenge() = write { ChallengeRecordRefreshLambda(this, it).invoke() }

    fun confirmPersonalization() = write { ChallengeRecordLoadLambda(this, it).invoke() }

    /**
     * Turns the challenge-day reminder on at its stored hour (9 by default), so each serving of
     * [group]'s test food is taken and logged on time.
     */
    fun scheduleServingAlarm(group: ChallengeGroup) {
        viewModelScope.launch {
            val hour = authRepo.challengeReminderPrefs.first().hour
            AuthStore.getDataStore2(authRepo.context).edit(
                AuthBoolIntEdit(authRepo, true, hour, null) as suspend (MutablePreferences) -> Unit
            )
            ReminderNotifications.scheduler(authRepo.context).scheduleChallengeReminder(hour)
        }
    }

    companion object {
        /** Day after [day], kept within 1..7. */
        @JvmStatic
        fun nextChallengeDay(day: Int): Int = (day + 1).coerceIn(1, 7)
    }
}
