/*
 * One error message serving as both a settings marker and an invite UI state.
 */
package app.ui.settings

data class ErrorState(val message: String) : SettingsMarker, InviteUiState {
    override fun toString(): String = "Error(message=$message)"
}
