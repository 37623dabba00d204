/*
 * Draws the knowledge card's catalog hint as a small labelSmall text in a faded onSurfaceVariant
 * color, padded 8 dp horizontally and 4 dp vertically.
 */
package app.ui.knowledge

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** From ArticleCard.kt — small label text with 8.dp / 4.dp padding. */
object ArticleCardLabelLambda {
    @Composable
    operator fun invoke() {
        // The color is read from the theme on each composition, so it follows theme changes while
        // staying at 70% opacity.
        Text(
            stringResource(app.medical.R.string.knowledge_card_tap_catalog),
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        )
    }
}
