/*
 * Draws one dose as a centred two-line column: the dose number with a "D" prefix, styled by
 * whether it was taken, and below it a caption picked from labels by that number. Calling the
 * instance inside a composition renders it.
 */
package app.ui.challenge

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class DoseRow(
    private val doseNumber: Int,
    private val labels: List<String>,
    private val taken: Boolean
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 6.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only the taken flag sets emphasis: taken doses are bold in primary colour, others
            // are normal weight in onSurfaceVariant. The explicit 10.sp overrides the style's
            // size.
            Text(
                text = "D$doseNumber",
                style = MaterialTheme.typography.labelSmall,
                color = if (taken) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = if (taken) FontWeight.Bold else FontWeight.Normal,
                fontSize = 10.sp
            )
            // doseNumber counts from 1, so dose 3 reads labels[2]; 0 or a number past the list's
            // end shows an empty caption instead of throwing.
            Text(
                text = labels.getOrNull(doseNumber - 1) ?: "",
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 9.sp,
                lineHeight = 12.sp
            )
        }
    }
}
