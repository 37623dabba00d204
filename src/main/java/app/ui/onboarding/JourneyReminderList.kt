package app.ui.onboarding

import androidx.compose.foundation.lazy.LazyListScope

fun LazyListScope.JourneyReminderList(
    showProgress: Boolean,
    showDialog: ArrayList<String>,
    labels: Long,
    body: Long,
    score: String,
    gaugeBackground: Long,
    bmi: () -> Unit,
    bmi2: Int,
    bodyFatPercentage: Long,
    muscleMassPercentage: String,
    waterPercentage: String
) {
    // The step item is added only while showProgress is true.
    if (showProgress) {
        item { ResultStepItem(labels, body) }
    }
    // The symptoms item appears only when showDialog has as many entries as getSymptoms().
    if (showDialog.size == getSymptoms().size) {
        item { ResultItemContent(0, showDialog) }
    }
    // The result card, advice, divider and navigation items are always added.
    item { ResultCardContent(body, score, gaugeBackground, bmi, bmi2, bodyFatPercentage) }
    item { ResultAdviceItem(muscleMassPercentage, bmi, 2) }
    item { ResultAdviceItem(waterPercentage, bmi, 3) }
    item {StepComposables.stepDivider() }
    item {StepComposables.stepNavigation() }
}
