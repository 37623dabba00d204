/*
 * Settings screen state: loading and logged-out flags, an optional error, and the user's display
 * name and id.
 */
package app.ui.settings

data class SettingsUiState(
    val isLoading: Boolean = false,
    val loggedOut: Boolean = false,
    val error: String? = null,
    val displayName: String = "",
    val userId: String = "",
)
