/*
 * Shows a failed health-report export as an error heading, the failure's own message and a
 * full-width retry button. Nothing is kept here; every retry goes straight back to the view model
 * through exportReport.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Localizer
import com.prirozo.app.ui.settings.ExportHealthReportViewModel

@Composable
internal fun ExportFailureContent(
    failure: ExportFailure,
    viewModel: ExportHealthReportViewModel
) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    Localizer.localize("\u751f\u6210\u5931\u8d25"),
                    color = MaterialTheme.colorScheme.error,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // failure.message is shown as given, smaller and in a muted colour below the red
                // 13 sp heading.
                Text(
                    failure.message,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp
                )
                // Each press starts a new export in ExportReportFormat.CSV. The button is never
                // disabled, so repeated presses each call exportReport again.
                OutlinedButton(
                    onClick = { viewModel.exportReport(ExportReportFormat.CSV) },
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(20.dp)
                ) {
                    Text(Localizer.localize("重试"))
                }
            }
}
