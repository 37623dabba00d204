/*
 * Lays out the symptom form's bottom actions and turns the form's state holders into click
 * handlers. The same MutableState objects go to SymptomSubmitAction and, for the secondary button,
 * to MealSaveOrResetAction. Each handler reads current values only when clicked. Submitting is
 * disabled while uiState reports loading or a finished save.
 */
package app.ui.logging

import com.prirozo.app.ui.logging.LoggingViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.challenge.ChallengeSlotContent

/* Bottom action area of the symptom log screen: submit button plus a secondary text button. */

@Composable
fun DormeToContent(
    viewModel: LoggingViewModel,
    selectedSymptom: MutableState<String?>,
    dateMs: MutableLongState,
    severity: MutableFloatState,
    frequency: MutableFloatState,
    duration: MutableFloatState,
    selectedIndex: MutableIntState,
    maxIndex: MutableIntState,
    expanded: MutableState<String>,
    readOnly: Boolean,
    uiState: State<LogUiState>,
) {
    // System-bar and IME insets come before the fixed padding, so the buttons stay above the
    // navigation bar and the on-screen keyboard.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .imePadding()
            .padding(horizontal = 24.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The remember is keyed on the holders, not their values, because the action reads .value
        // on each click. Arguments bind by position, so severity, frequency, duration,
        // selectedIndex, maxIndex and expanded land in bloating, pain, gas, mood, stress and
        // notes.
        Button(
            onClick = remember(viewModel, selectedSymptom, dateMs, severity, frequency, duration, selectedIndex, maxIndex, expanded) {
                SymptomSubmitAction(viewModel, selectedSymptom, dateMs, severity, frequency, duration, selectedIndex, maxIndex, expanded)
            } as () -> Unit,
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            enabled = !uiState.value.isLoading && !uiState.value.saved,
            shape = MaterialTheme.shapes.extraLarge,
        ) {
            // The label is whatever ChallengeSlotContent builds from the symptom and UI state,
            // invoked with the Button's RowScope receiver.
            ChallengeSlotContent(selectedSymptom, uiState)(this)
        }

        // ── Secondary action, once a symptom is chosen and not read-only ──
        if (selectedSymptom.value != null && !readOnly) {
            TextButton(
                onClick = remember(selectedSymptom, dateMs, severity, frequency, duration, selectedIndex, maxIndex, expanded) {
                    // Unlike the submit handler, this one is not keyed on viewModel, and it gets
                    // the holders in a different order.
                    MealSaveOrResetAction(severity, frequency, duration, selectedIndex, maxIndex, dateMs, selectedSymptom, expanded)
                } as () -> Unit,
                modifier = Modifier.fillMaxWidth(),
                content = DormeToComposables.secondaryButtonContent,
            )
        }
    }
}

/** The symptom form's save: the edited record (or a new one) with the sliders, mood, stress and notes as they are now. */
class SymptomSubmitAction(
    private val viewModel: LoggingViewModel,
    private val existingRecord: MutableState<String?>,
    private val dateMs: MutableLongState,
    private val bloating: MutableFloatState,
    private val pain: MutableFloatState,
    private val gas: MutableFloatState,
    private val mood: MutableIntState,
    private val stress: MutableIntState,
    private val notes: MutableState<String>
) : () -> Unit {
    /**
     * Floats are truncated toward zero, so 3.9 is sent as 3. Blank notes such as "  " are sent as
     * null.
     */
    override fun invoke() {
        viewModel.saveSymptom(
            existingRecord.value, dateMs.longValue, bloating.floatValue.toInt(), pain.floatValue.toInt(),
            gas.floatValue.toInt(), mood.intValue, stress.intValue, notes.value.ifBlank { null }
        )
    }
}
