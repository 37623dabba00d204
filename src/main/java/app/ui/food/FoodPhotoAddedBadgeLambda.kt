/*
 * Holds a parameterless composable lambda with no state, so every invocation renders the same
 * check mark and label; the label is resolved through Localizer each time it composes.
 */
package app.ui.food

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Localizer

/** Content of the small "added" badge: a check mark followed by the localized label, both in bold white. */
internal val foodPhotoAddedBadgeContent: @Composable () -> Unit = {
    Row(
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 1.dp),
        horizontalArrangement = Arrangement.spacedBy(3.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The explicit color, size and weight override the matching values in labelSmall, so only
        // that style's other attributes still apply.
        Text(
            "✓",
            color = Color.White,
            fontSize = 9.sp,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelSmall,
        )
        // The lookup runs during composition, so the label follows whatever Localizer returns when
        // the badge recomposes.
        Text(
            Localizer.localize("已加入"),
            color = Color.White,
            fontSize = 9.sp,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
