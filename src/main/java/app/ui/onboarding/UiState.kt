/*
 * Holds the onboarding save state; error stays null until a save fails.
 */
package app.ui.onboarding

data class UiState(
    val isSaving: Boolean = false,
    val error: String? = null,
)
