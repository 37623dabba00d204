package food

/** State of the AI explanation of an analysed dish. */
sealed class MenuExplainUiState {
    object Idle : MenuExplainUiState()
    object Loading : MenuExplainUiState()
    data class Success(val markdown: String) : MenuExplainUiState()
    data class Error(val message: String) : MenuExplainUiState()
}
