/*
 * Renders a vertical list of radio-button rows, one for each entry from feedbackCategories(), all
 * bound to one MutableState that holds the selected value. Each entry is split into a value and a
 * label. A row's button is selected when the state equals its value, and a click writes that value
 * back, so the caller reading the same state sees the choice.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun FeedbackOptionsColumn(selectedOption: MutableState<String>) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The divider test below calls feedbackCategories() again for each row, so lastIndex is
        // correct only if every call returns a list of the same size.
        feedbackCategories().forEachIndexed { idx, (value, label) ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                RadioButton(
                    selected = selectedOption.value == value,
                    onClick = { selectedOption.value = value },
                    colors = RadioButtonDefaults.colors(selectedColor = MaterialTheme.colorScheme.primary)
                )
                Text(
                    text = label,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
            // Dividers go only between rows. With three entries, indices 0 and 1 get one and index
            // 2 does not. The 52 dp start padding makes each divider begin that far in from the
            // row's left edge.
            if (idx < feedbackCategories().lastIndex) {
                HorizontalDivider(modifier = Modifier.padding(start = 52.dp))
            }
        }
    }
}
