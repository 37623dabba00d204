/*
 * Value holder that groups an optional user session with the stored challenge progress fields.
 */
package app.challenge

import session.UserSession

data class StoredChallengeState(
    val session: UserSession?,
    val week: Int,
    val phase: String,
    val started: Boolean,
    val groupId: String?,
    val day: Int,
    val swappedFood: String?,
    val verdicts: Map<String, String>,
)
