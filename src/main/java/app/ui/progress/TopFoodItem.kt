package app.ui.progress

/**
 * A food eaten count times this week; risk is its FODMAP phase risk ("low", "mid", "high").
 */
data class TopFoodItem(val name: String, val count: Int, val risk: String)
