package diet.fodmap

import com.prirozo.app.data.model.FodmapFood
import org.junit.Assert.assertEquals
import org.junit.Test
import ui.tolerance.PhaseRiskComparator
import ui.tolerance.ToleranceProfileState

/** How challenge verdicts become the tolerance profile. */
class ToleranceComputationTest {

    @Test
    fun latestVerdictPerGroupWinsAndUnknownEntriesAreSkipped() {
        val events = listOf("fructans:intolerant", "lactose:tolerated", "fructans:partial_low", "nuts:tolerated", "gos:unsure")
        val levels = FodmapLookup.levelsFor(events)
        assertEquals(setOf("fructans", "lactose"), levels.keys)
        assertEquals(ToleranceLevel.PARTIAL_LOW, levels.getValue("fructans").tolerance)
        // Catalog order, not event order.
        assertEquals(listOf("lactose", "fructans"), FodmapLookup.foodsFor(events).map { it.key })
    }

    @Test
    fun summaryCountsByLevel() {
        val state = ToleranceProfileState(
            emptyMap(),
            FodmapLookup.foodsFor(listOf("gos:tolerated", "lactose:tolerated", "fructose:partial_washout", "fructans:intolerant")),
            false
        )
        assertEquals(2, state.countMatching { it == ToleranceLevel.TOLERATED })
        assertEquals(2, state.countMatching { (it as ToleranceLevel).level >= 2 })
    }

    @Test
    fun examplesListHighRiskFoodsFirst() {
        val foods = listOf("low", "high", "moderate").map { FodmapFood(id = it, name = it, phaseRisk = it) }
        assertEquals(listOf("high", "moderate", "low"), foods.sortedWith(PhaseRiskComparator()).map { it.id })
    }
}
