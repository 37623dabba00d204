/*
 * Lays out the save button for the bowel record form: a full-width button that, on each click,
 * builds a SaveBowelRecordAction from the caller's state holders and runs it. Its label comes from
 * LogButtonContent in mode 0, which reads the same uiState as a LogUiState, so both the enabled
 * flag and the label follow isLoading and saved.
 */
package app.ui.logging

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.settings.SaveBowelRecordAction
import com.prirozo.app.ui.logging.LoggingViewModel

/**
 * The form values arrive as state holders rather than plain values, so the action built on click
 * is handed the live state objects instead of a copy taken at composition.
 */
@Composable
internal fun BowelLogContent2(
    viewModel: LoggingViewModel,
    logId: String?,
    selectedTimeMillis: MutableLongState,
    bristolScore: MutableIntState,
    urgency: MutableIntState,
    note: MutableState<Boolean?>,
    symptoms: MutableState<String>,
    uiState: State<LogUiState>,
    isEditing: Boolean
) {
    // navigationBarsPadding and imePadding keep the button above the system navigation bar and the
    // on-screen keyboard; without them either could cover it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .imePadding()
            .padding(horizontal = 24.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A new action is built on every click from the logId and holders of the latest
        // composition. The button is disabled while a save runs and after one succeeds, which
        // blocks a second submit until uiState clears saved.
        Button(
            onClick = {
                SaveBowelRecordAction(viewModel, logId, selectedTimeMillis, bristolScore, urgency, note, symptoms).invoke()
            },
            modifier = Modifier.fillMaxWidth().height(52.dp),
            enabled = !uiState.value.isLoading && !uiState.value.saved,
            shape = MaterialTheme.shapes.extraLarge
        ) {
            // Mode 0 selects the bowel record labels, and isEditing picks the update label over
            // the save label.
            LogButtonContent(0, isEditing, uiState)
        }
    }
}
