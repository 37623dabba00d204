/*
 * Analysis state carrying an error message, with a shortened toString label.
 */
package app.ui.food

data class ErrorState(val message: String) : AnalyzeState() {
    override fun toString(): String = "Error(message=$message)"
}
