/*
 * Maps FODMAP diet phases to allowed levels and checks a food's triggers against named keyword
 * groups, reporting a match only during the challenge phase.
 */
package app.ui.food

import com.prirozo.app.data.model.FodmapFood

object FodmapRules {
    val triggerGroups: Map<String, List<String>> = mapOf(
        "gos" to listOf("低聚半乳糖", "GOS", "棉子糖"),
        "lactose" to listOf("乳糖"),
        "sorbitol" to listOf("山梨糖醇", "多元醇"),
        "mannitol" to listOf("甘露糖醇"),
        "fructose" to listOf("果糖"),
        "fructans" to listOf("果聚糖", "麦麸")
    )

    /**
     * Any phase other than the two named, including an empty string, yields null.
     */
    fun levelsForPhase(phase: String): Set<String>? = when (phase) {
        "elimination" -> setOf("low")
        "challenge" -> setOf("low", "mid")
        else -> null
    }

    fun FodmapFood.matchesTrigger(phase: String, group: String?): Boolean {
        if (phase != "challenge" || group == null) return false
        val needles = triggerGroups[group] ?: return false
        // Case-sensitive substring match over every trigger, and null triggers give false. For
        // example, group "gos" matches the trigger "低聚半乳糖", while group "lactose" does not.
        return triggers.orEmpty().any { trigger ->
            needles.any { needle ->
                // "乳糖" must not count as a match when it only appears inside "半乳糖"
                trigger.contains(needle, ignoreCase = false) &&
                    !(needle == "乳糖" && trigger.contains("半乳糖", ignoreCase = false))
            }
        }
    }
}
