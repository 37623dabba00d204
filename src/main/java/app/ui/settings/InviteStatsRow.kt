/*
 * Lays out three equal-width stat cards from the referral info: invited, paid and days earned.
 * Only the days card can be highlighted, when its value is above zero.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.localize

@Composable
fun InviteStatsRow(state: ReadyState) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) on each card splits the width left after the two 12dp gaps into equal thirds.
        InviteStatCard(localize("已邀请"), state.info.totalReferrals.toString(), Modifier.weight(1f))
        InviteStatCard(localize("成功开通"), state.info.paidReferrals.toString(), Modifier.weight(1f))
        InviteStatCard(localize("已得会员天数"), state.info.daysEarned.toString(), Modifier.weight(1f), highlight = state.info.daysEarned > 0)
    }
}
