/*
 * Checks FodmapRules: which FODMAP levels each phase admits, and matchesTrigger, which matches a
 * food's trigger names against a challenge group key.
 */
package app.ui.food

import app.ui.food.FodmapRules.matchesTrigger
import com.prirozo.app.data.model.FodmapFood
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The FODMAP level rules the food list filter rests on. */
class FodmapLevelRulesTest {

    @Test
    fun eachPhaseAllowsItsLevels() {
        assertEquals(setOf("low"), FodmapRules.levelsForPhase("elimination"))
        assertEquals(setOf("low", "mid"), FodmapRules.levelsForPhase("challenge"))
        // Personalized gives null, meaning no level filter at all.
        assertNull(FodmapRules.levelsForPhase("personalized"))
    }

    @Test
    fun galactoOligosaccharidesAreNotLactose() {
        // The trigger text contains 乳糖, yet it matches gos and not lactose; in the elimination
        // phase it matches no group.
        val beans = FodmapFood(id = "beans", name = "beans", triggers = listOf("低聚半乳糖"))
        assertTrue(beans.matchesTrigger("challenge", "gos"))
        assertFalse(beans.matchesTrigger("challenge", "lactose"))
        assertFalse(beans.matchesTrigger("elimination", "gos"))
    }
}
