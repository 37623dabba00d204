/*
 * Shows an emoji beside two localized lines: the commission rate as a whole percentage and fixed
 * payout terms. All data comes from the dashboard profile, and the composable holds no state.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.localize

@Composable
internal fun EarningsSummaryContent(state: KolContentState.Dashboard) {
    Row(
        modifier = Modifier.padding(14.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("💰", fontSize = 20.sp)
        Column {
            // The rate is treated as a fraction and shifted two decimal places, then truncated. So
            // 0.29 shows 29 rather than a float-rounded 28, and 0.155 shows 15.
            Text(localize("分成比例：{0}%", state.profile.commissionRate.toBigDecimal().movePointRight(2).toInt()), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyMedium)
            Text(
                localize("每笔订单（首充 + 续费）均计佣，结算周期 12 个月，满 ¥100 可提现"),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
