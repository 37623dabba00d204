package app.ui.auth

import androidx.compose.runtime.MutableState
import app.ui.onboarding.OnboardingStep

/**
 * The onboarding welcome's agree (kind 2): on to the medical disclaimer, or straight to the
 * assessment once the disclaimer was accepted (agreed, kept by the disclaimer's confirm).
 */
class WelcomeAction(
    private val agreed: MutableState<*>,
    private val step: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        (step as MutableState<Any?>).value = if (agreed.value == true) OnboardingStep.ASSESSMENT else OnboardingStep.DISCLAIMER
    }
}
