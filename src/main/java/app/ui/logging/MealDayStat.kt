/*
 * Immutable value holding a label, a total count, and its low and high counts.
 */
package app.ui.logging

data class MealDayStat(
    val label: String,
    val count: Int,
    val lowCount: Int,
    val highCount: Int,
)
