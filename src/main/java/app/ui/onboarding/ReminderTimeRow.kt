/*
 * Shows a full-width row with a label at the start and, at the end, the hour and minute pair at
 * index as zero-padded HH:MM.
 */
package app.ui.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import java.util.Locale

@Composable
internal fun ReminderTimeRow(
    index: Int,
    label: String,
    times: List<Pair<Int, Int>>,
) {
    // Index must be valid for times, or the lookup throws. Locale.ROOT fixes the digit formatting,
    // so the pair (7, 5) shows as 07:05.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
        content = {
            Text(text = label)
            Text(text = String.format(Locale.ROOT, "%02d:%02d", times[index].first, times[index].second))
        },
    )
}
