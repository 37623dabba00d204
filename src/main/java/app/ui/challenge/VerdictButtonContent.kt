/*
 * Lays out a verdict option as one row: the verdict's symbol at 18sp, a 10dp gap, then a column
 * with a localized title over a localized description. It takes the caller's RowScope, so it is
 * placed inside row-shaped content such as a button body.
 */
package app.ui.challenge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Localizer

class VerdictButtonContent(
    private val verdict: ChallengeVerdict,
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // fillMaxWidth with Arrangement.Start keeps the content left-aligned across the full width
        // instead of centered.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The symbol is shown as stored, without localization.
            Text(verdict.symbol, fontSize = 18.sp)
            Spacer(modifier = Modifier.width(10.dp))
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Title and description are both resolved through Localizer from keys on the
                // verdict.
                Text(
                    text = Localizer.localize(verdict.titleKey),
                    fontWeight = FontWeight.SemiBold,
                    style = androidx.compose.material3.MaterialTheme.typography.bodyMedium,
                )
                // onSurfaceVariant renders the description in the theme's secondary text color
                // below the bold title.
                Text(
                    text = Localizer.localize(verdict.descriptionKey),
                    color = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant,
                    style = androidx.compose.material3.MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
