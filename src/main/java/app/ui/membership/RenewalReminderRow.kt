/*
 * Renders the renewal reminder body as a column with three parts. First comes a header row with an
 * icon, a title built from the days left, and a dismiss icon button. Next is body text made of the
 * renewal price, an optional record total and a closing line. Last is a renew button beside a text
 * dismiss button. The renew button clears the shared visible state before calling onRenew, while
 * both dismiss controls call onDismiss alone and leave visible as it is.
 */
package app.ui.membership

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EventRepeat
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.challenge.VisibleState
import app.i18n.Localizer
import app.ui.challenge.contentLambda
import app.ui.theme.radii
import app.ui.theme.spacing

/** Inline reminder body — message and renew button. Wrapped in [RenewalReminderSurface] to show as a banner. */
@Composable
internal fun RenewalReminderRow(
    membership: VisibleState,
    foodCount: Int,
    symptomCount: Int,
    onDismiss: () -> Unit,
	onRenew: () -> Unit,
    visible: MutableState<Boolean>,
) {
    Column(
		modifier = Modifier
			.padding(horizontal = MaterialTheme.spacing.medium, vertical = MaterialTheme.spacing.medium),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
        ) {
			// The title counts from membership.daysLeft; the two counts feed only the history total
			// below.
			val days = membership.daysLeft
			// Localized once and passed as the last argument to each of the three title forms.
			val expires = Localizer.localize("到期")
			// Only 0 and 1 get their own wording; any other value, e.g. 5 or a negative, falls to
			// the else form with the plan label as {0}, days as {1} and expires as {2}.
			val title = when (days) {
				0 -> Localizer.localize("你的{0}会员今天{1}", membership.planLabel, expires)
				1 -> Localizer.localize("你的{0}会员明天{1}", membership.planLabel, expires)
				else -> Localizer.localize("你的{0}会员将在 {1} 天后{2}", membership.planLabel, days, expires)
			}
            // A null content description leaves this icon out of accessibility output; the title
            // text carries the meaning.
            Icon(
                Icons.Filled.EventRepeat,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
            // weight(1f) gives the title all width left after the icon and the button, so a long
            // title wraps instead of pushing the dismiss button out of the row.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
				style = MaterialTheme.typography.titleSmall,
            )
            // Calls onDismiss directly without touching visible, unlike the renew button below.
            IconButton(onClick = onDismiss, modifier = Modifier.size(28.dp), content = RenewalReminderLambdas.lambda1 as @Composable () -> Unit)
        }
        Spacer(Modifier.height(MaterialTheme.spacing.small))
        // Sums both counts, e.g. foodCount 3 and symptomCount 12 show 15; a total of zero or less
        // gives an empty line.
        val historyLine = if (foodCount + symptomCount > 0) Localizer.localize("你已累计记录了 {0} 次肠道数据，继续保持。", foodCount + symptomCount) else ""
        // Empty entries are dropped before joining with newlines, so a zero total puts the price
        // and closing line on adjacent lines with no blank line between them.
        val body = listOf(
            Localizer.localize("续费金额 ¥{0}。", membership.priceYuan),
			historyLine,
			Localizer.localize("想继续就点「去续费」；到期后你的数据和记录仍然保留。"),
        ).filter { it.isNotEmpty() }.joinToString("\n")
		Text(
			text = body,
			color = MaterialTheme.colorScheme.onSurfaceVariant,
			style = MaterialTheme.typography.bodySmall,
		)
        Spacer(Modifier.height(MaterialTheme.spacing.medium))
        Row(
            modifier = Modifier,
			verticalAlignment = Alignment.CenterVertically,
			horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
        ) {
            // visible is set to false before onRenew runs, so the reminder is already marked
            // hidden whatever onRenew does afterwards.
            Button(
                onClick = {
                    visible.value = false
                    onRenew()
                },
                modifier = Modifier.weight(1f),
				shape = RoundedCornerShape(MaterialTheme.radii.large),
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
                content = contentLambda(RenewalReminderLambdas.lambda2),
            )
            // Uses the same onDismiss as the header icon button, so both dismiss paths behave
            // alike.
            TextButton(onClick = onDismiss, content = contentLambda(RenewalReminderLambdas.lambda5))
        }
    }
}
