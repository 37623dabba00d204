package app.ui.progress

import com.prirozo.app.data.local.entity.DormeToEntity
import com.prirozo.app.data.local.entity.MealLogEntity

/**
 * A meal with the symptom logs linked to it; after is the worst linked log.
 */
data class MealObservation(val meal: MealLogEntity, val foodNames: List<String>, val after: DormeToEntity, val linkedCount: Int)
