/*
 * Renders a short two-line note in a padded column: a semibold heading above a body paragraph,
 * both in the small body type style and both passed through Localizer.localize before display.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

@Composable
fun WithdrawNoteContent() {
    Column(
        modifier = Modifier.padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = Localizer.localize("💡 提现说明"),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.bodySmall,
        )
        // The body uses onSurfaceVariant so it reads as secondary to the heading, which keeps the
        // default content color.
        Text(
            text = Localizer.localize("可提现余额满 ¥100 可申请结算，支持支付宝、微信和银行转账，海外方式请发邮件至 creators@support.example 咨询。"),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
