package com.prirozo.app.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.settings.ProfileUiState
import app.ui.settings.ProfileSaveCoroutine
import com.prirozo.app.data.local.dao.MealLogDao
import com.prirozo.app.data.local.dao.DormeToDao
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.ChallengeRepository
import com.prirozo.app.data.repository.MembershipRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.filterNotNull
import app.ui.settings.ProfileStateCollector
import app.ui.settings.InsightMessageSuspend
import app.ui.settings.ProfileDetailCollector
import app.ui.settings.ChallengeFlowCollector
import app.ui.settings.loadProfileDetail
import app.challenge.ChallengeStore
import androidx.datastore.preferences.core.Preferences
import com.prirozo.app.data.local.entity.DormeToEntity
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class ProfileDetailViewModel @Inject constructor(
    val authRepository: AuthRepository,
    val membershipRepository: MembershipRepository,
    private val mealLogDao: MealLogDao,
    val dormeToDao: DormeToDao,
    val challengeRepository: ChallengeRepository
) : ViewModel() {

    /**
     * Placeholder values shown until the loaders replace them. Numbers start at 0, except one that
     * starts at 1, and the mode string starts as "elimination".
     */
    @JvmField val _uiState = MutableStateFlow(
        ProfileUiState("", "", false, null, 0, 0, 0, "", 1, "elimination", 0.0, 0.0, 0.0, 0, 0)
    )
    val uiState: StateFlow<ProfileUiState> = _uiState

    /** The signed-in user's symptom logs, as ProfileDetailCollector mirrors them; null signed out. */
    @JvmField val _evaluation = MutableStateFlow<List<DormeToEntity>?>(null)

    /** The plan's start (ms), as ChallengeFlowCollector hands it on; 0 without a plan. */
    private val planStartMs = MutableStateFlow<Long?>(null)

    /**
     * These three coroutines run independently with no ordering after their first suspension. All
     * are cancelled together with viewModelScope. The two after them apply what the collectors
     * hand on.
     */
    init {
        viewModelScope.launch { loadProfileDetail(this) }
        viewModelScope.launch { ChallengeFlowCollector(this@ProfileDetailViewModel) }
        viewModelScope.launch { ProfileDetailCollector(this@ProfileDetailViewModel).run() }
        // The last seven days' symptom averages (ProfileStateCollector mode 1).
        viewModelScope.launch {
            _evaluation.collect { ProfileStateCollector(this@ProfileDetailViewModel, 1).emit(it.orEmpty()) }
        }
        // Plan progress and the signed-in user's logs.
        viewModelScope.launch {
            authRepository.userId.flatMapLatest { uid ->
                combine(
                    planStartMs.filterNotNull(),
                    mealLogDao.observeSince(uid.orEmpty(), 0L), dormeToDao.observeSince(uid.orEmpty(), 0L),
                ) { startMs, meals, symptoms ->
                    val zone = ZoneId.systemDefault()
                    val today = LocalDate.now(zone)
                    val startDay = Instant.ofEpochMilli(startMs).atZone(zone).toLocalDate()
                    // The start day counts as day 1; no plan start gives 0.
                    val days = if (startMs > 0L) (ChronoUnit.DAYS.between(startDay, today) + 1).toInt().coerceAtLeast(1) else 0
                    // Share of plan days with at least one meal or symptom record.
                    val recordedDays = (meals.map { it.date } + symptoms.map { it.date })
                        .map { Instant.ofEpochMilli(it).atZone(zone).toLocalDate() }
                        .filter { !it.isBefore(startDay) && !it.isAfter(today) }
                        .toSet().size
                    val rate = if (days > 0) (recordedDays * 100 / days).coerceAtMost(100) else 0;
                    { s: ProfileUiState -> s.copy(daysSinceStart = days, mealLogCount = meals.size, recordingRate = rate) }
                }
            }.collect { change -> _uiState.update(change) }
        }
    }

    fun updateChallenge(week: Int?) {
        _uiState.update { it.copy(currentWeek = week ?: 1) }
    }

    fun updateReward(startMs: Long?) {
        planStartMs.value = startMs ?: 0L
    }

    /**
     * The week, the phase (the stored one, else the one its week implies) and the finished challenge
     * groups from the user's challenge store: InsightMessageSuspend mode 0 makes the row, ProfileStateCollector
     * mode 0 applies it.
     */
    suspend fun updateAuth(prefs: Preferences) {
        val week = prefs[ChallengeStore.currentWeekKey] ?: 1
        @Suppress("UNCHECKED_CAST")
        val row = (InsightMessageSuspend(4, null) as suspend (Int, String, Set<String>) -> Triple<Int, String, Int>)(
            week, ChallengeStore.resolvePhase(week, prefs[ChallengeStore.currentPhaseKey]), prefs[ChallengeStore.challengeVerdictsKey].orEmpty(),
        )
        ProfileStateCollector(this, 0).emit(row)
    }

    fun saveDisplayName(newName: String) {
        // Empty or whitespace-only names are ignored without any feedback. Other names are passed
        // on exactly as typed, untrimmed.
        if (newName.isBlank()) return
        viewModelScope.launch {
            _uiState.update { it.copy(isSaving = true, saved = false) }
            ProfileSaveCoroutine(this@ProfileDetailViewModel, newName)
            _uiState.update { it.copy(isSaving = false, saved = true) }
        }
    }
}
