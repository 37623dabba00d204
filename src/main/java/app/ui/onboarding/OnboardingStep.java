/*
 * Eight onboarding steps; both result-loading actions in this package jump straight to RESULT.
 */
package app.ui.onboarding;

public enum OnboardingStep {
    WELCOME,
    DISCLAIMER,
    ASSESSMENT,
    RESULT,
    RESEARCH,
    DIET_PLAN,
    REMINDER,
    REFERENCES
}
