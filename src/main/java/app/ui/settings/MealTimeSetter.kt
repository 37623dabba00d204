/*
 * Acts as a time-picker callback. It sends the chosen time to its meal's setter on the
 * SettingsViewModel, then clears the shared time state.
 */
package app.ui.settings

import androidx.compose.runtime.MutableState
import com.prirozo.app.ui.settings.SettingsViewModel

internal class MealTimeSetter(
    private val mealName: String,
    private val viewModel: SettingsViewModel,
    private val timeState: MutableState<String?>
) : (Int, Int) -> Unit {
    override fun invoke(hour: Int, minute: Int) {
        // Any name other than "breakfast" or "lunch" sets the dinner time.
        when (mealName) {
            "breakfast" -> viewModel.setBreakfastTime(hour, minute)
            "lunch" -> viewModel.setLunchTime(hour, minute)
            else -> viewModel.setDinnerTime(hour, minute)
        }
        timeState.value = null
    }
}
