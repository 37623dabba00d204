package com.prirozo.app.ui.achievements

import android.app.Application
import com.prirozo.app.data.achievement.AchievementService
import com.prirozo.app.data.local.entity.MealLogEntity
import com.prirozo.app.logs.LogsTestEnv.Companion.USER
import com.prirozo.app.ui.progress.ProgressTestEnv
import com.prirozo.app.ui.progress.ProgressTestEnv.Companion.await
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.ui.achievements.AchievementsScreen
import com.prirozo.app.ui.progress.ProgressTestEnv.Companion.show
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J34: opening the achievements grid unlocks what the logs have earned, once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AchievementsJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val env = ProgressTestEnv()

    @After
    fun close() = env.logs.db.close()

    @Test
    fun firstMealUnlocksStarterBadgesOnce() {
        val db = env.logs.db
        runBlocking { db.mealLogDao().insert(MealLogEntity(userId = USER, date = System.currentTimeMillis() - 60_000, quickLevel = "low")) }
        val service = AchievementService(env.logs.context)
        val vm = AchievementsViewModel(db.mealLogDao(), db.dormeToDao(), db.bowelLogDao(), env.logs.auth, env.challenge, service)
        await { !vm.state.value.isLoading }
        val unlocked = vm.state.value.unlockedMap
        assertTrue(unlocked.containsKey("first_record"))
        assertTrue(unlocked.containsKey("first_meal"))
        assertFalse(unlocked.containsKey("first_symptom"))
        assertFalse(unlocked.containsKey("streak_7"))
        assertEquals(1, vm.state.value.stats.currentStreak)
        show { AchievementsScreen(onBack = {}, viewModel = vm) }
        compose.onNodeWithText("已解锁 2 / 11").assertIsDisplayed()
        // Already stored badges are not unlocked again.
        assertTrue(service.unlockNewAchievements(USER, vm.state.value.navContext).isEmpty())
    }
}
