/*
 * Checks how challenge verdict strings become tolerance levels through FodmapLookup, and how
 * ToleranceProfileState counts foods by level. It also checks that PhaseRiskComparator orders
 * foods high, then moderate, then low.
 */
package diet.fodmap

import com.prirozo.app.data.model.FodmapFood
import org.junit.Assert.assertEquals
import org.junit.Test
import ui.tolerance.PhaseRiskComparator
import ui.tolerance.ToleranceProfileState

/** How challenge verdicts become the tolerance profile. */
class ToleranceComputationTest {

    @Test
    fun verdictsBecomeLevelsAndUnknownEntriesAreSkipped() {
        val verdicts = mapOf("fructans" to "partial_low", "lactose" to "tolerated", "nuts" to "tolerated", "gos" to "unsure")
        val levels = FodmapLookup.levelsFor(verdicts)
        // Only fructans and lactose remain, so nuts (tolerated) and gos (unsure) yield no level.
        assertEquals(setOf("fructans", "lactose"), levels.keys)
        assertEquals(ToleranceLevel.PARTIAL_LOW, levels.getValue("fructans").tolerance)
        // Catalog order, not verdict order.
        assertEquals(listOf("lactose", "fructans"), FodmapLookup.foodsFor(verdicts).map { it.key })
    }

    @Test
    fun summaryCountsByLevel() {
        val state = ToleranceProfileState(
            emptyMap(),
            FodmapLookup.foodsFor(mapOf("gos" to "tolerated", "lactose" to "tolerated", "fructose" to "partial_washout", "fructans" to "intolerant")),
            false
        )
        assertEquals(2, state.countMatching { it == ToleranceLevel.TOLERATED })
        // The cast takes every counted entry as a ToleranceLevel; two of the four foods must have
        // level 2 or higher.
        assertEquals(2, state.countMatching { (it as ToleranceLevel).level >= 2 })
    }

    @Test
    fun examplesListHighRiskFoodsFirst() {
        val foods = listOf("low", "high", "moderate").map { FodmapFood(id = it, name = it, phaseRisk = it) }
        assertEquals(listOf("high", "moderate", "low"), foods.sortedWith(PhaseRiskComparator()).map { it.id })
    }
}
