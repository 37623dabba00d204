package app.ui.progress

/**
 * A food with the average next-day symptom score over count meals.
 */
data class FoodTrigger(val avgSymptom: Double, val count: Int, val name: String)
