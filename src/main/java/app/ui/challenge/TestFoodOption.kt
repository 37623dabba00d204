/*
 * Holds one test food together with its per-day dose and note lists.
 */
package app.ui.challenge

data class TestFoodOption(
    val food: String,
    val dayDoses: List<String>,
    val dayNotes: List<String>,
)
