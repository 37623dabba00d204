/*
 * Draws the title of the recommendation section for a flow row. The fixed badge label is given at
 * construction. The flow row scope passed to invoke is not read. The row and the optional badge
 * are emitted as siblings, so the enclosing flow row places them and may wrap the badge onto a new
 * line.
 */
package app.ui.knowledge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.localized

/**
 * Title content of the phase recommendation section: an icon with the section title,
 * followed by a pill badge when [badgeText] is not blank.
 */
@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
class RecommendationTitleLambda(
    private val badgeText: String
) {
    @Composable
    operator fun invoke(p1: FlowRowScope) {
        // Keeps the icon and the title together as one flow item, 4 dp apart and centred
        // vertically.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The null content description marks the icon as decorative, so accessibility services
            // skip it.
            Icon(
                imageVector = Icons.Filled.AutoAwesome,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            // The source string goes through localized(), so the text shown follows the app's
            // language.
            Text(
                text = "为你推荐".localized(),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold
            )
        }
        // Blank covers both empty text and whitespace-only text, so neither draws a badge.
        if (!badgeText.isBlank()) {
            // A 999 dp corner radius is larger than half of any realistic badge height, and
            // Compose clamps the corner size, so the surface becomes a full pill.
            Surface(
                shape = RoundedCornerShape(999.dp),
                color = MaterialTheme.colorScheme.primary
            ) {
                // Renders the label through PhaseTitleText inside the surface and hands it the
                // active composer explicitly.
                PhaseTitleText(badgeText).invoke(currentComposer, 0)
            }
        }
    }
}
