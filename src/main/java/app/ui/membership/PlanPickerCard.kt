/*
 * Renders one subscription plan as a centered column: an optional gradient badge, the shortened
 * plan name, the yuan price, the duration label, a subtitle from the caller and an optional
 * savings pill. Selection only recolors the price. Every text except the price and the subtitle
 * goes through Localizer.
 */
package app.ui.membership

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.data.payment.SubscriptionPlan
import app.i18n.Localizer

/**
 * Missing badge and savings slots are filled with fixed-height spacers.
 */
@Composable
fun PlanPickerCard(
    isCurrent: Boolean,
    plan: SubscriptionPlan,
    selected: Boolean,
    selectedColor: Color,
    subtitle: String,
    badgeColor: Color
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 6.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When isCurrent is true, the fixed label is used even if plan.tag is set; otherwise a
        // null tag gives a null badge text.
        val badgeText = if (isCurrent) {
            Localizer.localize("当前套餐")
        } else {
            plan.tag?.let { Localizer.localize(it) }
        }

        // An empty or whitespace-only badge text is treated the same as a missing one.
        if (!badgeText.isNullOrBlank()) {
            // A 999.dp corner radius is larger than any badge height, so the shape clamps to a
            // full pill.
            Surface(
                shape = RoundedCornerShape(999.dp),
                color = Color.Transparent
            ) {
                GradientBadge(
                    text = badgeText,
                    colors = listOf(selectedColor, badgeColor)
                )
            }
        } else {
            // Takes the place of the badge, so the name row keeps a fixed gap above it.
            Spacer(modifier = Modifier.height(18.dp))
        }

        // Every occurrence of the substring is removed from plan.name before the lookup, so
        // Localizer receives the shortened name as its key.
        Text(
            text = Localizer.localize(plan.name.replace("会员", "")),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        // The price is not localized: the yuan sign is simply prefixed to priceYuan as it is.
        Text(
            text = "¥${plan.priceYuan}",
            style = MaterialTheme.typography.headlineSmall,
            fontWeight = FontWeight.Bold,
            color = if (selected) selectedColor else MaterialTheme.colorScheme.onSurface
        )
        Text(
            text = Localizer.localize(plan.durationLabel),
            style = MaterialTheme.typography.labelSmall,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        // Shown as given, so the caller must pass an already localized subtitle.
        Text(
            text = subtitle,
            style = MaterialTheme.typography.labelSmall,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.78f)
        )

        // The pill shows only for a positive savingsPct. For example, 15 fills the {0}
        // placeholder, while null, 0 or a negative value makes the chain null and falls through to
        // the spacer.
        plan.savingsPct?.takeIf { it > 0 }?.let {
            Text(
                text = Localizer.localize("节省 {0}%", it),
                style = MaterialTheme.typography.labelSmall,
                fontWeight = FontWeight.Bold,
                color = Color.White,
                modifier = Modifier
                    .background(
                        color = badgeColor,
                        shape = RoundedCornerShape(999.dp)
                    )
                    .padding(horizontal = 6.dp, vertical = 2.dp)
            )
        } ?: run {
            Spacer(modifier = Modifier.height(14.dp))
        }
    }
}
