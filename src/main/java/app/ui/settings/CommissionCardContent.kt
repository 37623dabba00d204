/*
 * Lists every commission in the dashboard state as a full-width column of rows, drawn by
 * commissionRow in list order, with a faint inset divider between neighbouring rows.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun CommissionCardContent(state: KolContentState.Dashboard) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        state.commissions.forEachIndexed { index, commission ->
            commissionRow(commission = commission)
            // Dividers go only between rows: three commissions get dividers after indexes 0 and 1
            // but none after 2, and an empty list draws nothing at all.
            if (index < state.commissions.size - 1) {
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
                    color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f),
                )
            }
        }
    }
}
