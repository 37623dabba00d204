package app.ui.membership

data class ErrorState(val message: String) : UiState() {
    /**
     * Prints as Error(...) instead of the data-class default ErrorState(...).
     */
    override fun toString(): String = "Error(message=$message)"
}
