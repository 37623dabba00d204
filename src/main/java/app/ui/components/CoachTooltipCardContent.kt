/*
 * Draws the body of a coach tooltip card. A header row shows the step label in a pill with a skip
 * action at its right, followed by the title and body text and a gradient pill button at the
 * bottom right. It keeps no state of its own: both taps go to the caller through onSkip and
 * onDetail, and isLast only changes the button text.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Localizer

/**
 * step and total are only passed on to TooltipLabelContent. model supplies the title, body and
 * action text, each run through Localizer.localize before display.
 */
@Composable
internal fun CoachTooltipCardContent(
    model: CoachTooltipModel,
    step: Int,
    total: Int,
    isLast: Boolean,
    onSkip: () -> Unit,
    onDetail: () -> Unit,
) {
    // The 20dp padding sets the inner spacing. This column draws no background or shape of its
    // own.
    Column(
        modifier = Modifier
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Surface(
                shape = RoundedCornerShape(999.dp),
                color = MaterialTheme.colorScheme.primaryContainer,
            ) {
                TooltipLabelContent(step, total).invoke(currentComposer, 0)
            }
            // The weighted spacer takes all leftover width, pushing the skip text to the far right
            // of the row.
            Spacer(modifier = Modifier.width(1.dp).weight(1f))
            // Clip comes before clickable so the press ripple follows the rounded corners. Padding
            // comes after clickable so the touch area includes it.
            Text(
                Localizer.localize("跳过"),
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .clickable(onClick = onSkip)
                    .padding(horizontal = 8.dp, vertical = 4.dp),
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            Localizer.localize(model.title),
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.SemiBold,
            color = MaterialTheme.colorScheme.onSurface,
        )
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            Localizer.localize(model.body),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // The brush runs left to right from the theme primary colour to a fixed colour.
            val gradientBrush = Brush.horizontalGradient(listOf(MaterialTheme.colorScheme.primary, Color(0xFF395A4A)))
            // Same order as the skip text: clip first, then the background so the gradient is
            // rounded, then the click handler, then the inner padding.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(999.dp))
                    .background(brush = gradientBrush)
                    .clickable(onClick = onDetail)
                    .padding(horizontal = 18.dp, vertical = 10.dp),
                contentAlignment = Alignment.Center,
            ) {
                // An arrow is added after the action text only when this is not the last step. On
                // the last step the text stands alone.
                Text(
                    text = if (isLast) Localizer.localize(model.action) else "${Localizer.localize(model.action)}  →",
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 14.sp,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}
