/*
 * Draws one selectable reminder-mode option as a labelled radio row. While the option is selected,
 * it also draws the editable time rows that belong to its mode. Selecting the row reports this
 * card's `mode` string through `onSelect`. Tapping a time row reports a slot index through
 * `onEditTime`, which indexes into the same `timeLabels` list that is passed to each row for
 * display.
 */
package app.ui.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

@Composable
fun ColumnScope.JourneyReminderCard(
    selected: Boolean,
    enabled: Boolean,
    onSelect: (String) -> Unit,
    mode: String,
    label: String,
    onEditTime: (Int) -> Unit,
    timeLabels: List<Pair<Int, Int>>
) {
    Column(
        modifier = androidx.compose.ui.Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The whole row carries the `selectable` modifier with the radio role, so a tap anywhere
        // on it selects the mode. It also exposes a single accessible control instead of two.
        Row(
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .selectable(
                    selected = selected,
                    enabled = enabled,
                    role = Role.RadioButton,
                    onClick = { onSelect(mode) }
                )
                .padding(start = 16.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 lets the label take all the width the radio button leaves, which pushes the
            // button to the end of the row. A selected option is shown in semi-bold.
            Text(
                text = label,
                modifier = androidx.compose.ui.Modifier.weight(1.0f),
                fontWeight = if (selected) {
                    FontWeight.SemiBold
                } else {
                    FontWeight.Normal
                },
                style = MaterialTheme.typography.bodyLarge
            )
            // `onClick` is null because the parent row handles clicks; this button only reflects
            // the state.
            RadioButton(
                selected = selected,
                onClick = null,
                enabled = enabled
            )
        }
        // Time rows exist only for the selected card, so cards that are not selected collapse to a
        // single line.
        if (selected) {
            // Index 0 is the daily reminder time, 1 to 3 are the meal times.
            val editIndices = if (mode == "daily") {
                listOf(0)
            } else {
                listOf(1, 2, 3)
            }
            // Each slot uses its index to pick its label, so index 2 shows the localized lunch
            // label. Each slot also gets a divider drawn above its button.
            editIndices.forEach { index ->
                val rowLabel = listOf(
                    Localizer.localize("提醒时间"),
                    Localizer.localize("早餐"),
                    Localizer.localize("午餐"),
                    Localizer.localize("晚餐")
                )[index]
                HorizontalDivider(
                    modifier = androidx.compose.ui.Modifier.padding(horizontal = 16.dp),
                    color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.45f)
                )
                // The button keeps the card's `enabled` state, so time edits are blocked whenever
                // selection is. It passes the slot index, not the time, to the callback.
                TextButton(
                    onClick = { onEditTime(index) },
                    modifier = androidx.compose.ui.Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp),
                    enabled = enabled
                ) {
                    ReminderTimeRow(index, rowLabel, timeLabels)
                }
            }
        }
    }
}
