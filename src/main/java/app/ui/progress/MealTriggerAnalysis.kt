package app.ui.progress

/**
 * Paired meal observations, the ranked suspects and the number of meals with no paired symptom.
 */
data class MealTriggerAnalysis(val observations: List<MealObservation>, val suspects: List<SuspectItem>, val unpairedMealCount: Int)
