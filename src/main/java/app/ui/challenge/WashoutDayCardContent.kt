/*
 * Renders one day of the washout phase: a header with the day and progress count, an info panel,
 * and the recommended washout food taken from dayInfo. Below that it shows either a severity
 * selector with a start button or, from day 7 on, a verdict picker. The selected severity lives in
 * the caller-owned dataState, so the card writes each choice there and reads it back on every
 * recomposition. onStart and onSelect pass the two possible actions back to the caller.
 */
package app.ui.challenge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.localized

/**
 * progress is shown against a fixed denominator of 3 in the header and is also passed to the
 * button label.
 */
class WashoutDayCardContent(
    val day: Int,
    val onStart: () -> Unit,
    val onSelect: (ChallengeVerdict) -> Unit,
    val progress: Int,
    val dayInfo: ChallengeGroup,
    val dataState: MutableState<SeverityOption?>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) lets the title take the row's remaining width, which pushes the
                // pill-shaped Surface to the end.
                Text(localized("第 {0} 天 · 洗脱期（{1}/3 天）", day, progress), modifier = Modifier.weight(1f), style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.SemiBold)
                // A 999.dp corner radius fully rounds both ends at any realistic height, which
                // gives the pill shape.
                Surface(shape = RoundedCornerShape(999.dp), color = MaterialTheme.colorScheme.surfaceContainerHighest, content = { EmptyBucketLabel.INSTANCE.invoke(currentComposer, 0) })
            }
            Surface(modifier = Modifier.fillMaxWidth(), shape = MaterialTheme.shapes.medium, color = MaterialTheme.colorScheme.surfaceContainerHighest, content = { FodmapInfoLambda() })
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text("洗脱期推荐食物".localized(), style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                Text(dayInfo.washoutFood, style = MaterialTheme.typography.bodyMedium)
            }
            HorizontalDivider()
            // Days below 7 collect a severity and offer the start action, while day 7 and later
            // replace both with VerdictPicker. For example, day 6 shows the selector and day 7
            // shows the picker.
            if (day < 7) {
                val selected = dataState.value
                // The callback is remembered without keys, so SeveritySelector receives the same
                // lambda on each recomposition. Writing to dataState triggers a recomposition that
                // reads the new selected value.
                val onSeverityChange = remember { { selection: SeverityOption -> dataState.value = selection } }
                SeveritySelector(selected, onSeverityChange)
                Button(onClick = onStart, modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(22.dp)) {
                    // The label is built from progress and invoked with the Button's RowScope
                    // content receiver.
                    WashoutButtonLabel(progress)(this)
                }
            } else {
                VerdictPicker(onSelect)
            }
        }
    }
}
