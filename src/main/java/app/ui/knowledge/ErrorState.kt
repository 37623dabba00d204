/*
 * Holds the failure message of an article screen state and prints it as Error(message=...).
 */
package app.ui.knowledge

data class ErrorState(val message: String) : ArticleUiState {
    override fun toString(): String = "Error(message=$message)"
}
