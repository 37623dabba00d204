/*
 * Adapts a five-argument callback into a call to OnboardingViewModel.saveAssessment, passing as
 * its callback a ShowResultAction built from the same arguments.
 */
package app.ui.onboarding

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.prirozo.app.ui.onboarding.OnboardingViewModel

/** Saves an assessment answer and reports the outcome through [ShowResultAction]. */
internal class SaveAssessmentAction(
    private val viewModel: OnboardingViewModel,
    private val userId: String?,
    private val noteText: MutableState<String>,
    private val score: MutableIntState,
    private val selectedSymptoms: MutableState<*>,
    private val flagged: MutableState<*>,
    private val durationDays: MutableIntState,
    private val mealsConfirmed: MutableState<*>,
    private val feedbackText: MutableState<*>,
) : (Int, String, Boolean, Int, List<Int>) -> Unit {
    override fun invoke(
        p1: Int,
        subtype: String,
        p3: Boolean,
        p4: Int,
        symptoms: List<Int>,
    ) {
        // The note text is read from its state at call time, and userId may be null and is passed
        // on unchanged; p1 and p3 reach only ShowResultAction. A new ShowResultAction holding
        // every state holder is made on each invocation and passed as a bound invoke reference.
        viewModel.saveAssessment(
            noteText.value,
            symptoms,
            p4,
            userId,
            ShowResultAction(
                p1,
                subtype,
                p3,
                p4,
                symptoms,
                score,
                selectedSymptoms,
                flagged,
                durationDays,
                mealsConfirmed,
                feedbackText,
            )::invoke,
        )
    }
}
