/*
 * Acts as the `(Int) -> Unit` edit callback, opening a 24-hour time picker for one reminder slot.
 */
package app.ui.onboarding

import android.app.TimePickerDialog
import android.content.Context
import com.prirozo.app.ui.onboarding.JourneyReminderViewModel

internal class EditTimeReference(
    private val timeLabels: List<Pair<Int, Int>>,
    private val context: Context,
    private val viewModel: JourneyReminderViewModel
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val (hour, minute) = timeLabels[index]
        // The picker starts at the stored time for that slot. On confirm it writes a copy of the
        // list with only that index replaced back to the view model.
        TimePickerDialog(
            context,
            { _, h, m -> viewModel.times = timeLabels.toMutableList().also { it[index] = h to m } },
            hour,
            minute,
            true
        ).show()
    }
}
