/*
 * A bullet-list entry with one body string, as a ChallengeUiState.
 */
package app.ui.knowledge

data class BulletItem(val body: String) : ChallengeUiState()
