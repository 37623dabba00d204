/*
 * Immutable record of one group's challenge outcome, with verdict, label and millisecond date.
 */
package app.ui.challenge

data class ChallengeHistoryEntry(
    val groupId: String,
    val groupName: String,
    val groupIcon: String?,
    val verdict: String,
    val verdictLabel: String,
    val dateMs: Long,
)
