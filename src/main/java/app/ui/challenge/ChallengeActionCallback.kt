package app.ui.challenge

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import app.ui.onboarding.OnboardingStep

/**
 * The part of the first commit's ChallengeActionCallback (src/pending/java/app/ui/challenge, the
 * challenge part's) that the build calls: kind 6, the onboarding disclaimer's confirm. The other
 * kinds come back with that file.
 */
class ChallengeActionCallback(
    val owner: Any?,
    val stateHolder: MutableState<*>,
    val secondaryHolder: MutableState<*>,
    val switchCase: Int,
) : () -> Unit {
    override fun invoke() {
        when (switchCase) {
            6 -> {
                // Persist the acceptance and advance to the assessment step
                (owner as SharedPreferences).edit().putBoolean("medical_disclaimer_accepted", true).apply()
                (stateHolder as MutableState<Boolean?>).value = true
                (secondaryHolder as MutableState<Any?>).value = OnboardingStep.ASSESSMENT
            }
        }
    }
}
