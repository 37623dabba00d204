package com.prirozo.app.ui.progress

import android.app.Application
import com.prirozo.app.data.local.entity.DormeToEntity
import com.prirozo.app.data.local.entity.MealLogEntity
import com.prirozo.app.logs.LogsTestEnv.Companion.USER
import com.prirozo.app.ui.progress.ProgressTestEnv.Companion.noon
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The figures ProgressViewModel.buildState derives: next-day FODMAP correlation, meal/symptom pairing, trigger foods. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProgressRulesTest {
    private val env = ProgressTestEnv()
    private val vm = env.progressViewModel()

    @After
    fun close() = env.logs.db.close()

    private fun meal(at: Long, level: String, foods: String = "") = MealLogEntity(userId = USER, date = at, quickLevel = level, foodIds = foods)
    private fun symptom(at: Long, b: Int, p: Int, g: Int) = DormeToEntity(userId = USER, date = at, bloating = b, pain = p, gas = g)

    @Test
    fun nextDaySymptomsAreSplitByTheDaysWorstMealLevel() {
        val meals = listOf(meal(noon(4), "low"), meal(noon(2), "low"), meal(noon(2) + 3_600_000, "high"))
        // Day 3 follows the all-low day 4; day 1 follows day 2, which had one high meal.
        val symptoms = listOf(symptom(noon(3), 3, 0, 0), symptom(noon(1), 6, 6, 3))
        val c = vm.buildState(symptoms, emptyList(), meals).fodmapCorrelation
        assertEquals(1, c.lowN)
        assertEquals(1.0, c.lowAvgSymptom!!, 1e-9)
        assertEquals(1, c.midHighN)
        assertEquals(5.0, c.midHighAvgSymptom!!, 1e-9)
    }

    @Test
    fun aSymptomPairsWithTheLastMealWithinTwoHours() {
        val t = noon(3)
        val meals = listOf(meal(t, "high"), meal(noon(2), "low"))
        val symptoms = listOf(symptom(t + 3_600_000, 2, 7, 0), symptom(noon(2) + 2 * 3_600_000 + 60_000, 9, 9, 9))
        val trigger = vm.buildState(symptoms, emptyList(), meals).triggerAnalysis
        // The second symptom came 2 h 1 min after its meal: that meal stays unpaired.
        assertEquals(1, trigger.observations.size)
        assertEquals(1, trigger.unpairedMealCount)
        val high = trigger.suspects.single { it.iconType == "high_fodmap" }
        assertEquals(1, high.significantCount)
        assertEquals(1, high.count)
    }

    @Test
    fun aTriggerFoodNeedsTwoNextDayScoresAndAName() {
        vm.foodNameById = mapOf("onion" to "洋葱", "rice" to "米饭")
        val meals = listOf(meal(noon(5), "high", "onion,rice"), meal(noon(3), "high", "onion"))
        val symptoms = listOf(symptom(noon(4), 6, 3, 3), symptom(noon(2), 3, 3, 0))
        val top = vm.buildState(symptoms, emptyList(), meals).fodmapCorrelation.topFoods
        assertEquals(listOf("洋葱"), top.map { it.name })
        assertEquals(2, top.single().count)
        assertEquals(3.0, top.single().avgSymptom, 1e-9)
    }

    @Test
    fun weekAveragesAndTrendSkipLogsWithoutSymptoms() {
        val state = vm.buildState(listOf(symptom(noon(1), 4, 2, 0), symptom(noon(1) + 60_000, 0, 0, 0), symptom(noon(9), 2, 2, 2)), emptyList())
        assertEquals(1, state.thisWeek.sampleCount)
        assertEquals(2.0, state.thisWeek.pain, 1e-9)
        assertEquals(1, state.lastWeek.sampleCount)
        assertEquals(2, state.trendPoints.size)
        assertTrue(state.trendPoints.first().bloating < state.trendPoints.last().bloating)
        assertNull(state.fodmapCompliance)
    }
}
