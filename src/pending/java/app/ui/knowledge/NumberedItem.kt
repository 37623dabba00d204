/*
 * A numbered-list entry with its number and body, as a ChallengeUiState.
 */
package app.ui.knowledge

data class NumberedItem(val number: String, val body: String) : ChallengeUiState()
