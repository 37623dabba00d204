/*
 * Draws the visual part of a phase filter toggle from plain parameters. The checked flag picks
 * both the icon and its tint. The title embeds the phase label through the localizer, and the
 * subtitle is shown as given. It holds no state and handles no clicks, so the caller owns the
 * checked value and any toggling.
 */
package app.ui.food

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.outlined.RadioButtonUnchecked
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer

/**
 * Content of the phase filter toggle: a check icon followed by a title and a subtitle.
 */
@Composable
internal fun PhaseFilterToggleContent(
    checked: Boolean,
    colors: ColorScheme,
    phaseLabel: String,
    subtitle: String,
) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 11.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When checked, the icon is a filled check tinted primary; when unchecked, it is an
        // outlined empty circle tinted onSurfaceVariant. A null content description leaves the
        // icon unannounced to accessibility services.
        Icon(
            imageVector = if (checked) Icons.Filled.CheckCircle else Icons.Outlined.RadioButtonUnchecked,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = if (checked) colors.primary else colors.onSurfaceVariant,
        )
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            // The phase label fills the {0} slot of the localized title.
            Text(
                text = Localizer.localize("只看{0}适合的食物", phaseLabel),
                style = MaterialTheme.typography.bodySmall,
                fontWeight = FontWeight.SemiBold,
                color = colors.onSurface,
            )
            Text(
                text = subtitle,
                style = MaterialTheme.typography.labelSmall,
                color = colors.onSurfaceVariant,
            )
        }
    }
}
