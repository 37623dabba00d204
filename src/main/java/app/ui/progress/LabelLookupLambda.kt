/*
 * Turns a key into a display label, with caseIndex choosing the table when the object is built.
 */
package app.ui.progress

import app.i18n.Localizer
import app.ui.today.FodmapData

class LabelLookupLambda(val caseIndex: Int) {
    // Only the first argument is looked up; the second one is ignored
    suspend operator fun invoke(key: String, other: String): Any? {
        // With case 0, "challenge" and "personalized" get their own labels, and every other key,
        // including unknown ones, gets the third label.
        return when (caseIndex) {
            0 ->
                if (key == "challenge") Localizer.localize("挑战期")
                else if (key == "personalized") Localizer.localize("个体化期")
                else Localizer.localize("排除期")
            1 -> {
                // The map is rebuilt on every call, and a key not in it yields null.
                val map = mapOf(
                    *arrayOf(
                        Pair("gos", Localizer.localize("低聚半乳糖·豆类")),
                        Pair("lactose", Localizer.localize("乳糖·奶制品")),
                        Pair("sorbitol", Localizer.localize("山梨糖醇·多元醇")),
                        Pair("mannitol", Localizer.localize("甘露糖醇·多元醇")),
                        Pair("fructose", Localizer.localize("果糖（超量）")),
                        Pair("fructans", Localizer.localize("果聚糖·小麦")),
                    )
                )
                map[key]
            }
            // Any caseIndex other than 0, 1 or 2 returns the key unchanged, and callers must cast
            // the Any? result.
            2 -> FodmapData.getFodmapTypes()[key]
            else -> key
        }
    }
}
