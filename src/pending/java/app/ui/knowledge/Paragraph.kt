/*
 * A plain paragraph of text, as a ChallengeUiState.
 */
package app.ui.knowledge

data class Paragraph(val text: String) : ChallengeUiState()
