/*
 * Lays out the ready state's referral entries in a full-width column, one ReferralRow per entry in
 * list order, with a half-transparent outline divider between neighbouring rows.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun InviteReferralsContent(referralsState: ReadyState) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        referralsState.referrals.forEachIndexed { index, entry ->
            ReferralRow(entry)
            // Divider between rows, none after the last one
            if (index < referralsState.referrals.size - 1) {
                Divider(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
                    color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f)
                )
            }
        }
    }
}
