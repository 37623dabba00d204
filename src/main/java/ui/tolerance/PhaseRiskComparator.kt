package ui.tolerance

import com.prirozo.app.data.model.FodmapFood

/** Orders foods from high to low phase risk ("moderate" and "mid" rank between). */
class PhaseRiskComparator : Comparator<FodmapFood> {
    private fun rank(risk: String): Int = when (risk) {
        "high" -> 0
        "moderate", "mid" -> 1
        "low" -> 2
        else -> 3
    }

    override fun compare(a: FodmapFood, b: FodmapFood): Int = rank(a.phaseRisk) - rank(b.phaseRisk)
}
