/*
 * Gathers achievement data for the current user: the meal, symptom and bowel log counts, the
 * number of distinct completed challenge groups, stats built from every log timestamp, and the
 * challenge phase and week. It passes these to the achievement service, which unlocks any
 * achievements that now qualify, then reads back the unlocked set. Finally it replaces the UI
 * state in one step. The init block runs loadData once, and because loadData is public, calling it
 * again refreshes the state.
 */
package com.prirozo.app.ui.achievements

import app.ui.achievements.AchievementsUiState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirozo.app.data.achievement.AchievementService
import com.prirozo.app.data.local.dao.BowelLogDao
import com.prirozo.app.data.local.dao.MealLogDao
import com.prirozo.app.data.local.dao.DormeToDao
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.ChallengeRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import achievements.AchievementCatalog
import achievements.AchievementStats
import achievements.AchievementsNavContext

@HiltViewModel
class AchievementsViewModel @Inject constructor(
    private val mealLogDao: MealLogDao,
    private val dormeToDao: DormeToDao,
    private val bowelLogDao: BowelLogDao,
    private val authRepository: AuthRepository,
    private val challengeRepository: ChallengeRepository,
    private val achievementService: AchievementService
) : ViewModel() {

    /**
     * These placeholder values stay visible until the first loadData finishes, with isLoading
     * true, week 1 and the elimination phase.
     */
    private val _state = MutableStateFlow(
        AchievementsUiState(
            isLoading = true,
            totalMeals = 0,
            totalSymptoms = 0,
            totalBowel = 0,
            stats = AchievementStats(),
            unlockedMap = emptyMap(),
            navContext = AchievementsNavContext(
                mealDays = 0,
                symptomDays = 0,
                bowelDays = 0,
                completedChallengeWeeks = 0,
                currentWeek = 1,
                currentPhase = "elimination",
                stats = AchievementStats()
            )
        )
    )
    val state: StateFlow<AchievementsUiState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            loadData()
        }
    }

    /**
     * The substring starts at start + 5 because the opening marker is five characters long. For
     * example, "【挑战日】Dairy 测试完成" yields "Dairy". Two notes for Dairy count once. A note missing
     * either marker, or whose first 测试完成 comes before the marker, is dropped.
     */
    private fun countUniqueGroups(notes: List<String>): Int =
        notes.mapNotNull { note ->
            val start = note.indexOf("【挑战日】")
            val end = note.indexOf("测试完成")
            if (start >= 0 && end > start) note.substring(start + 5, end).trim() else null
        }
            .distinct()
            .size

    suspend fun loadData() {
        // With no user id, data is read under "local", so logs kept without an account are still
        // counted.
        val userId = authRepository.userIdFlow.first() ?: "local"
        val totalMeals = mealLogDao.countAll(userId)
        val totalSymptoms = dormeToDao.countAll(userId)
        val totalBowel = bowelLogDao.countAll(userId)

        // 统计挑战 ✅ 逐项测试完成（从 notes "【挑战日】XXX 测试完成" 提取去重分组名）
        val uniqueGroups = countUniqueGroups(dormeToDao.challengeCompletionNotes(userId))

        val mealDates = mealLogDao.allTimestamps(userId)
        val symptomDates = dormeToDao.allTimestamps(userId)
        val bowelDates = bowelLogDao.allTimestamps(userId)
        // The lists are only concatenated, so timestamps shared between log types are not merged
        // before AchievementCatalog.stats sees them.
        val allDates = bowelDates + (symptomDates + mealDates)

        // 计算统计数据
        val stats = AchievementCatalog.stats(allDates)

        val dietaryPlan = challengeRepository.currentPhase.first()
        // challengeCompleted holds the current week and is passed as currentWeek, not as a
        // completed count.
        val challengeCompleted = challengeRepository.currentWeek.first()

        // The day fields receive the countAll totals from above, and the same stats object is
        // stored here and in the UI state.
        val navContext = AchievementsNavContext(
            mealDays = totalMeals,
            symptomDays = totalSymptoms,
            bowelDays = totalBowel,
            completedChallengeWeeks = uniqueGroups,
            currentWeek = challengeCompleted,
            currentPhase = dietaryPlan,
            stats = stats
        )

        // 自动解锁符合条件的成就
        achievementService.unlockNewAchievements(userId, navContext)

        // 重新获取已解锁成就
        val unlockedMap = achievementService.getUnlockedAchievements(userId)

        // The update discards the previous state entirely. The unlocked map is read after
        // unlockNewAchievements, so achievements unlocked in this call appear at once.
        _state.update {
            AchievementsUiState(
                isLoading = false,
                totalMeals = totalMeals,
                totalSymptoms = totalSymptoms,
                totalBowel = totalBowel,
                stats = stats,
                unlockedMap = unlockedMap,
                navContext = navContext
            )
        }
    }
}
