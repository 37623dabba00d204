/*
 * Shows risk levels as small rounded, colored badges. FodmapRiskBadge maps a risk string to a
 * container color, a text color and a label, then passes them to BadgeImpl. BadgeImpl draws a
 * Surface with the theme's corner radius and padded labelMedium text. isHigh only switches the
 * font weight and is independent of the risk string.
 */
@file:JvmName("RiskBadges")

package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.util.Locale
import theme.spacing

/**
 * Draws whatever text and colors it receives; all mapping from risk to appearance happens in the
 * caller.
 */
@Composable
fun BadgeImpl(
    text: String,
    color: Color,
    textColor: Color,
    modifier: Modifier,
    isHigh: Boolean
) {
    Surface(
        shape = RoundedCornerShape(MaterialTheme.spacing.cornerRadius),
        color = color,
        modifier = modifier
    ) {
        Text(
            text = text,
            style = MaterialTheme.typography.labelMedium,
            color = textColor,
            fontWeight = if (isHigh) androidx.compose.ui.text.font.FontWeight.Bold else androidx.compose.ui.text.font.FontWeight.Normal,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
        )
    }
}

// Known risk levels get themed colors and a localized label; any other value is shown as given
@Composable
fun FodmapRiskBadge(risk: String, modifier: Modifier = Modifier, isHigh: Boolean = false) {
    // Lowercasing with Locale.ROOT means "HIGH" and "High" both match "high", whatever the device
    // locale. For example, "Moderate" becomes "moderate" and picks the tertiary container colors
    // with its string resource.
    val riskRow = when (risk.lowercase(Locale.ROOT)) {
        "low" -> Triple(
            MaterialTheme.colorScheme.primaryContainer,
            MaterialTheme.colorScheme.onPrimaryContainer,
            stringResource(2131820681)
        )
        "moderate" -> Triple(
            MaterialTheme.colorScheme.tertiaryContainer,
            MaterialTheme.colorScheme.onTertiaryContainer,
            stringResource(2131820682)
        )
        "high" -> Triple(
            MaterialTheme.colorScheme.errorContainer,
            MaterialTheme.colorScheme.onErrorContainer,
            stringResource(2131820680)
        )
        else -> Triple(
            MaterialTheme.colorScheme.surfaceContainerHighest,
            MaterialTheme.colorScheme.onSurfaceVariant,
            risk
        )
    }

    // The Triple holds the container color first, then the text color, then the label.
    BadgeImpl(
        text = riskRow.third,
        color = riskRow.first,
        textColor = riskRow.second,
        modifier = modifier,
        isHigh = isHigh
    )
}
