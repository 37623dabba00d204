/*
 * Draws the invite-reward card from ReadyState.info. A header row shows the title and the count of
 * paid referrals, and a tinted panel holds the invite-code section. Below them is a milestone list
 * built from the tiers. Each tier row compares paidReferrals with the tier's required count and
 * switches its marker, colours and check prefix on that result. Dividers go only between tier
 * rows.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

/**
 * Reads only viewModel.info.paidReferrals and viewModel.info.tiers here. The invite-code panel
 * gets the same viewModel.
 */
@Composable
internal fun InviteCardContent(viewModel: ReadyState) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The title sits at the start and the converted count at the end, because SpaceBetween
        // pushes them apart.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = Localizer.localize("🎁 邀请奖励"),
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.SemiBold
            )
            Text(
                text = Localizer.localize("已转化 {0} 人", viewModel.info.paidReferrals),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }

        // The panel background is primaryContainer at 45% alpha, so it reads as a lighter tint of
        // that colour.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.small,
            color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.45f),
        ) {
            InviteCodeSection(viewModel = viewModel)
        }


        Text(
            text = Localizer.localize("🏆 里程碑加成"),
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.SemiBold
        )
        val paidReferrals = viewModel.info.paidReferrals
        // Drops tiers whose count is zero or less or whose days are negative, then sorts ascending
        // by count. For example, counts 5, 1, 3 become 1, 3, 5. If no tiers remain, only the
        // heading shows.
        val sortedTiers = viewModel.info.tiers.filter { it.count > 0 && it.days >= 0 }.sortedBy { it.count }
        sortedTiers.forEachIndexed { index, tier ->
            val required = tier.count
            val bonus = Localizer.localize("额外 +{0} 天", tier.days)
            // Achieved is inclusive. With 3 paid referrals, the tiers needing 1 and 3 are reached
            // and the tier needing 5 is not.
            val achieved = paidReferrals >= required
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A filled dot marks a reached tier and a hollow one marks a pending tier.
                Text(if (achieved) "●" else "○", color = MaterialTheme.colorScheme.primary)
                Text(
                    Localizer.localize("邀请 {0} 人首次付费", required),
                    modifier = Modifier.weight(1f),
                    color = if (achieved) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.outline,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // Reached bonuses get a check prefix and the primary colour. Pending ones stay in
                // the outline colour.
                Text(
                    if (achieved) "✅ $bonus" else bonus,
                    color = if (achieved) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline,
                    style = MaterialTheme.typography.bodyMedium,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            // No divider follows the last row, so a single tier shows none.
            if (index < sortedTiers.lastIndex) {
                Divider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f))
            }
        }
    }
}
