/*
 * Loads the challenge week after the model's current one by passing a ChallengeWeekAction to the
 * repository's runGuarded.
 */
package app.ui.settings

import challenge.ChallengeWeekAction
import com.prirozo.app.ui.settings.SettingsViewModel

class ChallengeWeekLoader(private val model: SettingsViewModel) {
    suspend operator fun invoke() {
        // The next week, capped at week 8
        val safeWeek = model.currentWeek.value + 1
        // A current week of 7 gives 8, and 8 or more also gives 8.
        val week = if (safeWeek > 8) 8 else safeWeek
        model.challengeRepo.runGuarded(null, ChallengeWeekAction(model.challengeRepo, week, 0))
    }
}
