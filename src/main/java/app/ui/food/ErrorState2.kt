/*
 * An AnalysisState holding an error message, printed as Error(message=...).
 */
package app.ui.food

data class ErrorState2(val message: String) : AnalysisState() {
    override fun toString(): String = "Error(message=$message)"
}
