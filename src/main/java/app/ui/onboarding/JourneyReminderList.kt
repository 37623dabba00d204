/*
 * Adds result-screen items to a lazy list in a fixed order: optional step and content items first,
 * then the result card, two advice items, and finally the step divider and navigation.
 */
package app.ui.onboarding

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.ui.assessment.ResultAdviceItem

fun LazyListScope.JourneyReminderList(
    showProgress: Boolean,
    showDialog: ArrayList<Int>,
    labels: Color,
    body: Color,
    score: String,
    gaugeBackground: Color,
    bmi: () -> Unit,
    bmi2: Int,
    bodyFatPercentage: Color,
    muscleMassPercentage: String,
    waterPercentage: String
) {
    // The step item is added only while `showProgress` is true.
    if (showProgress) {
        item { ResultStepItem(labels, body) }
    }
    // The content item appears only when the list size equals `symptoms.size`. An empty list
    // matches only if that is also empty.
    if (showDialog.size == symptoms.size) {
        item { ResultItemContent(showDialog) }
    }
    item { ResultCard(body, score, gaugeBackground, bmi, bmi2, bodyFatPercentage) }
    // The two advice items share `bmi` and differ in their text and the index arguments 2 and 3.
    item { ResultAdviceItem(muscleMassPercentage, bmi, 2)() }
    item { ResultAdviceItem(waterPercentage, bmi, 3)() }
    item { StepComposables.stepDivider.invoke(this, currentComposer, 0) }
    item { StepComposables.stepNavigation.invoke(this, currentComposer, 0) }
}
