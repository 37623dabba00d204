/*
 * Renders the invite-reward card body. A row holds a left column of two localized text lines and,
 * on the right, the inviter's bonus in days, read from the view model's info. invoke casts the
 * stored composable to a (Composer, Int) function and calls it with the caller's arguments.
 */
package app.ui.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

class InviteContentLambda(val viewModel: InviteScreenState) : (Composer, Int) -> Unit {

    private val content: @Composable () -> Unit = {
        androidx.compose.foundation.layout.Row(
            modifier = androidx.compose.ui.Modifier.padding(14.dp),
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(12.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
        ) {
            // Weight 1f gives this column all the width the bonus text leaves, which pushes the
            // bonus to the end of the row.
            androidx.compose.foundation.layout.Column(
                modifier = androidx.compose.ui.Modifier.weight(1f),
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(2.dp),
                horizontalAlignment = androidx.compose.ui.Alignment.Start
            ) {
                androidx.compose.material3.Text(Localizer.localize("每邀请 1 位好友开通会员"), fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold, style = androidx.compose.material3.MaterialTheme.typography.bodyMedium)
                androidx.compose.material3.Text(Localizer.localize("好友付费即时到账，无需凑人数"), color = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant, style = androidx.compose.material3.MaterialTheme.typography.bodySmall)
            }
            // Negative bonuses are clamped to 0 before being substituted into {0}. For example, -3
            // shows as "+0" and 7 as "+7".
            androidx.compose.material3.Text(text = Localizer.localize("+{0} 天", viewModel.info.bonusForInviter.coerceAtLeast(0)), color = androidx.compose.material3.MaterialTheme.colorScheme.primary, fontWeight = androidx.compose.ui.text.font.FontWeight.Bold, style = androidx.compose.material3.MaterialTheme.typography.titleLarge)
        }
    }

    // Runs the composable body with the caller's composer and change flags.
    override fun invoke(composer: Composer, changed: Int) {
        (content as Any as (Composer, Int) -> Unit)(composer, changed)
    }
}
