package app.ui.settings

/**
 * Every field is required with no defaults, so callers must supply a full state.
 */
data class SettingsUiState(
    val isLoading: Boolean,
    val loggedOut: Boolean,
    val error: String?,
    val displayName: String,
    val userId: String,
)
