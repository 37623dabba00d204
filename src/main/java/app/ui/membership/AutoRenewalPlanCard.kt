/*
 * Supplies the auto-renewal page's plan price and label and two building blocks used on the
 * membership screens. UiMessageBar is a small progress ring. PlanCard is a selectable card showing
 * a plan's title, description, badge and price.
 */
package app.ui.membership

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.i18n.Localizer
import com.prirozo.app.data.payment.subscriptionPlans

/** The WeChat continuous monthly plan the auto-renewal page shows, from the plans the paywall sells. */
object AuthSessionStore {
    /**
     * The getter recomputes the value on each read from subscriptionPlans, so a priceYuan of 15
     * gives "¥15". first throws NoSuchElementException when no plan has the id "monthly".
     */
    val AUTO_RENEWAL_PRICE: String get() = "¥${subscriptionPlans.first { it.id == "monthly" }.priceYuan}"
    const val AUTO_RENEWAL_LABEL = "每月自动续费，可随时关闭"
}

enum class Urgency { NORMAL }

/** A small progress ring of the given size, shown in place of a button's label while it works. */
@Composable
fun UiMessageBar(size: Dp, urgency: Urgency) {
    // With NORMAL the ring takes LocalContentColor, so it matches the text colour of the button it
    // sits in.
    CircularProgressIndicator(
        modifier = Modifier.size(size),
        color = if (urgency == Urgency.NORMAL) LocalContentColor.current else MaterialTheme.colorScheme.error,
        strokeWidth = 2.dp,
    )
}

@Composable
fun PlanCard(
    title: String,
    price: String,
    description: String,
    isSelected: Boolean,
    badge: String,
    onClick: () -> Unit,
) {
    // Passing onClick to Surface makes the whole card a single clickable target.
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        color = if (isSelected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceContainerLow,
    ) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // The title, description and badge go through Localizer. The price on the right is
                // shown exactly as passed in.
                Text(Localizer.localize(title), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
                Text(Localizer.localize(description), style = MaterialTheme.typography.bodySmall)
                // The badge receives its localized text and a colour list that runs from the
                // theme's primary to its tertiary colour.
                GradientBadge(Localizer.localize(badge), listOf(MaterialTheme.colorScheme.primary, MaterialTheme.colorScheme.tertiary))
            }
            Text(price, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
        }
    }
}
