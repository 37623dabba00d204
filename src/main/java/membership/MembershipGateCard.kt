package membership

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.Modifier
import app.i18n.Localizer

/** The membership prompt shown over a preview once it has ended: upgrade, or close. */
@Composable
fun MembershipGateCard(
    visible: Boolean,
    source: MembershipGateSource,
    onUpgrade: () -> Unit,
    onDismiss: () -> Unit,
    message: String,
) {
    if (!visible) return
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = Modifier.testTag("membership_gate_${source.name}"),
        title = { Text(Localizer.localize("开通会员")) },
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onUpgrade) { Text(Localizer.localize("开通会员继续听完整版")) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(Localizer.localize("稍后再说")) } },
    )
}
