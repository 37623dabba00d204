/*
 * Draws a compact row with a decorative sparkle icon and a localized bold label, both in white.
 * The row paints no background, so the caller has to place it on a surface that contrasts with
 * white.
 */
package app.ui.food

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material3.Icon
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

/** Small "AI辅助建议" badge with a sparkle icon. */
@Composable
internal fun AiSuggestionLabel() {
    Row(
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 1.dp),
        horizontalArrangement = Arrangement.spacedBy(3.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The content description is null because the icon is decorative; accessibility services
        // read the text beside it instead.
        Icon(
            imageVector = Icons.Filled.AutoAwesome,
            contentDescription = null,
            modifier = Modifier.size(9.dp),
            tint = Color.White,
        )
        // The explicit fontSize and fontWeight override the size and weight that labelSmall would
        // otherwise supply.
        Text(Localizer.localize("AI辅助建议"), color = Color.White,
            fontSize = 9.sp,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelSmall)
    }
}
