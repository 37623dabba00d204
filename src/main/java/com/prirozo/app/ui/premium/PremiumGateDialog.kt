package com.prirozo.app.ui.premium

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.i18n.Localizer

/** Features that free users reach the end of. */
enum class PremiumFeature { RecordingDays }

/** Tells a free user that [feature] needs membership; upgrade leads to the paywall. */
@Composable
fun PremiumGateDialog(show: Boolean, feature: PremiumFeature, onUpgrade: () -> Unit, onDismiss: () -> Unit) {
    if (!show) return
    val message = when (feature) {
        PremiumFeature.RecordingDays -> Localizer.localize("免费记录已使用 7 天。开通会员后可继续记录，已有数据会完整保留。")
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(Localizer.localize("开通会员")) },
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onUpgrade) { Text(Localizer.localize("开通会员")) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(Localizer.localize("稍后")) } }
    )
}
