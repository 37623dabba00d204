package app.ui.onboarding

import android.app.TimePickerDialog
import android.content.Context

/**
 * Opens a 24-hour TimePickerDialog preset to timeLabels[index]. index must be a valid position in
 * timeLabels.
 */
private class EditTimeReference(
    private val timeLabels: List<Pair<Int, Int>>,
    private val context: Context,
    private val viewModel: JourneyReminderViewModel
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val (hour, minute) = timeLabels[index]
        TimePickerDialog(
            context,
            PaywallButtonContent(viewModel, timeLabels, index),
            hour,
            minute,
            true
        ).show()
    }
}
