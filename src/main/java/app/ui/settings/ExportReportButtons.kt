/*
 * Shows the panel that appears after a PDF health report is exported: a success header, the
 * report's file name and three full-width buttons. The first button passes the file name to the
 * activity-result launcher. The second turns the file into a content URI through FileProvider and
 * opens a system share chooser. The third calls the view model's clearState. Each click lambda is
 * remembered with the values it captures as keys, so a new lambda is built only when one of those
 * values changes.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prirozo.app.ui.settings.ExportHealthReportViewModel

internal class ExportReportButtons(
    private val report: FileSuccess,
    private val onFileReady: androidx.activity.result.ActivityResultLauncher<String>,
    private val context: android.content.Context,
    private val viewModel: ExportHealthReportViewModel
) {
    @Composable
    fun Content() {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(
                text = app.i18n.localize("✅ 报告已生成（共 6 页）"),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                color = MaterialTheme.colorScheme.primary,
            )
            // The {0} placeholder is filled with the bare file name, not the full path.
            Text(
                text = app.i18n.localize("文件：{0}", report.file.name),
                fontSize = 11.sp,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )

            // Keyed on the launcher and the report, so the captured file name stays current when a
            // different report is shown. The name becomes the launcher's input.
            val r0 = remember(onFileReady, report) { { onFileReady.launch(report.file.name) } }
            Button(
                onClick = r0,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(20.dp),
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
                content = app.ui.challenge.contentLambda(ComposableSingletons1.lambda2),
            )

            val r1 = remember(context, report) {
                {
                    // The authority must equal packageName + ".provider" and must match a
                    // FileProvider declared in the manifest. The file must also sit under one of
                    // that provider's configured paths, or getUriForFile throws
                    // IllegalArgumentException.
                    val uri = androidx.core.content.FileProvider.getUriForFile(
                        context,
                        context.packageName + ".provider",
                        report.file,
                    )
                    val share = android.content.Intent(android.content.Intent.ACTION_SEND).apply {
                        type = "application/pdf"
                        putExtra(android.content.Intent.EXTRA_STREAM, uri)
                        putExtra(android.content.Intent.EXTRA_SUBJECT, app.i18n.localize("肠自在健康报告"))
                        // Without this read grant, the app the user picks could not open the
                        // content URI passed as EXTRA_STREAM.
                        addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    // The chooser makes the user pick a target app every time, even if a default
                    // handler for PDFs exists.
                    context.startActivity(
                        android.content.Intent.createChooser(share, app.i18n.localize("分享健康报告")),
                    )
                }
            }
            OutlinedButton(
                onClick = r1,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(20.dp),
                content = app.ui.challenge.contentLambda(ComposableSingletons1.lambda3),
            )

            // Keyed only on viewModel, because clearState takes no arguments from the report.
            val r2 = remember(viewModel) { { viewModel.clearState() } }
            OutlinedButton(
                onClick = r2,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(20.dp),
                content = app.ui.challenge.contentLambda(ComposableSingletons1.lambda4),
            )
        }
    }
}
