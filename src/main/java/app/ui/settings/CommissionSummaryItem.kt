/*
 * Renders a full-width row of three equal-weight stat cards from dashboard state. The cards show
 * the sum of all commission amounts, the sum of those whose status is exactly "pending", and the
 * profile balance. Each amount is converted from fen to a two-decimal yuan string.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

class CommissionSummaryItem(private val state: KolContentState.Dashboard) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        val commissions = state.commissions
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
            // An empty commission list sums to 0 and shows "¥0.00".
            val totalFen = commissions.sumOf { it.amountFen }
            val pendingFen = commissions.filter { it.status == "pending" }.sumOf { it.amountFen }
            val availableFen = state.profile.balanceFen
            
            InviteStatCard(Localizer.localize("累计佣金"), "¥%.2f".format(totalFen / 100.0), Modifier.weight(1f))
            InviteStatCard(Localizer.localize("待结算"), "¥%.2f".format(pendingFen / 100.0), Modifier.weight(1f))
            // Highlight turns on at 10000 fen, shown as "¥100.00"; 9999 fen shows "¥99.99" without
            // it.
            InviteStatCard(Localizer.localize("可提现"), "¥%.2f".format(availableFen / 100.0), Modifier.weight(1f), highlight = availableFen >= 10000)
        }
    }
}
